// Stand-in for Play services' SMS retriever API.
package L1

object a_2 { val i = Any() }
