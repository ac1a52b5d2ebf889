// Stand-in for Play services' API call and its builder.
package Q1

class k_2<A, R> {
    class a_2<A, R> {
        var a: W1.a_2? = null
        var b = false
        var c: Array<O1.c_2>? = null
        var d = 0

        fun a() = k_2<A, R>()
    }
}
