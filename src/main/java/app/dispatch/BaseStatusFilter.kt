package app.dispatch

/** Parent of the wallet states ConfirmedFilter, SuccessState and ErrorResult. */
abstract class BaseStatusFilter
