// Stand-in for the media player's analytics listener.
package j0

import b0.u_2

interface b_2 {
    fun onPlayerError(error: u_2) {}

    class a_2
}
