/* Stand-in for the snow.player music player library (not served): the screen's view of the one
 * PlayerClient. */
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
    fun getError(): LiveData<Boolean> = PlayerClient.error

    /** Seek bar drag starts. */
    fun onStartTrackingTouch(seekBar: SeekBar) {
        PlayerClient.tracking = true
    }

    /** Seek bar drag ends: seeks to its progress (seconds). */
    fun onStopTrackingTouch(seekBar: SeekBar) {
        PlayerClient.tracking = false
        PlayerClient.seekTo(seekBar.progress * 1000)
    }

    fun pause() = PlayerClient.pause()

    fun play() = PlayerClient.play()

    fun playPause() = PlayerClient.playPause()

    fun setPlayMode(mode: PlayMode) = PlayerClient.setPlayMode(mode)

    fun skipToNext() = PlayerClient.skipToNext()

    fun skipToPrevious() = PlayerClient.skipToPrevious()

    /** Duration, seconds. */
    fun getDuration(): LiveData<Int> = PlayerClient.duration

    fun getPlayMode(): LiveData<PlayMode> = PlayerClient.playMode

    /** Progress, seconds. */
    fun getPlayProgress(): LiveData<Int> = PlayerClient.playProgress

    fun getPlaybackState(): LiveData<PlaybackState> = PlayerClient.playbackState

    fun getPlayingMusicItem(): LiveData<MusicItem?> = PlayerClient.playingMusicItem

    /** Whether the sleep timer runs. */
    fun getSleepTimerStarted(): LiveData<Boolean> = PlayerClient.sleepTimerStarted

    /** Duration text, mm:ss. */
    fun getTextDuration(): LiveData<String> = PlayerClient.textDuration

    /** Progress text, mm:ss. */
    fun getTextPlayProgress(): LiveData<String> = PlayerClient.textPlayProgress
}
