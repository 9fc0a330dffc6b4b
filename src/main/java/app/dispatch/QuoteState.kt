package app.dispatch

/** Parent of the withdrawal quote states SuccessResult2 and ErrorResult2. */
abstract class QuoteState
