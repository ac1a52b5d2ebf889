// Stand-in for the supplier interface.
package f2

interface j_2 { fun get(): Any? }
