package app.dispatch

import app.network.WithdrawalResult

/**
 * The default data-class text is replaced, so it prints as "Success(result=…)" and not
 * "SuccessResult(result=…)".
 */
data class SuccessResult(val result: WithdrawalResult) : BaseState() {
    override fun toString(): String = "Success(result=$result)"
}
