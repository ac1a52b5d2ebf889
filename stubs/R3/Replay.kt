// Stand-in for the Flutter replay recorder's replay.
package R3

class q_2(val replayId: String?)
