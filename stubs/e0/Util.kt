// Stand-in for the media player's utilities: consumer, listener-set events and clamping.
package e0

import b0.k_2

interface f_2 { fun accept(o: Any?) }

class l_2 {
    interface a_2 { fun invoke(o: Any?) }
    interface b_2 { fun a(o: Any?, flags: k_2) }
}

object z_2 {
    fun j(value: Long, min: Long, max: Long) = maxOf(min, minOf(value, max))
}
