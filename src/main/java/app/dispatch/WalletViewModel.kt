package app.dispatch

/** The wallet screen's view model is the wallet and PAN state holder. */
typealias WalletViewModel = FilterViewModel
