/*
 * Adds a set of songs, passed as a JSON array string, to a playlist chosen from a bottom sheet.
 * onCreate parses the array from the "json" argument that newInstance stores. The sheet lists the
 * playlists from the activity-scoped view model, and tapping one inserts the songs through the
 * view model, shows a toast and dismisses. The plus button or the create row instead opens
 * PlaylistEditActivity in "create" mode with the same JSON.
 */
package com.bravolio.mplus.music.create_playlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.create_playlist.adapter.CreatePlaylistAdapter
import com.bravolio.mplus.music.create_playlist.view_model.CreatePlaylistViewModel
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.BottomSheetCreatePlaylistBinding
import com.bravolio.mplus.music.playlist.PlaylistEditActivity
import org.json.JSONArray

class CreatePlaylistBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; any earlier access throws.
     */
    private lateinit var binding: BottomSheetCreatePlaylistBinding
    /**
     * Scoped to the host activity, so the same view model instance is shared with that activity
     * and its other fragments.
     */
    private val viewModel by activityViewModels<CreatePlaylistViewModel>()
    /**
     * Starts empty and is replaced from the arguments in onCreate, before any click can use it.
     */
    private var jsonArray = JSONArray()

    /**
     * The adapter's click callback hands over the tapped playlist row.
     */
    private val mAdapter = CreatePlaylistAdapter { playlistTable ->
        addSongToExisting(playlistTable)
    }

    private fun addSongToExisting(playlistTable: PlaylistTable) {
        viewModel.insertSong(jsonArray, playlistTable)

        Toast.makeText(
            context,
            getString(R.string.success),
            Toast.LENGTH_SHORT
        ).show()

        this.dismiss()
    }

    /**
     * If the fragment is detached, context is null, so no activity starts, but the sheet is still
     * dismissed.
     */
    private fun createNewPlaylist() {
        context?.let {
            val intent = Intent(it, PlaylistEditActivity::class.java).apply {
                putExtra("json", jsonArray.toString())
                putExtra("type", "create")
            }

            it.startActivity(intent)
        }

        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to "[]", an empty array; a malformed string makes the
        // JSONArray constructor throw JSONException.
        jsonArray = JSONArray(arguments?.getString("json") ?: "[]")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            BottomSheetCreatePlaylistBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mRecyclerView.adapter = mAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched after that.
        viewModel.getPlaylists.observe(this.viewLifecycleOwner) {
            // The text view is hidden only for a non-null empty list.
            if (it != null && it.isEmpty()) binding.mTextView.visibility = View.GONE

            mAdapter.submitList(it)
        }

        binding.mImageButtonPlus.setOnClickListener {
            createNewPlaylist()
        }

        binding.mLinearLayoutCreate.setOnClickListener {
            createNewPlaylist()
        }
    }

    companion object {
        /**
         * Stores the array as a string under "json", which onCreate parses back.
         */
        fun newInstance(jsonArray: JSONArray): CreatePlaylistBottomSheet {
            return CreatePlaylistBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("json", jsonArray.toString())
                }
            }
        }
    }
}
