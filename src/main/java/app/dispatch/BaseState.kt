package app.dispatch

/** Parent of the withdrawal outcome states SuccessResult and ErrorMessage. */
abstract class BaseState
