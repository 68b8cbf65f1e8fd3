/*
 * Shows the liked songs as a paged list and plays them through the media service that
 * MediaFragment connects. Paging data from FavoriteViewModel is submitted to FavoritesAdapter once
 * the view exists. A LikeEvent received while started refreshes the list, and metadata changes
 * redraw it. On a tap, the loaded items are serialized to JSON as the queue; the first tap in this
 * fragment's life sends the queue to the service, and later taps only select a song by id. Menu
 * items open a multi-selection screen with the same items or remove this fragment.
 */
package com.bravolio.mplus.music.library.favorites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.databinding.FragmentDownloadedSongBinding
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.library.favorites.adapter.FavoritesAdapter
import com.bravolio.mplus.music.library.favorites.view_model.FavoriteViewModel
import com.bravolio.mplus.music.search.util.SearchLoadStateAdapter
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.events.LikeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class FavoritesFragment: MediaFragment(), FavoritesAdapter.OnListener {


    private var fragmentView: FragmentDownloadedSongBinding? = null
    private val viewModel: FavoriteViewModel by viewModels()
    /**
     * Stays false until the queue has been sent once; after that, taps skip setMediaService.
     */
    private var isFirstClick = false

    private val mAdapter = FavoritesAdapter(this)
    private var jsonArray = JSONArray()
    private val gson = Gson()


    override fun onSongPlayClicked(song: NewSong, position: Int) {

        // The queue is rebuilt from the paged snapshot on every tap, so it holds only the items
        // loaded so far.
        jsonArray = JSONArray(gson.toJson(mAdapter.snapshot().items))

        // On a first tap at row 0, the queue is set, play() is called, and the method returns
        // without playFromMediaId. On a first tap elsewhere, the queue is set and control falls
        // through to playFromMediaId. For example, a first tap at position 3 sets the queue and
        // plays that uuid; a later tap at 0 only calls playFromMediaId.
        if (position == 0 && !isFirstClick) {

            setMediaService(song.album?.id, getString(R.string.key_likes), jsonArray)
            setPlaylistName(song.album?.title)

            play()
            isFirstClick = true
            return

        } else if (!isFirstClick) {

            setMediaService(song.album?.id, getString(R.string.key_likes), jsonArray)
            setPlaylistName(song.album?.title)
            isFirstClick = true

        }

        playFromMediaId(song.uuid)

    }


    override fun onSongOptionClicked(song: NewSong) {

        // The song id, the favorite screen key and the current network state go to the sheet as
        // bundle entries.
        val bundle = Bundle()
        bundle.apply {
            putString(getString(R.string.key_song), song.uuid)
            putString(getString(R.string.key_activity), getString(R.string.key_favorite))
            putBoolean(getString(R.string.key_internet), isNetworkAvailable())
        }

        val bottomSheet = SongBottomSheet.newInstance(bundle)
        bottomSheet.show(childFragmentManager, "SongOptionBottomSheet")

    }


    /**
     * Throws if read before onCreateView assigns fragmentView.
     */
    private val binding get() = fragmentView!!


    private fun checkAll() {

        context?.let {
            val intent = Intent(it, MultiSelectionActivity::class.java).apply {

                putExtra(getString(R.string.key_title), getString(R.string.favorite))
                putExtra(getString(R.string.key_type), getString(R.string.key_likes))
                // Only the pages loaded so far are serialized, so the selection screen gets the
                // same partial list as the play queue.
                putExtra(getString(R.string.key_playlist), gson.toJson(mAdapter.snapshot().items))

            }
            it.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_open_enter_vertical, R.anim.activity_open_exit_vertical)
        }


    }


    /**
     * Removes only this fragment with a slide animation; this is the toolbar's up action.
     */
    private fun removeFragment() {

        activity?.supportFragmentManager?.let {

            val transaction = it.beginTransaction()

            if (transaction != null) {
                transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                transaction.remove(this)
                transaction.commit()
            }
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_check, menu)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {

        fragmentView = FragmentDownloadedSongBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * ASYNC delivers the event on a background thread; refresh reloads the paged list so likes
     * changed elsewhere appear.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(likeEvent: LikeEvent) {
        mAdapter.refresh()
    }



    override fun onMediaMetaChanged(song: Song) {
        super.onMediaMetaChanged(song)
        // Rebinds every row so any state tied to the playing song is redrawn.
        mAdapter.notifyDataSetChanged()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // Home is the up arrow enabled in onViewCreated.
            android.R.id.home -> {
                removeFragment()
                return true
            }

            R.id.download -> {
                checkAll()
                return true
            }

        }

        return super.onOptionsItemSelected(item)

    }


    override fun onStart() {
        super.onStart()
        // Both are undone in onStop, so LikeEvents arrive only while the fragment is started.
        connectMusicService()
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        super.onStop()
        disconnectMusicService()
        EventBus.getDefault().unregister(this)
    }



    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val activity = this.activity as AppCompatActivity

        binding.mToolbar.inflateMenu(R.menu.menu_library)
        // Toolbar item clicks go to the activity's onOptionsItemSelected, not directly to this
        // fragment's.
        binding.mToolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener activity.onOptionsItemSelected(it)
        }

        // Once the toolbar is the action bar, the title and up indicator set below apply to it.
        activity.setSupportActionBar(binding.mToolbar)
        activity.supportActionBar?.setTitle(activity.getString(R.string.favorite_songs))
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(activity, R.drawable.ic_round_arrow_back_24))


        // The footer adapter shows load state while more pages load.
        binding.mRecyclerView.adapter = mAdapter.withLoadStateFooter(SearchLoadStateAdapter())

        viewModel.songResult.observe(viewLifecycleOwner) {
            // submitData bound to the view lifecycle stops the previous paging stream when a new
            // one arrives or the view is destroyed.
            mAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

    }


}
