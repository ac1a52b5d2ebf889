// Stand-in for the media player's types: plain values, the player and its listener.
package b0

class q_2
class r_2
class u_2
class b_2
class C_2
class k_2

class w_2 {
    class b_2(val flags: k_2)

    interface c_2 {
        fun onMediaMetadataChanged(metadata: q_2) {}
        fun onAudioAttributesChanged(attributes: b0.b_2) {}
        fun onAvailableCommandsChanged(commands: Any?) {}
        fun onTracksChanged(tracks: Any?) {}
        fun onMetadata(metadata: r_2) {}
        fun onTrackSelectionParametersChanged(parameters: C_2) {}
        fun onCues(cues: List<*>) {}
        fun onEvents(player: w_2, events: b_2) {}
    }
}
