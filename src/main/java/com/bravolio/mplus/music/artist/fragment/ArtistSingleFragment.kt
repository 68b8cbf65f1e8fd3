/*
 * Shows one horizontal row of an artist's songs, loaded from ArtistViewModel.getArtistSongs with
 * the id, type and title from its arguments. A tap on a card sends the whole loaded list to the
 * media service as the queue, labels it with the title and starts the tapped song by uuid. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy to keep like states
 * in step. It rebinds all cards on each track change so that the highlight follows the playing
 * song.
 */
package com.bravolio.mplus.music.artist.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.artist.adapter.ArtistSingleAdapter
import com.bravolio.mplus.music.artist.view_model.ArtistViewModel
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.databinding.FragmentArtistSinglesBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.activity.SongsActivity
import com.bravolio.mplus.music.util.events.LikeEvent
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * A row of an artist's songs of one kind (key_type: "top-songs" or "singles", under the title
 * key_title). A tap queues the row and plays the song; for the top songs the title opens the
 * whole list.
 */
class ArtistSingleFragment : MediaFragment() {
    private var artistId = 0
    private var type = SINGLES
    private var title: String? = null
    private lateinit var binding: FragmentArtistSinglesBinding
    private val viewModel: ArtistViewModel by viewModels()
    private var songs: List<NewSong> = emptyList()

    /**
     * The adapter is built once per fragment and reads songs and title at tap time, so it sends
     * the list currently shown.
     */
    private val adapter = ArtistSingleAdapter { song, _ ->
        setMediaService(artistId, getString(R.string.key_artist), JSONArray(Gson().toJson(songs)))
        setPlaylistName(title)
        playFromMediaId(song.uuid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            artistId = it.getInt(getString(R.string.key_id))
            type = it.getString(getString(R.string.key_type)) ?: SINGLES
            title = it.getString(getString(R.string.key_title))
        }
        // The fragment registers here and unregisters in onDestroy, so like events are caught even
        // while the view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArtistSinglesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mTextViewReleaseType.text = title
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.mRecyclerView.adapter = adapter
        viewModel.getArtistSongs(artistId, type).observe(viewLifecycleOwner) { list ->
            songs = list ?: emptyList()
            adapter.submitList(songs)
            binding.mTextViewAlbumsCount.text = songs.size.toString()
            // Nothing of this kind: the row is left out.
            binding.root.visibility = if (songs.isEmpty()) View.GONE else View.VISIBLE
        }
        // Only the top-songs row has a clickable title; it opens SongsActivity with type "artist"
        // and this artist's id.
        if (type == TOP_SONGS) binding.mTextViewReleaseType.setOnClickListener {
            startActivity(Intent(requireContext(), SongsActivity::class.java).apply {
                putExtra(getString(R.string.key_title), title)
                putExtra(getString(R.string.key_type), "artist")
                putExtra(getString(R.string.key_id), artistId)
            })
        }
    }

    /** A song's like changed elsewhere: the rows keep the new state. */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(likeEvent: LikeEvent) {
        // This runs on an EventBus background thread and matches songs by id, not uuid. It changes
        // their status in place without resubmitting the list, so a card shows the change only
        // when it is next bound.
        songs.filter { it.id == likeEvent.songId }.forEach { it.status?.isLiked = likeEvent.isLiked }
    }

    override fun onMediaMetaChanged(song: Song) {
        super.onMediaMetaChanged(song)
        // Every card is rebound so that ArtistSingleAdapter re-reads the playing id and moves the
        // highlight.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onStart() {
        super.onStart()
        connectMusicService()
    }

    override fun onStop() {
        super.onStop()
        disconnectMusicService()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val TOP_SONGS = "top-songs"
        const val SINGLES = "singles"

        fun newInstance(bundle: Bundle) = ArtistSingleFragment().apply { arguments = bundle }
    }
}
