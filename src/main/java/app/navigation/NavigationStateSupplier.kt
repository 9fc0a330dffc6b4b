/*
 * Computes a value from the current source.value, with kind choosing the computation: a filtered
 * list, a rewrapped s1.a_2, a validation message, a grouping map, a key list, a float or a
 * positivity test. Nothing is cached, so each call recomputes from the source as it is at that
 * moment.
 */
package app.navigation

import java.util.ArrayList
import java.util.LinkedHashMap
import model.GroupedEntry

// Derives a value from [source]; [kind] selects which one.
class NavigationStateSupplier(
    val source: y0.o2,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Keeps only entries whose destination b has a equal to "composable", in source order;
            // an empty source gives an empty list.
            0 -> {
                val entries = source.value as List<*>
                val list = ArrayList<Any?>()
                for (entry in entries) {
                    if ((entry as j5.i).b.a == "composable") {
                        list.add(entry)
                    }
                }
                return list
            }
            // Wraps the packed field a in a new s1.a_2, as branch 2 also does.
            1 -> {
                val packed = (source.value as s1.a_2).a
                return s1.a_2(packed)
            }
            2 -> {
                val spec: r.m_2 = q0.u0_2.a
                val packed = (source.value as s1.a_2).a
                return s1.a_2(packed)
            }
            // A null value passes both checks and yields null, as does any value from 300 to
            // 604800 inclusive; for example, 120 gives the minimum message and 604801 the maximum
            // one.
            3 -> {
                // Interval in seconds must lie between 5 minutes and 7 days.
                if (source.value as Long? != null) {
                    val value = source.value as Long?
                    if (value!! < 300L) {
                        return "Minimum 5 minutes"
                    }
                }
                if (source.value as Long? != null) {
                    val value = source.value as Long?
                    if (value!! > 604800L) {
                        return "Maximum 7 days"
                    }
                }
                return null
            }
            // The LinkedHashMap keeps groups in order of first appearance, and each bucket keeps
            // source order; for example, groups a, b, a give {a=[first, third], b=[second]}.
            4 -> {
                val entries = source.value as List<*>
                val map = LinkedHashMap<Any?, Any?>()
                for (entry in entries) {
                    val group = (entry as GroupedEntry).group
                    var bucket = map[group]
                    if (bucket == null) {
                        bucket = ArrayList<Any?>()
                        map[group] = bucket
                    }
                    (bucket as MutableList<Any?>).add(entry)
                }
                return map
            }
            5 -> return jb.m_2.y0(jb.m_2.G0((source.value as Map<*, *>).keys))
            6 -> return (source.value as Number).toFloat()
            7 -> return (source.value as Number).toFloat()
            8 -> return y0.q_2.y((source.value as gf.c_2).a)
            // Zero, negatives and NaN give false; the else branch, reached for kinds above 9 or
            // below 0, repeats this test.
            9 -> return (source.value as Number).toFloat() > 0.0f
            else -> return (source.value as Number).toFloat() > 0.0f
        }
    }
}
