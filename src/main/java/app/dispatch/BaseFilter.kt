package app.dispatch

/** Parent of the filter states ActiveFilter, ClosedFilter, PendingFilter and ErrorState2. */
abstract class BaseFilter
