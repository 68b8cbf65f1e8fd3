/*
 * Plays a radio channel and shows its schedule of shows alongside its rolling track list.
 * `onCreate` checks the network, reads the channel id, fetches the shows and connects the media
 * browser. `onMediaControllerPrepared` then fetches the channel itself and starts playback. While
 * the activity is started, a background `HandlerThread` repeatedly calls `getTracks`. Each track
 * response sets the interval for the next poll, refreshes the song list and recolours the backdrop
 * from the current song. A null response ends polling and leaves the screen.
 */
package com.bravolio.mplus.music.radio

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.base.BaseMediaActivity
import com.bravolio.mplus.music.databinding.ActivityRadioPlayerBinding
import com.bravolio.mplus.music.radio.adapter.RadioShowAdapter
import com.bravolio.mplus.music.radio.adapter.RadioSongAdapter
import com.bravolio.mplus.music.radio.util.RadioShow
import com.bravolio.mplus.music.radio.util.RadioSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.extentions.imageColor
import com.bravolio.mplus.music.util.extentions.setCircleImage
import com.bravolio.mplus.music.util.routes.HttpRequest

import org.json.JSONArray
import org.json.JSONObject

import java.util.concurrent.TimeUnit

class RadioPlayerActivity : BaseMediaActivity(), View.OnClickListener {

    companion object {

        private const val TAG = "RadioPlayerActivity"

    }

    private lateinit var binding: ActivityRadioPlayerBinding
    private var radio: Song? = null
    private var radioId = ""
    private var mRadioShowAdapter: RadioShowAdapter? = null
    private var radioSongAdapter: RadioSongAdapter? = null
    /**
     * Wait before the first poll after `onStart`. Each track response then replaces it with the
     * server's `delay`, given in seconds.
     */
    private var delay = 1000L

    private val radioShows = ArrayList<RadioShow>()
    private val radioSongs = ArrayList<RadioSong>()

    /**
     * The thread is started when the activity is constructed, so its looper exists before
     * `mHandler` below is created on it.
     */
    private val mThread = HandlerThread("RadioPlayerActivity", Process.THREAD_PRIORITY_BACKGROUND).apply {
        start()
    }

    private val mHandler = Handler(mThread.looper)
    /**
     * Runs `getTracks` on the background looper. `getTracks` reposts this same runnable, which
     * forms the polling loop.
     */
    private val mRunnable = Runnable {
        getTracks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a network the activity finishes immediately, and the early return skips the
        // adapters, the requests and the media browser connection.
        if (!isNetworkAvailable()) {
            Toast.makeText(
                this,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        // A missing extra leaves `radioId` empty. Every request route below is built from this id.
        radioId = intent.getStringExtra(getString(R.string.key_id)).orEmpty()
        // The loading dialog stays up until playback is reported as playing, either in
        // `onMediaControllerPrepared` or in `onPlaybackState`.
        showLoadingDialog()

        setRadioShowsAdapter()
        setClickListener()
        setRadioSongsAdapter()
        connectMediaBrowser()
    }

    override fun onStart() {
        super.onStart()
        // Polling runs only while the activity is started, and `onStop` removes the pending run.
        mHandler.postDelayed(mRunnable, delay)
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacks(mRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the background looper once the activity is destroyed, after any queued poll has
        // had its chance to run.
        mThread.interrupt()
        mThread.quitSafely()
        disconnectMediaBrowser()
    }

    /**
     * Requests the channel's shows with `take[next]=3`. Each parsed show is appended to
     * `radioShows` without clearing it first, then the list scrolls to position 1.
     */
    private fun getShowsRequest() {
        HttpRequest.Builder().getRequest(
            route = "music-app/radio-channels/" + radioId + "/shows",
            params = mapOf(Pair("take[next]", "3")),
            tag = TAG
        ).build().getAsJSONObject {
            it?.apply {
                val jsonArray = optJSONArray("data") ?: JSONArray()
                for (index in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.optJSONObject(index)
                    val album = RadioShow.Builder(jsonObject).build()
                    radioShows.add(album)
                }
                binding.mRecyclerViewShow.layoutManager?.scrollToPosition(1)
                mRadioShowAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The adapter is attached before the request is sent, so the `notifyDataSetChanged` in the
     * response updates a list that is already bound.
     */
    private fun setRadioShowsAdapter() {
        mRadioShowAdapter = RadioShowAdapter(radioShows)
        binding.mRecyclerViewShow.adapter = mRadioShowAdapter

        getShowsRequest()
    }

    private fun setClickListener() {
        binding.mImageViewPlay.setOnClickListener(this)
        binding.mImageViewClose.setOnClickListener(this)
    }

    private fun setRadioSongsAdapter() {
        radioSongAdapter = RadioSongAdapter(radioSongs)
        binding.mRecyclerViewSong.adapter = radioSongAdapter
    }

    /**
     * If the controller is already playing, the play button, the ripple and the loading dialog are
     * updated right away. The channel is then fetched regardless.
     */
    override fun onMediaControllerPrepared() {
        val isPlaying = mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        if (isPlaying) {
            binding.mImageViewPlay.isSelected = true
            binding.mRippleBackground.startRippleAnimation()
            dismissLoading()
        }

        HttpRequest.Builder().getRequest(
            route = "music-app/radio-channels/" + radioId,
            tag = TAG
        ).build().getAsJSONObject {
            it?.apply {
                val jsonObject = it.optJSONObject("data") ?: JSONObject()
                radio = Song.Builder().setFromJSONObject(jsonObject).build()
                // The channel is handed to the media service as a one-element track array of type
                // "radio", and playback starts once it has been set.
                val tracksJSONArray = JSONArray()
                tracksJSONArray.put((radio?.toJSONObject()))
                setMediaService(radio?.id, "radio", tracksJSONArray)
                play()
            }
        }

        Analytic.getInstance().putLog("artist_open", radioId)
    }

    /**
     * Any metadata change, such as a new track on the stream, restarts the ripple animation.
     */
    override fun onMediaMetaChanged(metadata: Song) {
        binding.mRippleBackground.startRippleAnimation()
    }

    override fun onPlaybackState(isPlaying: Boolean, isBuffering: Boolean) {
        binding.mImageViewPlay.isSelected = isPlaying
        if (isPlaying) {
            dismissLoading()
        }
    }

    /**
     * Returns `RESULT_OK` with an empty intent and plays the vertical exit animation.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        setResult(RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(
            R.anim.activity_open_exit_vertical,
            R.anim.activity_close_exit_vertical
        )
        super.onBackPressed()
    }

    /**
     * Fetches the channel's track list, reschedules itself and refreshes the song list and
     * artwork. A null response skips all of that and closes the activity instead.
     */
    private fun getTracks() {
        HttpRequest.Builder().getRequest(
            route = "music-app/radio-channels/" + radioId + "/tracks",
            tag = TAG
        ).build().getAsJSONObject { jsonObject ->
            jsonObject?.apply {
                // Converts the server delay from seconds to milliseconds. For example, 15 becomes
                // 15000, and a missing "delay" gives 0, so the next poll is posted with no wait.
                delay = TimeUnit.MILLISECONDS.convert(
                    optLong("delay"),
                    TimeUnit.SECONDS
                )

                // Removing the runnable before reposting keeps at most one poll pending, even if
                // `onStart` has also posted one.
                mHandler.removeCallbacks(mRunnable)
                mHandler.postDelayed(mRunnable, delay)

                val jsonArray = optJSONArray("data") ?: JSONArray()
                // Cleared with the response so each poll replaces the list instead of appending to it.
                radioSongs.clear()
                for (index in 0 until jsonArray.length()) {
                    radioSongs.add(
                        RadioSong.Builder(
                            jsonArray.optJSONObject(
                                index
                            )
                        ).build()
                    )
                }

                radioSongAdapter?.notifyDataSetChanged()

                for (radioSong in radioSongs) {
                    // Only songs whose queue is "current" update the artwork. The `isFinishing`
                    // check skips this UI work once the activity is closing.
                    if (radioSong.queue == "current" && !isFinishing) {
                        // `imageColor` result is prefixed with "#33" as the alpha. If it yields
                        // six hex digits such as "FF0000", the string becomes "#33FF0000", which
                        // is that colour at alpha 0x33.
                        val imageService = (radioSong.album?.cover).imageColor()
                        // Fall back to the default colours when no cover colour is known
                        val drawable = if (imageService.isEmpty()) GradientDrawable(
                            GradientDrawable.Orientation.TL_BR,
                            intArrayOf(
                                ContextCompat.getColor(
                                    this@RadioPlayerActivity,
                                    R.color.color_1
                                ),
                                ContextCompat.getColor(
                                    this@RadioPlayerActivity,
                                    R.color.color_black
                                )
                            )
                        ) else GradientDrawable(
                            GradientDrawable.Orientation.TL_BR,
                            intArrayOf(
                                Color.parseColor("#33" + imageService),
                                ContextCompat.getColor(
                                    this@RadioPlayerActivity,
                                    R.color.color_black
                                )
                            )
                        )

                        // Radial gradient with a 500-pixel radius that runs from the cover tint
                        // (or `color_1`) at the centre to black.
                        drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
                        drawable.gradientRadius = 500f

                        binding.mImageViewCurrent.setCircleImage(
                            radioSong.album?.cover
                        )
                        binding.mImageViewBlur.setImageDrawable(drawable)

                        // Holds the index just after the show whose queue is "current". It stays 0
                        // until such a show is seen in the loop.
                        var activeIndex = 0
                        for (index in 0 until radioShows.size) {
                            if (radioShows[index].queue == "current") {
                                activeIndex = index + 1
                            }
                            // If the last show is "current", activeIndex equals radioShows.size
                            // and the lookup is skipped, as no show follows the current
                            // one.
                            if (activeIndex < radioShows.size && radioSong.instanceId == radioShows[activeIndex].id) {
                                radioSongAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            } ?: run {
                // Same teardown as `onDestroy`: the background looper is stopped, the browser is
                // disconnected, and the screen is left through the back path, which sets
                // `RESULT_OK`.
                mThread.interrupt()
                mThread.quitSafely()
                disconnectMediaBrowser()
                onBackPressed()
            }
        }
    }

    /**
     * The close button returns `RESULT_OK` with the exit animation, much as back does. The play
     * button toggles between pause and play based on the controller's current state, and the
     * ripple is stopped or started to match.
     */
    override fun onClick(v: View?) {
        if (v == binding.mImageViewClose) {
            val resultIntent = Intent()
            setResult(RESULT_OK, resultIntent)
            finish()
            overridePendingTransition(
                R.anim.activity_open_exit_vertical,
                R.anim.activity_close_exit_vertical
            )
        } else if (v == binding.mImageViewPlay) {
            val isPlaying = mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
            if (isPlaying) {
                pause()
                binding.mRippleBackground.stopRippleAnimation()
            } else {
                play()
                binding.mRippleBackground.startRippleAnimation()
            }
        }
    }
}
