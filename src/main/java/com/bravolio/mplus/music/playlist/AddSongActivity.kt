/*
 * Lets the user page through songs from the playlist-songs web service, filter them by a search
 * query, tick songs to pick them and return the picks to the calling activity as a JSON array
 * string. getSongRequest fetches pages of 20 and appends them to arrayList. The scroll listener
 * from setAdapter asks for the next page near the end of the list, and the delayed search runnable
 * clears the list and starts again from page one. pageNumber, lastPage and loading are shared by
 * these paths, so a scroll only starts a request when loading is false and pages remain. Ticking a
 * song also asks the view model for a recommended song to insert below it.
 */
package com.bravolio.mplus.music.playlist

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityAddSongBinding
import com.bravolio.mplus.music.playlist.adapter.AddSongAdapter
import com.bravolio.mplus.music.playlist.view_model.AddSongViewModel
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.json.JSONArray
import org.json.JSONObject

class AddSongActivity : BaseActivity() {
    private lateinit var binding: ActivityAddSongBinding

    private val viewModel: AddSongViewModel by viewModels()

    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    /**
     * The last page requested, with 0 meaning none yet; getSongRequest raises it before building
     * the query, so its first call asks for page 1.
     */
    private var pageNumber = 0
    /**
     * Set true before a scroll- or search-triggered request and cleared only in onResponse, so
     * onScrolled starts no second request while one is outstanding.
     */
    private var loading = false
    private var mQuery = ""
    private var songAdapter: AddSongAdapter? = null
    private val gson = Gson()
    private val arrayList = ArrayList<NewSong>()
    private val selectedSongs = ArrayList<NewSong>()
    /**
     * Replaced by each response's meta value; optInt yields 0 when the key is absent, which stops
     * any further paging.
     */
    private var lastPage = 1

    /**
     * get song from web service
     */
    private fun getSongRequest() {
        showLoadingDialog()
        pageNumber++
        val map = mapOf(
            "query" to mQuery,
            "page[size]" to "20",
            "page[number]" to pageNumber.toString()
        )

        HttpRequest.Builder().getANRequest("music-app/playlist-songs", map, "")
            .getAsJSONObject(object :
                JSONObjectRequestListener {
                override fun onError(anError: ANError?) {
                    dismissLoading()
                }

                override fun onResponse(response: JSONObject?) {
                    dismissLoading()
                    val data: JSONArray = response?.optJSONArray(getString(R.string.key_data))
                        ?: JSONArray()
                    val meta: JSONObject = response?.optJSONObject(getString(R.string.key_meta))
                        ?: JSONObject()
                    lastPage = meta.optInt(getString(R.string.key_last_page))

                    // The old size is kept so only the appended rows are announced: with 20 rows
                    // and 20 parsed items, positions 20 to 39 are inserted.
                    val size = arrayList.size
                    for (index in 0 until data.length()) {
                        val song = gson.fromJson(
                            data.optJSONObject(index)?.toString(),
                            NewSong::class.java
                        )
                        arrayList.add(song)
                    }
                    songAdapter?.notifyItemRangeInserted(size, arrayList.size - size)
                    loading = false
                }
            })
    }

    /**
     * set data to our adapter
     */
    private fun setAdapter() {
        songAdapter = AddSongAdapter(arrayList) { item, index ->
            setList(item, index)
        }
        val linearLayoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.layoutManager = linearLayoutManager
        binding.mRecyclerView.adapter = songAdapter
        binding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // check is user reach end of list and we are not loading
                if (!loading) {
                    // For example, with 20 rows and row 18 the last one visible, pos is 20, which
                    // reaches arrayList.size, so page 2 loads if lastPage is above the current
                    // pageNumber of 1.
                    val pos = linearLayoutManager.findLastVisibleItemPosition() + 2
                    if (pos >= arrayList.size && lastPage > pageNumber) {
                        loading = true
                        getSongRequest()
                    }
                }
            }
        })
        // The first page is requested directly, because the listener above runs only when the list
        // is scrolled.
        getSongRequest()
    }

    private fun setList(item: NewSong, index: Int) {
        // The tapped item's current flag decides the toggle: a checked row is unticked and dropped
        // from selectedSongs, any other row is ticked and appended, so selectedSongs keeps tap
        // order.
        if (item.isChecked) {
            arrayList[index].isChecked = false
            selectedSongs.remove(item)
        } else {
            selectedSongs.add(item)
            arrayList[index].isChecked = true

            // Each selection adds a new observer, and every value it emits inserts another row just
            // below the tapped row, wherever that row now is; a row no longer listed gets none.
            viewModel.recommendedSong(item.uuid).observe(this) {
                it?.let { song ->
                    val position = arrayList.indexOfFirst { row -> row === item }
                    if (position >= 0) {
                        arrayList.add(position + 1, song)
                        songAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        // A full refresh redraws the new check state of the row at index.
        songAdapter?.notifyDataSetChanged()

        // The title shows the running count of picked songs through the song_limit format string.
        title = getString(R.string.song_limit, selectedSongs.size)
    }

    private fun setSearchText() {
        binding.mCustomSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboard(this@AddSongActivity)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The query is stored at once, but getSongRequest reads it only when the runnable
                // runs, 300 ms after the last change.
                mQuery = newText
                mRunnable?.let {
                    // restart the delay so only the last change triggers a search
                    mHandler?.removeCallbacks(it)
                    mHandler?.postDelayed(it, 300)
                }
                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // For the home item this still falls through to super after finish.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is chosen from the stored preference before the layout is inflated, so the
        // views take that style.
        if (AppPreference.getInstance().isDarkTheme()) setTheme(R.style.AppTheme_Dark)
        else setTheme(R.style.AppTheme_Light)

        binding = ActivityAddSongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Without a network the screen closes before the handler, runnable, adapter or listeners
        // are set up.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT)
                .show()
            finish()
            return
        }

        mHandler = Handler(Looper.getMainLooper())
        mRunnable = Runnable {
            // The count is taken before clearing, so the removal notice covers every old row.
            val removedCount = arrayList.size
            arrayList.clear()
            binding.mRecyclerView.recycledViewPool.clear()
            songAdapter?.notifyItemRangeRemoved(0, removedCount)
            pageNumber = 0
            // loading is raised so that scrolling during the fresh request adds no page;
            // getSongRequest then brings pageNumber from 0 to 1.
            loading = true
            getSongRequest()
        }
        setAdapter()
        setSearchText()
        // Save converts each picked song with Gson into a JSONObject and collects them in a
        // JSONArray. It returns the array's string under the "array" extra with RESULT_OK.
        binding.mButtonSave.setOnClickListener {
            val json = JSONArray()
            // for every picked song
            for (songData in selectedSongs) {
                val songJsonValue = gson.toJson(songData)
                json.put(JSONObject(songJsonValue))
            }
            // The toast text begins with the number of songs being returned.
            Toast.makeText(this, "${json.length()} \u0434\u0443\u0443 \u0441\u043e\u043d\u0433\u043e\u0433\u0434\u043b\u043e\u043e", Toast.LENGTH_SHORT).show()
            val intent = Intent()
            intent.putExtra("array", json.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
