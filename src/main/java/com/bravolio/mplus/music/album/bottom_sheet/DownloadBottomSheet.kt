/*
 * Shows a pickable list of songs passed in as JSON, and hands the picked songs back to the host as
 * a JSON array string for download or delete. onAttach requires the host context to implement
 * OnListener. onCreate parses the argument string into Song objects in mPlaylist. onViewCreated
 * wires the buttons and builds the CheckAdapter over that same list. The adapter callback and the
 * check-all button both edit jsonArray and refresh the "picked of total" count. In playlist mode
 * the download button is greyed out and made non-clickable.
 */
package com.bravolio.mplus.music.album.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.adapter.CheckAdapter
import com.bravolio.mplus.music.databinding.DownloadSelectionBottomSheetBinding
import com.bravolio.mplus.music.song.Song

import org.json.JSONArray

class DownloadBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(bundle: Bundle): DownloadBottomSheet {
            val fragment = DownloadBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnListener {
        fun onMultiDownload(jsonString: String)
        fun onMultiDelete(jsonString: String)
    }

    private lateinit var listener: OnListener
    private var fragmentView: DownloadSelectionBottomSheetBinding? = null
    private val binding get() = fragmentView!!
    private var mTitle: String = ""
    private var isPlaylist: Boolean = false
    /**
     * State of the check-all toggle only; it is not derived from the per-song checks.
     */
    private var isChecked: Boolean = false
    /**
     * Picked songs as JSON objects; its string form is what the listener receives.
     */
    private var jsonArray = JSONArray()
    private val mPlaylist = ArrayList<Song>()
    private var mAdapter: CheckAdapter? = null
    /**
     * Total song count, used as the second number in the count text.
     */
    private var mSize: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with a ClassCastException if the host does not implement
        // OnListener.
        listener = context as? OnListener
            ?: throw ClassCastException("$context must implement OnListener.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Get Arguments */
        mTitle = arguments?.getString(getString(R.string.key_title)) ?: ""
        isPlaylist = arguments?.getBoolean(getString(R.string.key_is_playlist)) ?: false
        // The value must be JSON array text, because the JSONArray constructor throws on anything
        // else.
        val songJsonArray = arguments?.getString(getString(R.string.key_playlist)) ?: ""
        val songsArrayJson = JSONArray(songJsonArray)
        mSize = songsArrayJson.length()

        /* Initialize Playlist */
        for (i in 0 until songsArrayJson.length()) {
            val song = Song.Builder()
                .setFromJSONObject(songsArrayJson.getJSONObject(i))
                .build()
            mPlaylist.add(song)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = DownloadSelectionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after super has written to it, so nothing from this fragment is
        // carried in it; onCreate rebuilds the fields from the arguments.
        outState.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.text = mTitle
        // Starts at 0 picked, for example 0 of 12.
        binding.sizeTextView.text = getString(R.string.album_song_count, 0, mSize)
        binding.mImageButtonCheck.setOnClickListener(this)
        binding.mImageButtonDelete.setOnClickListener(this)
        binding.mImageButtonPlaylist.setOnClickListener(this)
        binding.mImageButtonDownload.setOnClickListener(this)
        if (isPlaylist) {
            binding.mImageButtonDownload.isClickable = false
            binding.mImageButtonDownload.setImageResource(R.drawable.ic_download_gray_ww)
        }
        setAdapter()
    }

    override fun onClick(v: View?) {
        // Delete fires even with nothing picked, sending "[]". Download is sent only when at least
        // one song is picked. Both then dismiss.
        if (v == binding.mImageButtonCheck) checkAll()
        else if (v == binding.mImageButtonPlaylist) launchPlaylistActivity()
        else if (v == binding.mImageButtonDelete) {
            listener.onMultiDelete(jsonArray.toString())
            dismiss()
        } else {
            if (v == binding.mImageButtonDownload) {
                if (jsonArray.length() > 0) listener.onMultiDownload(jsonArray.toString())
                dismiss()
            }
        }
    }

    /**
     * Flips on the isChecked flag rather than on the songs' states. Picking every row by hand
     * leaves the flag false, so the next press checks all again.
     */
    private fun checkAll() {
        /* If checked, unchecked all */
        /* If not checked, checked all */
        if (isChecked) {
            /* Uncheck All */
            for (i in mPlaylist.indices) {
                mPlaylist[i].isChecked = false
            }
            isChecked = false
            jsonArray = JSONArray()
        } else {
            /* Check All */
            jsonArray = JSONArray()
            for (i in mPlaylist.indices) {
                mPlaylist[i].isChecked = true
                jsonArray.put(mPlaylist[i].toJSONObject())
            }
            isChecked = true
        }
        binding.sizeTextView.text =
            getString(R.string.album_song_count, jsonArray.length(), mSize)
        // The adapter shares mPlaylist, so a full refresh redraws every row with its new isChecked
        // value.
        mAdapter?.notifyDataSetChanged()
    }

    private fun setAdapter() {
        /* Set Adapter */
        mAdapter = CheckAdapter(mPlaylist, object : CheckAdapter.OnListener {
            // position indexes mPlaylist. Checking appends that song's JSON. Unchecking removes
            // stored entries whose "uuid" matches the song's uuid.
            override fun onClick(position: Int, isChecked: Boolean) {
                if (isChecked) {
                    val jsonObject = mPlaylist[position].toJSONObject()
                    jsonArray.put(jsonObject)
                } else {
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val uuid = jsonObject?.optString("uuid") ?: ""
                        if (mPlaylist[position].uuid == uuid) {
                            jsonArray.remove(i)
                        }
                    }
                }
                binding.sizeTextView.text =
                    getString(R.string.album_song_count, jsonArray.length(), mSize)
            }
        })
        binding.mRecyclerView.adapter = mAdapter
    }

    private fun launchPlaylistActivity() {}
}
