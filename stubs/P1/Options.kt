// Stand-in for Play services' API options and settings.
package P1

object a_2 { object c_2 { val a = Any() } }

object c_2 { object a_2 { val b = Any() } }
