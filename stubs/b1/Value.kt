// Stand-in for a plain value.
package b1

class c_2
