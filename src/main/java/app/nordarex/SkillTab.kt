package app.nordarex

/** One home feed tab: its label, its key (the feed filter it selects) and its filter value. */
data class SkillTab(val label: String, val key: String, val filter: String)
