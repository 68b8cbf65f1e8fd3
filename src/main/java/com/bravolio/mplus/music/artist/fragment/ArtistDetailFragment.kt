/*
 * Screen for one artist, whose id comes from the key_id argument. It observes
 * ArtistViewModel.getArtist to fill the header and the follow count. On first creation it places
 * three child fragments, each given the same artist id through args: top songs and singles as
 * ArtistSingleFragment, and albums as ArtistAlbumsFragment. A follow tap sends a follow or
 * unfollow request, chosen by the current state, and updates the kept artist when the answer
 * arrives. The mini-player is driven by MediaFragment's callbacks between connectMusicService in
 * onStart and disconnectMusicService in onStop.
 */
package com.bravolio.mplus.music.artist.fragment

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.artist.util.NewArtist
import com.bravolio.mplus.music.artist.view_model.ArtistViewModel
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.databinding.ActivityArtistBinding
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.extentions.cropTop
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.extentions.setString

/**
 * An artist: cover, name, description and follow button, then the top songs, the singles and the
 * albums; the mini-player shows while something plays.
 */
class ArtistDetailFragment : MediaFragment(), View.OnClickListener {
    private var artistId = 0
    private var artist: NewArtist? = null
    private lateinit var binding: ActivityArtistBinding
    private val viewModel: ArtistViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the id at 0, and that id is then used for the artist request
        // and for every child fragment.
        artistId = arguments?.getInt(getString(R.string.key_id)) ?: 0
        // Without this, onOptionsItemSelected never receives the toolbar's home button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityArtistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding.mToolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.title = ""
        }
        binding.mTextViewLike.setOnClickListener(this)
        binding.mPlayer.mPlayerFrameLayout.setOnClickListener(this)
        binding.mPlayer.playAnimation.setOnClickListener(this)
        binding.mPlayer.mImageViewNext.setOnClickListener(this)

        // setArtist ignores a null artist, so the last values stay on screen.
        viewModel.getArtist(artistId).observe(viewLifecycleOwner) { setArtist(it) }

        // This runs only on first creation, because after a restore the fragment manager brings
        // back the children itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.mFragmentTop, ArtistSingleFragment.newInstance(args(ArtistSingleFragment.TOP_SONGS, getString(R.string.top_songs))))
                .replace(R.id.mFragmentSingle, ArtistSingleFragment.newInstance(args(ArtistSingleFragment.SINGLES, getString(R.string.single))))
                .replace(R.id.mFragmentAlbum, ArtistAlbumsFragment.newInstance(args(null, null)))
                .commit()
        }
    }

    /**
     * Each child reads the id, type and title under these keys; a null type or title is stored as
     * null, and ArtistSingleFragment then falls back to SINGLES.
     */
    private fun args(type: String?, title: String?) = Bundle().apply {
        putInt(getString(R.string.key_id), artistId)
        putString(getString(R.string.key_type), type)
        putString(getString(R.string.key_title), title)
    }

    private fun setArtist(newArtist: NewArtist?) {
        // The artist is kept for onFollowClick, which needs its current follow status.
        artist = newArtist ?: return
        binding.mTextViewTitle.setString(newArtist.name)
        binding.mTextViewDesc.setString(newArtist.desc)
        binding.mImageViewCover.cropTop(newArtist.cover, binding.mImageViewCover.width, binding.mImageViewCover.height)
        setFollow()
    }

    private fun setFollow() {
        val status = artist?.status
        binding.mTextViewLike.isSelected = status?.isFollowed == true
        binding.mTextViewLike.text = (status?.followsCount ?: 0).toString()
    }

    private fun onFollowClick() {
        val current = artist ?: return
        // The request follows the state at tap time: a followed artist gets an unfollow, while
        // false or null gets a follow.
        val request = if (current.status?.isFollowed == true) viewModel.unfollowArtistRequest(artistId)
        else viewModel.followArtistRequest(artistId)
        request.observe(viewLifecycleOwner) { like ->
            if (like == null) return@observe
            // The state is flipped when the answer arrives, and the count is taken from the
            // answer. For example, an artist followed with 10 follows gets an unfollow answer with
            // count 9, which leaves isFollowed false and shows 9.
            val followed = current.status?.isFollowed != true
            // With no status yet, a new ArtistStatus is made from the new state and count.
            current.status = current.status?.apply { isFollowed = followed; followsCount = like.count }
                ?: com.bravolio.mplus.music.artist.util.ArtistStatus(followed, like.count)
            setFollow()
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.mTextViewLike -> onFollowClick()
            binding.mPlayer.mPlayerFrameLayout -> onPlayer()
            binding.mPlayer.playAnimation ->
                if (mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) pause() else play()
            binding.mPlayer.mImageViewNext -> skipToNext()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home closes the whole host activity; it doesn't pop back a fragment.
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMediaControllerPrepared() {
        binding.mPlayer.mMediaSeekBar.setMediaController(mMediaController)
        val playing = mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        binding.mPlayer.playAnimation.isSelected = playing
        // This file only shows the player bar and never hides it, so once something has played the
        // bar stays visible.
        if (playing) binding.mPlayer.mPlayerFrameLayout.visibility = View.VISIBLE
    }

    override fun onMediaMetaChanged(song: Song) {
        binding.mPlayer.playerTitleTextView.text = song.name
        binding.mPlayer.artistTextView.text = song.artistName
        binding.mPlayer.playerCoverImageView.setImage(song.cover)
    }

    override fun onPlaybackState(isPlaying: Boolean, isStopped: Boolean) {
        binding.mPlayer.playAnimation.isSelected = isPlaying
        if (isPlaying) binding.mPlayer.mPlayerFrameLayout.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        connectMusicService()
    }

    override fun onStop() {
        super.onStop()
        // The seek bar lets go of the controller before the service disconnects.
        binding.mPlayer.mMediaSeekBar.disconnectController()
        disconnectMusicService()
    }

    companion object {
        fun newInstance(artistId: Int) = ArtistDetailFragment().apply {
            arguments = Bundle().apply { putInt("id", artistId) }
        }
    }
}
