package app.dispatch

import app.network.WithdrawalResult

/** A request's state: Idle, in flight (Submitting), SuccessResult with its value, or ErrorMessage. */
abstract class AsyncState<out T>

/** The withdrawal outcome states SuccessResult and ErrorMessage. */
typealias BaseState = AsyncState<WithdrawalResult>

/** No request made yet. */
data object Idle : AsyncState<Nothing>()
