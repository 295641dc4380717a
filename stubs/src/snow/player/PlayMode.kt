/* Stand-in for the snow.player music player library (not served): its play modes and playback
 * states. */
package snow.player

enum class PlayMode { PLAYLIST_LOOP, LOOP, SHUFFLE }

enum class PlaybackState { NONE, PLAYING, PAUSED, STOPPED, ERROR }
