// Stand-in for Play services' feature.
package O1

class c_2
