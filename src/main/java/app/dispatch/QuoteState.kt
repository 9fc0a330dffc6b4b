package app.dispatch

import app.network.WithdrawalQuote

/** Parent of the withdrawal quote states SuccessResult2 and ErrorResult2. */
abstract class QuoteState : AsyncState<WithdrawalQuote>() {
    companion object {
        /** An amount in paise shown in rupees with two decimals: 12345 gives "₹123.45". */
        fun formatAmount(paise: Long): String = "₹%.2f".format(paise / 100.0)
    }
}
