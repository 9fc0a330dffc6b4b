package app.mapping

import app.network.HomeUiLayoutDto
import app.nordarex.HomeTabLayout
import app.nordarex.SkillTab

/** Turns the server-driven home layout into the feed's tab layout. */
object LayoutMapping {

    fun toTabLayout(layout: HomeUiLayoutDto): HomeTabLayout =
        HomeTabLayout(layout.defaultFeedFilter, layout.stickyPanel)

    /** The tabs the feed offers; the layout names no tabs of its own, so these are the fixed ones. */
    fun tabsOf(layout: HomeTabLayout?, defaults: List<SkillTab>): List<SkillTab> = defaults
}
