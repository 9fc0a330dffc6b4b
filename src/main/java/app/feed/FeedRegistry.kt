package app.feed

import app.network.HomeUiLayoutDto

abstract class FeedRegistry {
    companion object {
        /**
         * LinkedHashMap keeps first-insertion order. Putting an existing key again leaves it where
         * it was, so findHomeFeed still sees the old position.
         */
        @JvmField
        val entries = LinkedHashMap<Pair<String, Any?>, HomeUiLayoutDto>()

        // Returns the layout of the last registered "home" entry.
        @JvmStatic
        fun findHomeFeed(): HomeUiLayoutDto? =
            entries.entries
                .findLast { it.key.first == "home" }
                ?.value
    }
}
