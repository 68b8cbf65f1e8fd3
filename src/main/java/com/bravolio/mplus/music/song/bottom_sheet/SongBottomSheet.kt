/*
 * Presents a sheet of actions for one song and routes each tap to liking, downloading, deleting,
 * adding to a playlist or opening its album or artist. onCreate reads the song uuid, a
 * source-screen key, a connectivity flag and a type id from the arguments, and onViewCreated then
 * asks the view model for the song. Each song the view model emits fills the header and heart icon
 * and is appended as JSON to jsonArray, which the download and playlist actions read. The source
 * key hides options in onViewCreated, and the literal "phone_song" turns most actions into a
 * toast.
 */
package com.bravolio.mplus.music.song.bottom_sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.artist.activity.ArtistDetailActivity
import com.bravolio.mplus.music.create_playlist.CreatePlaylistBottomSheet
import com.bravolio.mplus.music.databinding.BottomSheetSongOptionBinding
import com.bravolio.mplus.music.download.DownloadWorkManager
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.DeepLink
import com.bravolio.mplus.music.util.dialog.ConfirmDialog
import com.bravolio.mplus.music.util.events.LikeEvent
import com.bravolio.mplus.music.util.events.SongDelete
import com.bravolio.mplus.music.util.extentions.setSongCover
import org.json.JSONArray
import org.json.JSONObject

class SongBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * The factory lambda reads songUUID on first access, which is in onViewCreated after onCreate
     * has set it; an earlier access would build the view model with an empty uuid.
     */
    private val viewModel: SongOptionViewModel by viewModels { SongOptionViewModel.Factory(songUUID) }
    /**
     * Throws if read before onCreateView assigns fragmentView.
     */
    private val binding get() = fragmentView!!
    private var fragmentView: BottomSheetSongOptionBinding? = null
    private var song: NewSong? = null
    /**
     * Each non-null emission adds one entry and nothing here clears it, so download and playlist
     * act on every entry added so far.
     */
    private var jsonArray = JSONArray()
    private var songUUID = ""
    private var mActivity = ""
    /**
     * Taken from the arguments when the sheet opens and not rechecked; false when the argument is
     * missing.
     */
    private var netConnection = false
    /**
     * Passed unchanged to each download request under the "id" key.
     */
    private var typeId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // Argument keys are string resources; a missing uuid, source or id becomes an empty
        // string.
        songUUID = arguments?.getString(getString(R.string.key_song)) ?: ""
        mActivity = arguments?.getString(getString(R.string.key_activity)) ?: ""
        netConnection = arguments?.getBoolean(getString(R.string.key_internet), false)
            ?: false
        typeId = arguments?.getString(getString(R.string.key_id)) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = BottomSheetSongOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getSong(netConnection)
        // Exactly one of delete or download is made visible, depending on whether AudioFile
        // already holds this uuid; the source-screen branch below may hide it again.
        if (AudioFile.getInstance().exist(songUUID))
            binding.mTextViewDelete.visibility = View.VISIBLE
        else
            binding.mTextViewDownload.visibility = View.VISIBLE

        // A source value matching none of these keys leaves every option as set above; search, for
        // example, hides heart, delete and download together.
        when (mActivity) {
            getString(R.string.key_search) -> {
                binding.mTextViewHeart.visibility = View.GONE
                binding.mTextViewDelete.visibility = View.GONE
                binding.mTextViewDownload.visibility = View.GONE
            }
            getString(R.string.key_album) -> {
                binding.mTextViewAlbum.visibility = View.GONE
            }
            getString(R.string.key_artist) -> {
                binding.mTextViewArtist.visibility = View.GONE
            }
            getString(R.string.key_downloads) -> {
                binding.mTextViewHeart.visibility = View.GONE
            }
        }
        viewModel.songLiveData.observe(viewLifecycleOwner, Observer { data: NewSong? ->
            song = data
            binding.mTextViewTitle.text = data?.name
            binding.mTextViewArtistName.text = data?.artist?.name
            val mImageViewCover = binding.mImageViewCover
            mImageViewCover.setSongCover(data?.album?.cover)
            // Only an explicit true shows the red heart; a null song or status shows the outline
            // icon.
            if (data?.status?.isLiked == true) {
                binding.mTextViewHeart.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_heart_red
                    ), null, null, null
                )
            } else
                binding.mTextViewHeart.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_heart
                    ), null, null, null
                )
            // Serialises the field just assigned from data; a song that did not load adds nothing.
            val json = Gson().toJson(song)
            if (song != null) jsonArray.put(JSONObject(json))
        })
        binding.mTextViewHeart.setOnClickListener(this)
        binding.mTextViewAlbum.setOnClickListener(this)
        binding.mTextViewArtist.setOnClickListener(this)
        binding.mTextViewDelete.setOnClickListener(this)
        binding.mTextViewDownload.setOnClickListener(this)
        binding.mTextViewPlaylist.setOnClickListener(this)
    }


    /**
     * Each branch compares the tapped view with a binding view; a view matching none does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.mTextViewHeart ->
                onHeartClicked()


            binding.mTextViewDelete -> {
                // For other sources the confirm dialog is shown and the sheet is dismissed at
                // once, without waiting for the user's answer.
                if (mActivity == "phone_song") Toast.makeText(
                    context,
                    getString(R.string.unavaiblable_in_phone_song),
                    Toast.LENGTH_SHORT
                )
                    .show() else {
                    deleteClicked()
                    dismiss()
                }

            }
            binding.mTextViewDownload ->
                onDownloadClicked()


            binding.mTextViewPlaylist -> {
                onPlaylistClicked()
            }
            binding.mTextViewAlbum ->
                onAlbumClicked()

            binding.mTextViewArtist ->
                onArtistClicked()
        }
    }

    /**
     * The checks run in order: a phone song gets a toast, then no connection gets a toast, and
     * only then does navigation happen, so neither toast case dismisses the sheet.
     */
    private fun onArtistClicked() {
        if (mActivity == "phone_song") {
            Toast.makeText(
                context,
                getString(R.string.unavaiblable_in_phone_song),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        if (!netConnection) {
            Toast.makeText(
                context,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        // From the player or recently played screens the artist screen opens directly with an "id"
        // extra; other sources use the artist's deep link. Both read song, which is null until the
        // view model emits.
        if (mActivity == "player" || mActivity == "recently") {
            context?.let {
                val intent = Intent(it, ArtistDetailActivity::class.java)
                intent.putExtra("id", song?.artist?.id)
                startActivity(intent)
            }
        } else {
            context?.let { DeepLink(it, song?.artist?.deepLink).startActivity() }
        }
        dismiss()
    }

    /**
     * Follows the same order of checks as onArtistClicked, but uses the album's id and deep link.
     */
    private fun onAlbumClicked() {
        if (mActivity == "phone_song") {
            Toast.makeText(
                context,
                getString(R.string.unavaiblable_in_phone_song),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        if (!netConnection) {
            Toast.makeText(
                context,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        if (mActivity == "player" || mActivity == "recently") {
            context?.let {
                val intent = Intent(it, AlbumDetailsActivity::class.java)
                intent.putExtra("id", song?.album?.id)
                startActivity(intent)
            }
        } else {
            context?.let { DeepLink(it, song?.album?.deepLink).startActivity() }
        }
        dismiss()
    }

    /**
     * After the phone-song and connectivity checks, the current liked flag selects unlike or like.
     * Each tap subscribes to a fresh request LiveData.
     */
    private fun onHeartClicked() {
        if (mActivity == "phone_song") {
            Toast.makeText(
                context,
                getString(R.string.unavaiblable_in_phone_song),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        if (!netConnection) {
            Toast.makeText(
                context,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        if (song?.status?.isLiked == true) {
            viewModel.unlikeSongRequest().observe(viewLifecycleOwner, Observer {
                // The emitted value becomes the new liked flag and is sent with the song id
                // through LikeEvent before the sheet closes.
                song?.status?.isLiked = it
                LikeEvent(it, song?.id).subscribe()
                dismiss()
            })
        } else {
            viewModel.likeSongRequest().observe(viewLifecycleOwner, Observer {
                song?.status?.isLiked = it
                LikeEvent(it, song?.id).subscribe()
                dismiss()
            })

        }


    }

    /**
     * Work is queued only while the fragment is attached, but the sheet is dismissed in every case
     * except the phone-song toast.
     */
    private fun onDownloadClicked() {
        if (isAdded) {
            if (mActivity == "phone_song") {
                Toast.makeText(
                    context,
                    getString(R.string.unavaiblable_in_phone_song),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            // There is no netConnection check here; the CONNECTED constraint makes WorkManager
            // hold each request until a network is available.
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            for (i in 0 until jsonArray.length()) {
                val song = Gson().fromJson(jsonArray.optJSONObject(i).toString(), NewSong::class.java)
                // Songs whose file already exists are skipped; each other entry gets its own
                // request carrying the raw JSON, the source key and the type id.
                if (!AudioFile.getInstance().exist(song.uuid)) {
                    val data =
                        Data.Builder().putString("data", jsonArray.optJSONObject(i).toString())
                            .putString("type", mActivity)
                            .putString("id", typeId)
                            .build()

                    val request = OneTimeWorkRequest.Builder(DownloadWorkManager::class.java)
                        .setConstraints(constraints)
                        .setInputData(data)
                        .build()
                    // The fixed unique name with APPEND chains every request after whatever is
                    // already queued under that name, so downloads run one after another instead
                    // of replacing each other.
                    WorkManager.getInstance(requireContext())
                        .enqueueUniqueWork("MyEnqueueWorks", ExistingWorkPolicy.APPEND, request)
                        .result
                }
            }
        }
        dismiss()
    }

    private fun onPlaylistClicked() {
        // The cast throws if the host activity is not an AppCompatActivity. jsonArray is passed
        // even when it is empty because the song never loaded.
        val activity = activity as AppCompatActivity
        CreatePlaylistBottomSheet.newInstance(jsonArray)
            .show(activity.supportFragmentManager, "CreatePlaylistBottomSheet")
        dismiss()
    }

    /**
     * Nothing happens if the fragment is no longer attached to an activity. Tapping outside closes
     * the dialog because cancelable is true.
     */
    private fun deleteClicked() {
        activity?.let {
            val dialog = ConfirmDialog(it)
            dialog.cancelable = true
            dialog.setNoText(getString(R.string.no))
            dialog.setYesText(getString(R.string.yes))
            dialog.setDesc(getString(R.string.are_you_sure_about_delete))
            // The stored file goes, and the deletion is broadcast through SongDelete; ids may be
            // null if the song never loaded.
            dialog.onYesButton {
                song?.uuid?.let { AudioFile.getInstance().delete(it) }
                val delete = SongDelete(song?.id, song?.uuid)
                delete.subscribe()
            }
            // "No" calls dismiss on the sheet, which onClick has normally dismissed already.
            dialog.onNoButton {
                dismiss()
            }
            dialog.create()?.show()
        }
    }


    companion object {
        /**
         * The bundle must use the string-resource keys that onCreate reads; absent keys fall back
         * to empty strings or false.
         */
        fun newInstance(bundle: Bundle): SongBottomSheet {
            val dialog = SongBottomSheet()
            dialog.arguments = bundle
            return dialog
        }
    }
}
