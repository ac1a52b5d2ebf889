// Stand-in for the media player's extractor: the seek time converter and stream info.
package E0

class e_2 { interface d_2 { fun d(timeUs: Long): Long } }

class w_2(val e: Int, val j: Long)
