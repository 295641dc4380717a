/* Stand-in for the snow.player music player library (not served): the screen's view of the one
 * PlayerClient. Members are named as the app calls them. */
package snow.player.lifecycle

import android.content.Context
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.PlayerClient
import snow.player.audio.MusicItem

class PlayerViewModel : ViewModel() {

    private var initialized = false

    fun init(context: Context) {
        PlayerClient.connect(context)
        initialized = true
    }

    fun isInitialized() = initialized

    /** True when the playing track failed. */
    fun c0(): LiveData<Boolean> = PlayerClient.error

    /** Seek bar drag starts. */
    fun f0(seekBar: SeekBar) {
        PlayerClient.tracking = true
    }

    /** Seek bar drag ends: seeks to its progress (seconds). */
    fun g0(seekBar: SeekBar) {
        PlayerClient.tracking = false
        PlayerClient.seekTo(seekBar.progress * 1000)
    }

    fun h0() = PlayerClient.pause()

    fun i0() = PlayerClient.play()

    fun j0() = PlayerClient.playPause()

    fun q0(mode: PlayMode) = PlayerClient.setPlayMode(mode)

    fun t0() = PlayerClient.skipToNext()

    fun u0() = PlayerClient.skipToPrevious()

    /** Duration, seconds. */
    fun J(): LiveData<Int> = PlayerClient.duration

    fun M(): LiveData<PlayMode> = PlayerClient.playMode

    /** Progress, seconds. */
    fun N(): LiveData<Int> = PlayerClient.playProgress

    fun P(): LiveData<PlaybackState> = PlayerClient.playbackState

    fun R(): LiveData<MusicItem?> = PlayerClient.playingMusicItem

    /** Whether the sleep timer runs. */
    fun S(): LiveData<Boolean> = PlayerClient.sleepTimerStarted

    /** Duration text, mm:ss. */
    fun T(): LiveData<String> = PlayerClient.textDuration

    /** Progress text, mm:ss. */
    fun U(): LiveData<String> = PlayerClient.textPlayProgress
}
