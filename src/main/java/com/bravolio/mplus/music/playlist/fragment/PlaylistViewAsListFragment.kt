/*
 * Shows a list of playlists through ListPlaylistAdapter, which is built in onCreate over the
 * fragment's own array. onCreateView inflates the binding, and onViewCreated sets up the toolbar,
 * attaches the adapter and calls setFromOnline. That method sends a GET to URL; in its callback it
 * reads every playlist row from playlistDao and, if the "id" argument equals the user's
 * personalId, puts them into array and notifies the adapter. newInstance is where the "id"
 * argument is set.
 */
package com.bravolio.mplus.music.playlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.database.dao.PlaylistDao
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.ActivityPlaylistListsBinding
import com.bravolio.mplus.music.playlist.adapter.ListPlaylistAdapter
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray

class PlaylistViewAsListFragment : BaseFragment() {
    private lateinit var binding: ActivityPlaylistListsBinding

    private var mAdapter: ListPlaylistAdapter? = null
    /**
     * setFromOnline refills this list in place and then notifies the adapter that was built from
     * it.
     */
    private val array: ArrayList<PlaylistTable> = ArrayList()
    private val playlistDao: PlaylistDao = LibraryDatabase.getInstance().playlist()

    private fun setFromOnline() {
        HttpRequest.Builder()
            .getRequest(URL, TAG)
            .build()
            .getAsJSONObject { json ->
                var jsonArray = json?.optJSONArray(DATA)
                // A null response or a missing "data" array is treated as an empty array.
                if (jsonArray == null) jsonArray = JSONArray()
                // runBlocking blocks the callback's thread until the database query returns. The
                // rows shown later come from this local result, not from the JSON.
                val playlistTables: List<PlaylistTable> = runBlocking(Dispatchers.IO) { playlistDao.select() }

                for (i in 0 until jsonArray.length()) {
                    val playlists = jsonArray.optJSONObject(i)
                    val uuid = playlists.optString("uuid")

                    if (uuid == runBlocking(Dispatchers.IO) { playlistDao.selectUUID(uuid) }) {

                    }
                }
                array.clear()
                // When the ids differ, array stays empty after the clear and the list shows no
                // rows.
                if (arguments?.getString("id") == UserPreference.getInstance().personalId) {
                    // The array is cleared first, so each call to setFromOnline replaces the
                    // rows.
                    for (i in playlistTables.indices) {
                        playlistTables[i]?.let { array.add(it) }
                    }
                }


                // The adapter is built in onCreate, so it is non-null by the time this callback
                // runs from onViewCreated.
                mAdapter?.notifyDataSetChanged()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The item-click callback forwards its argument to onLaunchDeepLink.
        mAdapter = ListPlaylistAdapter(array) {
            onLaunchDeepLink(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityPlaylistListsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow removes this fragment with a slide-out animation. The result still comes
        // from super, so the event is not marked as consumed here.
        if (item.itemId == android.R.id.home) {
            activity?.supportFragmentManager?.beginTransaction()?.let {
                it.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                it.remove(this)
                it.commit()
            }

        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.mToolbar)
            supportActionBar?.title = getString(R.string.play_list)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_round_arrow_back_24
                )
            )
        }
        binding.mRecyclerView.adapter = mAdapter

        // Runs on every view creation, including after returning from the back stack, so the list
        // is rebuilt.
        setFromOnline()

    }

    companion object {
        private const val URL = "https://api.streaming.example/music/builders/playlists"
        private const val TAG = "PlaylistViewAsList"
        private const val DATA = "data"
        /**
         * The id is stored under "id", the key that setFromOnline compares with personalId.
         */
        fun newInstance(id: String?): PlaylistViewAsListFragment {
            return PlaylistViewAsListFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
        }
    }
}
