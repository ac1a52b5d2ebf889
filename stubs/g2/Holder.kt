// Stand-in for the holder that keeps what it is given.
package g2

class q_2 {
    class a_2 {
        var value: b1.c_2? = null

        fun c(value: b1.c_2) { this.value = value }
    }
}
