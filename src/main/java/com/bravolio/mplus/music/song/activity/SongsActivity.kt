/*
 * Shows an artist's top songs fetched over HTTP and lets the user play them all, shuffle them, or
 * start from a tapped song, while a bottom player bar mirrors the media session. onCreate reads
 * title, type and id from the intent, attaches the adapter (which starts the request), wires the
 * clicks and connects the media browser. The response fills both the adapter's list and jsonArray,
 * the queue handed to the media service. isFirstClick makes sure that queue is handed over only
 * once; later taps only move within it, and media callbacks from the base class keep the bar and
 * the rows up to date.
 */
package com.bravolio.mplus.music.song.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseMediaActivity
import com.bravolio.mplus.music.databinding.ActivityArtistSongsBinding
import com.bravolio.mplus.music.databinding.LayoutBottomPlayerBinding
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.mix.adapter.MixedSongAdapter
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.events.LikeEvent
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

class SongsActivity : BaseMediaActivity(), View.OnClickListener, MixedSongAdapter.OnListener {

    /**
     * Artist id used in the request path and passed to the media service and the download screen;
     * it is 0 when the intent has no such extra.
     */
    private var id = 0
    /**
     * Source key: "recently" is mapped to "listens" on play, key_phone_song disables the song
     * sheet, and "artist" adds the id to it.
     */
    private var type = ""
    /**
     * Set once the queue has been loaded into the media service; nothing in this class resets it.
     */
    private var isFirstClick = false

    /**
     * Song JSON objects built from the response, in response order; this is the play queue and is
     * also sent to the download screen as a string.
     */
    private var jsonArray = JSONArray()

    /**
     * Created with this activity as listener, so row taps come back through onPlay and onOption.
     */
    private var mAdapter = MixedSongAdapter(this)
    private lateinit var binding: ActivityArtistSongsBinding

    private lateinit var player: LayoutBottomPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is chosen before inflation so that the inflated views pick it up.
        if (AppPreference.getInstance().isDarkTheme()) setTheme(R.style.AppTheme_Dark) else setTheme(R.style.AppTheme_Light)

        binding = ActivityArtistSongsBinding.inflate(layoutInflater)
        player = binding.mPlayer

        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This is null if the extra is missing; playAllClicked later passes title.toString() as
        // the playlist name.
        title = intent.getStringExtra(getString(R.string.key_title))

        type = intent.getStringExtra(getString(R.string.key_type)) ?: ""
        id = intent.getIntExtra(getString(R.string.key_id), 0)

        setAdapter()
        setOnClickListener()

        connectMediaBrowser()
    }

    private fun setAdapter() {
        binding.mRecyclerView.adapter = mAdapter

        getArtistTopsRequest()
    }

    private fun setOnClickListener() {
        binding.mLayoutPlay.setOnClickListener(this)
        binding.mLayoutShuffle.setOnClickListener(this)

        player.playAnimation.setOnClickListener(this)
        player.mImageViewNext.setOnClickListener(this)
        player.mPlayerFrameLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == binding.mLayoutPlay) {
            playAllClicked()
        } else if (v == binding.mLayoutShuffle) {
            onShuffleClick()
        } else if (v == player.playAnimation) {
            // A missing controller or playback state gives null, which falls through to play().
            val state = mMediaController?.playbackState?.state

            if (state != null && state == PlaybackStateCompat.STATE_PLAYING) pause()
            else play()
        } else if (v == player.mImageViewNext) {
            skipToNext()
        } else if (v == player.mPlayerFrameLayout) {
            launchMusicPlayer()
        }
    }

    private fun playAllClicked() {
        if (!isFirstClick) {
            setMediaService(id, type, jsonArray)
            setPlaylistName(title.toString())

            play()

            isFirstClick = true
        }
    }

    /**
     * On the first tap the queue is loaded using the song's album id and artist name. If the
     * tapped position is 0, playback starts from the top. For example, tapping position 3 first
     * loads the queue and then plays that song's uuid, while any later tap only calls
     * playFromMediaId.
     */
    private fun onPlayClick(position: Int, song: NewSong) {
        // Recently played songs are served from the listens source
        val activity = if (type == "recently") "listens" else type

        if (position == 0 && !isFirstClick) {
            setMediaService(song.album?.id, activity, jsonArray)
            setPlaylistName(song.artist?.name)

            play()

            isFirstClick = true
            return
        }

        if (!isFirstClick) {
            setMediaService(song.album?.id, activity, jsonArray)
            setPlaylistName(song.artist?.name)

            isFirstClick = true
        }

        playFromMediaId(song.uuid)
    }

    private fun onShuffleClick() {
        // Shuffle is only switched on when the controller reports no shuffle; a shuffle already
        // on is left as is.
        if (mMediaController?.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_NONE) {
            setShuffle(PlaybackStateCompat.SHUFFLE_MODE_ALL)
        }

        // The first shuffle tap loads the queue and starts playing; after that, each tap skips to
        // the next track under shuffle mode.
        if (!isFirstClick) {
            setMediaService(id, type, jsonArray)
            play()
            isFirstClick = true
        } else {
            skipToNext()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_check, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        disconnectMediaBrowser()
    }

    /**
     * Syncs the bar with a session that may already be playing. The bar is only made visible here,
     * never hidden.
     */
    override fun onMediaControllerPrepared() {
        player.mMediaSeekBar.setMediaController(mMediaController)

        val state = mMediaController?.playbackState?.state

        if (state != null && state == PlaybackStateCompat.STATE_PLAYING) {
            player.mPlayerFrameLayout.visibility = View.VISIBLE
            player.playAnimation.isSelected = true
        } else {
            player.playAnimation.isSelected = false
        }
    }

    override fun onMediaMetaChanged(song: Song) {
        player.playerTitleTextView.text = song.name
        player.artistTextView.text = song.artistName

        val imageView: ImageView = player.playerCoverImageView
        imageView.setImage(song.cover)

        // Rebinds every row so the list reflects the new current track.
        mAdapter.notifyDataSetChanged()
    }

    override fun onPlaybackState(isPlaying: Boolean, isBuffering: Boolean) {
        player.playAnimation.isSelected = isPlaying

        // The bar appears once playback starts; pausing leaves it visible.
        if (isPlaying) {
            player.mPlayerFrameLayout.visibility = View.VISIBLE
        }
    }

    override fun onOption(song: NewSong) {
        // Phone songs get no options sheet.
        if (type == getString(R.string.key_phone_song)) return

        val bundle = Bundle().apply {
            putString(getString(R.string.key_song), song.uuid)
            putString(getString(R.string.key_activity), type)
            if (type == "artist") putString(getString(R.string.key_id), id.toString())
            putBoolean(getString(R.string.key_internet), isNetworkAvailable())
        }

        SongBottomSheet.newInstance(bundle).show(supportFragmentManager, "SongOptionBottomSheet")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.download -> {
                // Without an active subscription the subscribe deep link opens. Otherwise the
                // multi-selection screen receives the title, the id as a string, the type and the
                // whole queue.
                if (!UserPreference.getInstance().isSubscriptionActive) {
                    launchDeepLink("mmusic://q?view=subscribe")
                } else {
                    val intent = Intent(
                        this,
                        MultiSelectionActivity::class.java
                    )
                        .apply {
                            putExtra(getString(R.string.key_title), title)
                            putExtra(getString(R.string.key_id), id.toString())
                            putExtra(getString(R.string.key_type), type)
                            putExtra(getString(R.string.key_playlist), jsonArray.toString())
                        }

                    startActivityForResult.launch(intent)

                    overridePendingTransition(
                        R.anim.activity_open_enter_vertical,
                        R.anim.activity_open_exit_vertical
                    )
                }
            }
        }

        // The superclass is still called for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPlay(song: NewSong, position: Int) = onPlayClick(position, song)

    /**
     * Registered as a property initializer, so it exists before the activity is started, which the
     * Activity Result API requires.
     */
    private val startActivityForResult = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.let { data ->
                if (data.hasExtra("delete")) {
                }
            }
        }
    }

    /**
     * A null response changes nothing, and a missing data array yields an empty list. Each item is
     * converted with Song.Builder and appended to jsonArray, while the adapter gets NewSong
     * objects parsed by Gson from the same raw array, so both stay in the same order. With 3
     * items, jsonArray grows by 3 and the adapter shows a 3-row list.
     */
    private fun appendSongs(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            val array =
                jsonObject.optJSONArray(getString(R.string.key_data)) ?: JSONArray()

            var i = 0
            val length = array.length()

            while (i < length) {
                val song = Song.Builder()
                    .setFromJSONObject(array.optJSONObject(i))
                    .build()

                jsonArray.put(song.toJSONObject())

                i++
            }
            // submitList replaces the adapter's list, whereas jsonArray is appended to.
            mAdapter?.submitList(Gson().fromJson(array.toString(), Array<NewSong>::class.java).toList())
        }
    }

    private fun getArtistTopsRequest() {
        // For id 42 the request path is "music-app/artists/42/top-songs"; the response goes
        // straight to appendSongs.
        HttpRequest.Builder()
            .getRequest("music-app/artists/$id/top-songs", TAG)
            .build()
            .getAsJSONObject { appendSongs(it) }
    }

    @Subscribe
    fun onLikeEvent(likeEvent: LikeEvent) {
    }

    override fun onStart() {
        super.onStart()

        // EventBus refuses to register a class with no @Subscribe method, and onLikeEvent is the
        // one this class has. Registering in onStart and unregistering in onStop keeps the calls
        // paired, because a second register on an already registered object throws.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG = "ArtistSongsActivity"
    }
}
