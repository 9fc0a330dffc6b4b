/*
 * Holds a shared list of two SkillTab entries, Live then Nearby, built once when the class loads.
 */
package app.nordarex;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class TabDefinitions {
    public static final List<SkillTab> tabs = CollectionsKt.listOf(new SkillTab[]{new SkillTab("Live", "live", "live"), new SkillTab("Nearby", "nearby", "nearby")});
}
