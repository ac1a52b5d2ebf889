// Stand-in for the media player's internals: what the listener events read.
package i0

import b0.w_2

class C_2
class Q_2(val i: Selection) { class Selection(val d: Any?) }
class y_2(val K: Any?, val f: w_2)
class A_2(val I: Any?)
