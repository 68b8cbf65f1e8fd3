/*
 * Shows a full-screen pop-up banner, either an image or a video taken from the Popup passed in the
 * intent, and makes the user wait through a countdown before a close button appears. onCreate
 * reads the Popup and shows a loading dialog, and onResume loads the media. A once-a-second
 * runnable on the main-thread handler drives the countdown; for video it starts only after
 * onPrepared. canClose, shared by the runnable, the error handler and back-press handling,
 * controls when the banner can be dismissed. Tapping the image reports the click to the server and
 * opens the banner's deep link.
 */
package com.bravolio.mplus.music.banner.ui

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.banner.util.Popup
import com.bravolio.mplus.music.databinding.ActivityPopUpBannerBinding
import com.bravolio.mplus.music.util.events.LaunchDeepLink
import com.bravolio.mplus.music.util.routes.HttpRequest

class PopUpBannerActivity : AppCompatActivity(), View.OnClickListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    lateinit var binding: ActivityPopUpBannerBinding

    /**
     * When true, a completed video finishes the activity through onCompletion.
     */
    private var isCloseOnEnd = false

    /**
     * Elapsed milliseconds for the image countdown, advanced by 1000 on each runnable tick.
     */
    var counter = 0
    /**
     * Holds milliseconds, not seconds: initializeBanner multiplies the Popup value by 1000.
     */
    var mustViewSecond = 0
    /**
     * Becomes true once the countdown ends or playback fails; it enables back navigation and stops
     * the runnable.
     */
    var canClose: Boolean = false

    /**
     * Playback position saved in onPause so onPrepared can seek back to it after the video is
     * reloaded.
     */
    private var position: Int = 0
    var mHandler = Handler(Looper.getMainLooper())
    private var mRunnable: Runnable? = null
    private var popup: Popup? = null

    private var progressBarDialog: AlertDialog? = null
    var mMediaController: MediaController? = null

    private fun initializeBanner() {
        // A missing popup or field means no auto-close and a zero wait, so the close button
        // appears on the first tick.
        isCloseOnEnd = popup?.closeOnEnd ?: false
        if (isCloseOnEnd)
            binding.mVideoView.setOnCompletionListener(this@PopUpBannerActivity)
        mustViewSecond = popup?.mustViewSecond?.times(1000) ?: 0
    }

    private fun launchBannerActivity() {

        val bannerId: Int? = popup?.banner?.id
        // Report the banner click to the server
        sendBannerClickRequest(bannerId)
        val link = popup?.banner?.link
        LaunchDeepLink(link).subscribe()
        isCloseOnEnd = true
        finish()
    }

    /**
     * The id is placed into the path as-is, so a null id becomes the text "null". The response is
     * discarded by EmptyJsonCallback.
     */
    private fun sendBannerClickRequest(id: Int?) {
        val request = HttpRequest.Builder().postRequest(
            "marketing/banners/$id/views",
            PopUpBannerActivity::class.java.simpleName,
        ).build()
        request.getAsJSONObject(EmptyJsonCallback.instance)
    }

    /**
     * A missing popup, or a banner that is neither image nor video, closes the activity at once.
     * This runs on every resume.
     */
    private fun setBanner() {
        if (popup?.banner?.isImage() == true) {
            setImageBanner()
        } else if (popup?.banner?.isVideo() == true) {
            setVideoBanner()
        } else{
            finish()
        }
    }

    private fun setImageBanner() {
        binding.mVideoView.visibility = View.GONE
        progressBarDialog?.dismiss()
        val coverUrl = popup?.banner?.coverUrl
        Glide.with(this)
            .asBitmap()
            .load(coverUrl)
            .into(binding.bannerImageView)
        setRunnable(false)
    }

    @SuppressLint("DefaultLocale")
    private fun setRunnable(isVideo: Boolean) {
        binding.mFrameLayout.visibility = View.VISIBLE
        var duration: String
        mRunnable = object : Runnable {
            override fun run() {
                // Example for mustViewSecond 5000 on an image: the ticks at 1 to 5 s show 5 down
                // to 1, and at 6 s counter reaches 5000 and the close button appears. A video
                // shows the close button once its position reaches mustViewSecond minus 1000.
                if((!isVideo && counter < mustViewSecond) || (mMediaController != null && ((binding.mVideoView.currentPosition < mustViewSecond-1000 )  && isVideo && !canClose))){
                    binding.closeImageButton.visibility = View.GONE
                    binding.countdownTextView.visibility = View.VISIBLE
                    if(isVideo)
                        // Integer division truncates, so 2500 ms left on the video shows 2.
                        duration = getString(R.string.numberOf, (mustViewSecond - binding.mVideoView.currentPosition) / 1000)
                    else
                        duration = getString(R.string.numberOf, (mustViewSecond - counter) / 1000)
                    binding.countdownTextView.text = duration
                } else {
                    canClose = true
                    binding.countdownTextView.visibility = View.GONE
                    binding.closeImageButton.visibility = View.VISIBLE
                }
                counter += 1000
                // The runnable reposts itself only while the close button is hidden, so no ticks
                // remain after it appears.
                if (canClose) {
                    mHandler.removeCallbacks(this)
                } else mHandler.postDelayed(this, 1000)
            }
        }
        mHandler.postDelayed(mRunnable!!, 1000)
    }

    private fun setVideoBanner() {
        binding.bannerImageView.visibility = View.GONE
        val videoUrl: String? = popup?.banner?.coverUrl
        // A video banner reuses coverUrl as its media source. The loading dialog stays visible
        // until onPrepared.
        binding.mVideoView.setVideoURI(Uri.parse(videoUrl))
        binding.mVideoView.requestFocus()
    }

    override fun finish() {
        super.finish()
        // Every exit path goes through here, so the vertical exit animation always plays.
        overridePendingTransition(R.anim.activity_open_exit_vertical, R.anim.activity_close_exit_vertical)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back is ignored until the countdown ends. The super call is skipped on purpose, which is
        // why the lint warning is suppressed.
        if(canClose){
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.bannerImageView)
            launchBannerActivity()
        else if (v == binding.closeImageButton) {
            finish()
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPopUpBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(R.layout.dialog_progress)
        alertDialogBuilder.setCancelable(false)
        progressBarDialog = alertDialogBuilder.create()
        progressBarDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressBarDialog?.show()
        mMediaController = MediaController(this)
        mMediaController?.setAnchorView(binding.mVideoView)

        binding.bannerImageView.setOnClickListener(this)
        binding.closeImageButton.setOnClickListener(this)
        // Playback controls are never shown, even though a controller is created and anchored. Its
        // non-null value is still required by the runnable's video condition.
        binding.mVideoView.setMediaController(null)
        binding.mVideoView.setOnPreparedListener(this)
        if (intent != null && intent.getSerializableExtra(getString(R.string.key_popup)) != null) {
            popup = intent.getSerializableExtra(getString(R.string.key_popup)) as Popup
            initializeBanner()
        }
        // This closes the banner 10 seconds after creation, whatever the countdown state.
        mHandler.postDelayed({ finish() }, 10000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed so its window does not outlive the activity.
        progressBarDialog?.let {
            it.dismiss()
            progressBarDialog = null
        }
        mRunnable?.let { mHandler.removeCallbacks(it) }

        if (binding.mVideoView.isPlaying)
            binding.mVideoView.stopPlayback()
    }

    /**
     * Returning true marks the error as handled, so onCompletion is not called. The user can close
     * the banner at once.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        binding.mVideoView.stopPlayback()
        binding.mVideoView.visibility = View.GONE
        progressBarDialog?.dismiss()
        canClose = true
        binding.mFrameLayout.visibility = View.VISIBLE
        binding.countdownTextView.visibility = View.GONE
        binding.closeImageButton.visibility = View.VISIBLE
        return true
    }

    override fun onPause() {
        super.onPause()
        if (binding.mVideoView.isVisible) {
            position = binding.mVideoView.currentPosition
            binding.mVideoView.pause()
            mRunnable?.let { mHandler.removeCallbacks(it) }
        }
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        progressBarDialog?.dismiss()
        // Starting playback waits for the seek to finish, so a resumed video continues from the
        // saved position.
        binding.mVideoView.seekTo(position)
        mediaPlayer?.setOnSeekCompleteListener { mp ->
            if(!mp.isPlaying)
                binding.mVideoView.start()
        }
        binding.mVideoView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setRunnable(true)
    }

    override fun onResume() {
        super.onResume()
        setBanner()
    }
}
