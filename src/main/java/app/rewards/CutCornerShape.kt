package app.rewards

import j3.m_2
import t1.c0_2
import t1.i0_2
import t1.l_2
import t1.s0_2

class CutCornerShape(val radius: Float) : s0_2 {
    override fun a(size: Long, layoutDirection: m_2, density: j3.c_2): c0_2 {
        val cornerSize = density.Y(radius)
        val path = l_2.a()

        // Slanted bottom edge: the right side stops short by the cut size
        path.a.moveTo(0f, 0f)
        // size packs width's float bits high and height's low. Width 100, height 50 and cornerSize
        // 10 end the right side at (100, 40).
        path.e(Float.fromBits((size shr 32).toInt()), 0f)
        path.e(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xFFFFFFFF).toInt()) - cornerSize)
        path.e(0f, Float.fromBits((size and 0xFFFFFFFF).toInt()))
        path.a.close()

        return i0_2(path)
    }
}
