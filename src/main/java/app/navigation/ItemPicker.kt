/*
 * Picks the entry to render and, if one remains, builds AnimatedEntryContent from it and p1, then
 * passes the result with typography to a9.h_2.c. Unless colorScheme's value is true or group is
 * question.c's current value, the entry must still appear in item's list; otherwise it becomes
 * null and neither builder is called.
 */
package app.navigation

public class ItemPicker(
    public final val question: r.y0_2,
    public final val group: j5.i,
    typography: j1.d_2,
    public final val colorScheme: y0.t0,
    public final val item: y0.o2
) : (q.l_2, j5.i?, y0.p_2, Int) -> Unit {
    public final val typography: j1.c_2 = typography

    override operator fun invoke(p1: q.l_2, p2: j5.i?, p3: y0.p_2, p4: Int) {
        var entry = p2
        val isCurrent = question.c.value == group
        if (!(colorScheme.value as Boolean) && !isCurrent) {
            // Use the last matching entry still in the list, or none.
            val entries = item.value as List<*>
            entry = entries.lastOrNull { p2 == it as j5.i? } as j5.i?
        }
        if (entry == null) {
            p3.b0(105930796)
        } else {
            p3.b0(-1520603531)
            val content = g1.m_2.c(-1263531443, AnimatedEntryContent(entry, p1), p3)
            a9.h_2.c(entry, typography, content, p3, 384)
        }
        p3.p(false)
    }
}
