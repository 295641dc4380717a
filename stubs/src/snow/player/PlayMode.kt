/* Stand-in for the snow.player music player library (not served): its play modes, also reached
 * under the name `j` that callers use. */
package snow.player

enum class PlayMode { PLAYLIST_LOOP, LOOP, SHUFFLE }

typealias j = PlayMode

enum class PlaybackState { NONE, PLAYING, PAUSED, STOPPED, ERROR }
