// Stand-in for Play services' remote call of a client.
package W1

class a_2(val client: Y1.a_2)
