/*
 * Lists downloaded songs with a search box and plays them through the media service that
 * MediaFragment manages. The view model's songsResult list drives the screen: each emission goes
 * to DownloadsAdapter, is kept as a JSONArray for the play queue and the multi-select screen, and
 * resets isFirstClick. Adapter callbacks come back through onPlayClicked and onOptionClicked,
 * which either send the queue to the service or open a bottom sheet for one song. The service
 * connection lasts from onStart to onStop, and typed search text goes straight to the view model.
 */
package com.bravolio.mplus.music.library.downlaods

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.databinding.FragmentDownloadedSongBinding
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.library.downlaods.adapter.DownloadsAdapter
import com.bravolio.mplus.music.library.downlaods.view_model.DownloadsViewModel
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import org.json.JSONArray

class DownloadsFragment : MediaFragment(), DownloadsAdapter.OnListener {
    companion object {
        /**
         * Stores the type under the "type" argument key, which onCreate reads back; the bottom
         * sheet's activity key and the multi-select title later depend on it.
         */
        fun newInstance(type: String): DownloadsFragment {
            val fragment = DownloadsFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Throws if used before onCreateView has set fragmentView.
     */
    private val binding get() = fragmentView!!

    private var fragmentView: FragmentDownloadedSongBinding? = null
    private var type: String = ""
    /**
     * playType is always the downloads key string set in onCreate, and it names the queue for the
     * media service and the multi-select screen.
     */
    private var playType: String = ""
    private var title: String = ""
    /**
     * The queue is handed to the media service on the first play click after the list changes.
     * Later clicks just pick a song from the queue already set.
     */
    private var isFirstClick = false
    private val viewModel: DownloadsViewModel by viewModels()
    private val mAdapter = DownloadsAdapter(this)
    /**
     * Holds the current song list as JSON; it is rebuilt on each list emission and stays empty
     * until the first one.
     */
    private var jsonArray = JSONArray()
    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // A missing argument leaves type empty, which checkAll treats as a type other than
        // downloads.
        type = arguments?.getString("type") ?: ""
        title = getString(R.string.downloaded)
        playType = getString(R.string.key_downloads)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_library, menu)

        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard(this@DownloadsFragment)
                return false
            }

            // Every change, including a cleared box, is passed to the view model; returning false
            // leaves the SearchView's own handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.doSearch(newText)
                return false
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = FragmentDownloadedSongBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMediaMetaChanged(song: Song) {
        super.onMediaMetaChanged(song)
        // Rebinds every row whenever the playing media's metadata changes.
        mAdapter.notifyDataSetChanged()
    }

    override fun onOptionClicked(song: NewSong) {
        val bundle = Bundle()
        bundle.putString(getString(R.string.key_song), song.uuid)
        bundle.putString(getString(R.string.key_activity), type)
        // The sheet also learns whether a network was available at the moment it opened.
        bundle.putBoolean(getString(R.string.key_internet), isNetworkAvailable())
        val bottomSheet = SongBottomSheet.newInstance(bundle)
        bottomSheet.show(childFragmentManager, "SongOptionBottomSheet")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                removeFragment()
                return true
            }
            R.id.action_check -> {
                checkAll()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPlayClicked(song: NewSong, position: Int) {
        // Trace: after a new list, a click on row 0 sends the queue and calls play(), while a
        // first click on row 3 sends the queue and then plays that row's uuid; any later click,
        // row 0 included, only calls playFromMediaId.
        if (position == 0 && !isFirstClick) {
            setMediaService(song.album?.id, playType, jsonArray)
            setPlaylistName(title)
            play()
            isFirstClick = true
        } else {
            if (!isFirstClick) {
                setMediaService(song.album?.id, playType, jsonArray)
                setPlaylistName(title)
                isFirstClick = true
            }
            playFromMediaId(song.uuid)
        }
    }

    override fun onStart() {
        super.onStart()
        // Connecting here and disconnecting in onStop keeps the service link alive only while the
        // fragment is started.
        connectMusicService()
    }

    override fun onStop() {
        super.onStop()
        disconnectMusicService()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as AppCompatActivity

        binding.mToolbar.inflateMenu(R.menu.menu_library)
        // Toolbar clicks go to the activity's onOptionsItemSelected rather than straight to this
        // fragment's.
        binding.mToolbar.setOnMenuItemClickListener { item ->
            activity.onOptionsItemSelected(item)
        }
        activity.setSupportActionBar(binding.mToolbar)
        activity.supportActionBar?.title = activity.getString(R.string.downloaded_songs)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(activity, R.drawable.ic_round_arrow_back_24))

        binding.mRecyclerView.adapter = mAdapter
        viewModel.songsResult.observe(viewLifecycleOwner) { list ->
            val jsonString = gson.toJson(list)
            jsonArray = JSONArray(jsonString)
            isFirstClick = false
            mAdapter.submitList(list)
        }
    }

    private fun checkAll() {
        // The title is the downloaded label only when type equals the downloads key; any other
        // type, the empty default included, gets the favorite label.
        val title = if (type == getString(R.string.key_downloads)) {
            getString(R.string.downloaded)
        } else {
            getString(R.string.favorite)
        }
        context?.let {
            val intent = Intent(it, MultiSelectionActivity::class.java)
            intent.putExtra(getString(R.string.key_title), title)
            intent.putExtra(getString(R.string.key_type), playType)
            // The whole current list goes along as JSON text.
            intent.putExtra(getString(R.string.key_playlist), jsonArray.toString())
            it.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_open_enter_vertical, R.anim.activity_open_exit_vertical)
        }
    }

    private fun removeFragment() {
        // Removes this fragment with slide animations and no back stack entry; nothing happens if
        // the fragment is no longer attached to an activity.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
            remove(this@DownloadsFragment)
            commit()
        }
    }
}
