/*
 * Loaded wallet state; WalletRoute passes data to the withdrawal card, and toString prints it as
 * Success(...).
 */
package app.dispatch

import app.network.WalletBalanceDto

data class SuccessState(
    val data: WalletBalanceDto,
    val isProbationComplete: Boolean,
) : BaseStatusFilter() {
    override fun toString(): String = "Success(data=$data, isProbationComplete=$isProbationComplete)"
}
