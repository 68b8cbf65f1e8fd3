/*
 * Lists audio from MediaStore, keeping the adapter's list and a Gson-built JSONArray of the same
 * songs in step, and drives a bottom mini player through BaseMediaActivity's media controller.
 * Songs load by title once the read permission is granted, and each tab reloads them in another
 * sort order. The media browser is connected in onCreate and disconnected in onDestroy.
 */
package com.bravolio.mplus.music.phone_song

import android.Manifest
import android.content.ContentUris
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore.Audio.Media
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseMediaActivity
import com.bravolio.mplus.music.databinding.ActivityPhoneSongsBinding
import com.bravolio.mplus.music.databinding.FragmentPhoneSongListBinding
import com.bravolio.mplus.music.databinding.LayoutBottomPlayerBinding
import com.bravolio.mplus.music.phone_song.adapter.PhoneSongAdapter
import com.bravolio.mplus.music.song.NewMiniAlbum
import com.bravolio.mplus.music.song.NewMiniArtist
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.google.gson.Gson
import org.json.JSONArray

/**
 * The songs stored on the phone (MediaStore), ordered by title, album or artist under the Song,
 * Album and Artist tabs. A tap hands the list to the media service as type phone_song, which plays
 * without a subscription, and plays from that row; each song's path is its content URI.
 */
class PhoneSongsActivity : BaseMediaActivity(), View.OnClickListener, PhoneSongAdapter.OnListener {

    private lateinit var binding: ActivityPhoneSongsBinding
    private lateinit var player: LayoutBottomPlayerBinding
    private val mAdapter = PhoneSongAdapter(this)
    /**
     * Holds the same songs in the same order as the adapter list; it is replaced on every load and
     * sent whole to the media service on each tap.
     */
    private var jsonArray = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated, since a theme applies only to views
        // inflated after it is set.
        if (AppPreference.getInstance().isDarkTheme()) setTheme(R.style.AppTheme_Dark) else setTheme(R.style.AppTheme_Light)

        binding = ActivityPhoneSongsBinding.inflate(layoutInflater)
        player = binding.mBottomPlayer
        setContentView(binding.root)
        title = getString(R.string.phone_song)

        FragmentPhoneSongListBinding.inflate(layoutInflater, binding.mFrameLayoutFragment, true).mRecyclerView.adapter = mAdapter
        listOf(binding.mTextViewSong, binding.mTextViewAlbum, binding.mTextViewArtist, player.playAnimation,
            player.mImageViewNext, player.mPlayerFrameLayout).forEach { it.setOnClickListener(this) }

        readPermission()
        connectMediaBrowser()
    }

    private fun readPermission() {
        if (ContextCompat.checkSelfPermission(this, READ_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            loadSongs(Media.TITLE)
        } else ActivityCompat.requestPermissions(this, arrayOf(READ_AUDIO), READ_REQUEST_CODE)
    }

    /**
     * Any other request code, an empty result from a cancelled dialog, or a denial all finish the
     * activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Without the permission there is nothing to list, so the screen closes.
        if (requestCode == READ_REQUEST_CODE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadSongs(Media.TITLE)
        else finish()
    }

    /**
     * order is the column name passed as the sort order, so the three tabs sort by TITLE, ALBUM or
     * ARTIST. A null projection reads every column, and a null cursor leaves the list empty, which
     * clears the adapter.
     */
    private fun loadSongs(order: String) {
        val songs = ArrayList<NewSong>()
        contentResolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, order)?.use {
            fun text(column: String) = it.getString(it.getColumnIndexOrThrow(column))
            while (it.moveToNext()) {
                // The song's content URI is built from its _ID. DURATION comes in milliseconds,
                // and integer division by 1000 gives whole seconds, so 215480 ms becomes 215.
                val uri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, it.getLong(it.getColumnIndexOrThrow(Media._ID))).toString()
                // The player's metadata needs a cover and a stream; the song plays from its path.
                songs.add(NewSong(uri, null, text(Media.TITLE), "", NewMiniArtist(null, text(Media.ARTIST), null, null),
                    NewMiniAlbum(null, text(Media.ALBUM), null, null), it.getInt(it.getColumnIndexOrThrow(Media.DURATION)) / 1000,
                    null, uri, uri, null))
            }
        }
        // Built from the same list just before it is submitted, so each position in the JSON
        // matches the row shown.
        jsonArray = JSONArray(Gson().toJson(songs))
        mAdapter.submitList(songs)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.mTextViewSong -> loadSongs(Media.TITLE)
            binding.mTextViewAlbum -> loadSongs(Media.ALBUM)
            binding.mTextViewArtist -> loadSongs(Media.ARTIST)
            // With no controller the state is null, so a tap calls play().
            player.playAnimation ->
                if (mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) pause() else play()
            player.mImageViewNext -> skipToNext()
            player.mPlayerFrameLayout -> launchMusicPlayer()
        }
    }

    override fun onPlayClicked(song: NewSong) {
        // The list is handed over on every tap, as a tab may have reordered it.
        setMediaService(null, getString(R.string.key_phone_song), jsonArray)
        setPlaylistName(getString(R.string.phone_song))
        playFromMediaId(song.uuid)
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnectMediaBrowser()
    }

    /**
     * Binds the seek bar to the controller; the mini player is made visible only if playback is
     * already running, otherwise it stays as the layout set it.
     */
    override fun onMediaControllerPrepared() {
        player.mMediaSeekBar.setMediaController(mMediaController)
        val isPlaying = mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        if (isPlaying) player.mPlayerFrameLayout.visibility = View.VISIBLE
        player.playAnimation.isSelected = isPlaying
    }

    override fun onMediaMetaChanged(song: Song) {
        player.playerTitleTextView.text = song.name
        player.artistTextView.text = song.artistName
        player.playerCoverImageView.setImage(song.cover)
    }

    /**
     * The player is shown on play but never hidden here when playback stops.
     */
    override fun onPlaybackState(isPlaying: Boolean, isStopped: Boolean) {
        player.playAnimation.isSelected = isPlaying
        if (isPlaying) player.mPlayerFrameLayout.visibility = View.VISIBLE
    }

    companion object {
        private const val READ_REQUEST_CODE = 100
        // With targetSdk 30 this one permission also covers the audio on Android 13 and later.
        private const val READ_AUDIO = Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
