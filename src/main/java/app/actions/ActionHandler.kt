package app.actions

import app.feed.HomeRepository
import kotlinx.coroutines.launch

/** Home card actions: kind 12 shows or hides the wallet balance, kind 7 loads the feed again. */
class ActionHandler(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> HomeRepository.toggleWalletVisible()
            else -> HomeRepository.scope.launch { HomeRepository.fetchData() }
        }
    }
}
