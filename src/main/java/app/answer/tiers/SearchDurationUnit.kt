package app.answer.tiers

/** The units a search extension can be entered in. */
enum class SearchDurationUnit(private val unitMillis: Long) {
    Minutes(60_000L),
    Hours(3_600_000L),
    Days(86_400_000L);

    fun toMillis(amount: Long): Long = amount * unitMillis
}
