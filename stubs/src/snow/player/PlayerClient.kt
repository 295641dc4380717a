/* Stand-in for the snow.player music player library (not served): the one player of the process,
 * playing its playlist with Android's MediaPlayer and publishing its state as LiveData. */
package snow.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import snow.player.audio.MusicItem

/**
 * snow.player makes each PlayerClient with newInstance for a PlayerService subclass, and playback
 * runs in that service; here one object is the only client and does the playing itself.
 */
object PlayerClient {

    private var context: Context? = null
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playOnPrepared = false
    private var failures = 0
    private val handler = Handler(Looper.getMainLooper())

    val playlist = mutableListOf<MusicItem>()
    var playPosition = 0
        private set

    val playingMusicItem = MutableLiveData<MusicItem?>()
    val playbackState = MutableLiveData(PlaybackState.NONE)
    val playMode = MutableLiveData(PlayMode.PLAYLIST_LOOP)
    /** Seconds. */
    val playProgress = MutableLiveData(0)
    val duration = MutableLiveData(0)
    val textPlayProgress = MutableLiveData(time(0))
    val textDuration = MutableLiveData(time(0))
    /** True when the track failed to play (the next one may be tried). */
    val error = MutableLiveData(false)
    val sleepTimerStarted = MutableLiveData(false)
    /** While the user drags the seek bar, progress ticks don't move it. */
    var tracking = false

    private val tick = Runnable { updateProgress() }
    private val sleep = Runnable {
        pause()
        sleepTimerStarted.value = false
    }

    /**
     * Only keeps the application context, whereas snow.player's connect binds the client to its
     * service and the client gets its context when it is created.
     */
    fun connect(context: Context) {
        this.context = context.applicationContext
    }

    fun setPlaylist(items: List<MusicItem>, position: Int, play: Boolean) {
        playlist.clear()
        playlist.addAll(items)
        prepare(position, play)
    }

    fun skipToPosition(position: Int) = prepare(position, true)

    fun skipToNext() = step(1)

    fun skipToPrevious() = step(-1)

    private fun step(by: Int) {
        if (playlist.isEmpty()) return
        val next = if (playMode.value == PlayMode.SHUFFLE && playlist.size > 1) {
            (playlist.indices - playPosition).random()
        } else (playPosition + by + playlist.size) % playlist.size
        prepare(next, true)
    }

    fun play() {
        when {
            prepared -> {
                player?.start()
                playbackState.value = PlaybackState.PLAYING
                updateProgress()
            }
            player != null && playbackState.value != PlaybackState.ERROR -> playOnPrepared = true
            playlist.isNotEmpty() -> prepare(playPosition, true)
        }
    }

    fun pause() {
        playOnPrepared = false
        if (prepared && player?.isPlaying == true) player?.pause()
        if (playbackState.value == PlaybackState.PLAYING) playbackState.value = PlaybackState.PAUSED
        handler.removeCallbacks(tick)
    }

    fun playPause() = if (playbackState.value == PlaybackState.PLAYING) pause() else play()

    fun seekTo(ms: Int) {
        if (!prepared) return
        player?.seekTo(ms)
        updateProgress()
    }

    fun setPlayMode(mode: PlayMode) {
        playMode.value = mode
        player?.isLooping = mode == PlayMode.LOOP
    }

    fun startSleepTimer(ms: Long) {
        handler.removeCallbacks(sleep)
        handler.postDelayed(sleep, ms)
        sleepTimerStarted.value = true
    }

    fun cancelSleepTimer() {
        handler.removeCallbacks(sleep)
        sleepTimerStarted.value = false
    }

    private fun prepare(position: Int, play: Boolean) {
        player?.release()
        handler.removeCallbacks(tick)
        prepared = false
        playOnPrepared = play
        playPosition = position
        val item = playlist[position]
        playingMusicItem.value = item
        error.value = false
        playbackState.value = PlaybackState.NONE
        setDuration(item.duration)
        playProgress.value = 0
        textPlayProgress.value = time(0)
        player = MediaPlayer().apply {
            isLooping = playMode.value == PlayMode.LOOP
            setOnPreparedListener {
                prepared = true
                failures = 0
                setDuration(it.duration / 1000)
                if (playOnPrepared) play() else playbackState.value = PlaybackState.PAUSED
            }
            setOnCompletionListener { skipToNext() }
            setOnErrorListener { _, _, _ ->
                fail()
                true
            }
            try {
                setDataSource(context!!, Uri.parse(item.uri))
                prepareAsync()
            } catch (e: Exception) {
                handler.post { fail() }
            }
        }
    }

    private fun fail() {
        prepared = false
        handler.removeCallbacks(tick)
        playbackState.value = PlaybackState.ERROR
        // Every track of the list failing in a row stops the skipping on.
        if (++failures < playlist.size) error.value = true
    }

    private fun setDuration(seconds: Int) {
        duration.value = seconds
        textDuration.value = time(seconds)
    }

    private fun updateProgress() {
        handler.removeCallbacks(tick)
        val player = player ?: return
        if (!prepared) return
        val seconds = player.currentPosition / 1000
        if (!tracking) playProgress.value = seconds
        textPlayProgress.value = time(seconds)
        if (player.isPlaying) handler.postDelayed(tick, 1000)
    }

    private fun time(seconds: Int) = "%02d:%02d".format(seconds / 60, seconds % 60)
}
