/*
 * Lets the user tick several songs from a list passed in the launching intent as a JSON array,
 * then delete, download or add the ticked songs to a playlist. Ticks reach a JSONArray of song
 * objects, either from the adapter's per-row callback or from the select-all toggle, and setTitle
 * reads that array to show the count and light the action buttons. Downloads become WorkManager
 * jobs in one named chain, after which the screen closes. While the activity is started, download
 * events from EventBus are mapped to list rows through songKeys, which keeps song ids in the same
 * order as playlist.
 */
package com.bravolio.mplus.music.download

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.adapter.CheckAdapter
import com.bravolio.mplus.music.base.BaseMediaActivity
import com.bravolio.mplus.music.create_playlist.CreatePlaylistBottomSheet
import com.bravolio.mplus.music.databinding.ActivityMultiSelectionBinding
import com.bravolio.mplus.music.download.events.DownloadCompleted
import com.bravolio.mplus.music.download.events.DownloadFailed
import com.bravolio.mplus.music.download.events.DownloadPending
import com.bravolio.mplus.music.download.events.Downloading
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.dialog.ConfirmDialog
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.MediaStorage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * Acts as its own click listener for the four bottom action bars, and routes each one to a handler
 * by comparing the clicked view.
 */
class MultiSelectionActivity : BaseMediaActivity(), View.OnClickListener {

    private lateinit var binding: ActivityMultiSelectionBinding

    /**
     * Read from intent extras in onCreate and passed unchanged into every download job as "type"
     * and "id"; empty when the extra is absent.
     */
    private var type: String = ""
    private var typeId: String = ""

    /**
     * Tracks only the select-all toggle and is flipped only by checkAll; ticking every row by hand
     * leaves it false.
     */
    private var isChecked = false

    /**
     * playlist and songKeys are filled together in setArrayList, so index i in both refers to the
     * same song; the event handlers rely on this to turn a song id into a row position.
     */
    private val playlist = arrayListOf<Song>()
    private val songKeys = arrayListOf<Int>()

    /**
     * Holds the current selection as song JSON objects, and its length is the selection count;
     * checkAll replaces it outright rather than editing it.
     */
    private lateinit var jsonArray: JSONArray
    private var mAdapter: CheckAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is applied before the layout is inflated so the inflated views pick it up.
        if (AppPreference.instance.isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else {
            setTheme(R.style.AppTheme_Light)
        }
        jsonArray = JSONArray()

        binding = ActivityMultiSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_chevron_down_26dp))
        }

        title = intent.getStringExtra(getString(R.string.key_title))
        type = intent?.getStringExtra(getString(R.string.key_type)) ?: ""
        typeId = intent?.getStringExtra(getString(R.string.key_id)) ?: ""


        // Attaches the adapter and then loads the songs from the intent into playlist.
        setAdapter()

        binding.mLinearLayoutDelete.setOnClickListener(this)
        binding.mLinearLayoutCheck.setOnClickListener(this)
        binding.mLinearLayoutDownload.setOnClickListener(this)
        binding.mLinearLayoutPlaylist.setOnClickListener(this)
    }

    private fun setAdapter() {
        mAdapter = CheckAdapter(playlist, object : CheckAdapter.OnListener {
            override fun onClick(position: Int, check: Boolean) {
                // A tick appends the song's JSON, and an untick removes the entry whose "uuid"
                // matches. For example, ticking rows 0 and 3 gives two entries, and unticking row
                // 0 then leaves only row 3's entry.
                if (check) {
                    jsonArray.put(playlist[position].toJSONObject())
                } else {
                    for (i in 0 until jsonArray.length()) {
                        val object1 = jsonArray.optJSONObject(i)
                        val uuid = object1?.optString("uuid") ?: ""
                        if (playlist[position].uuid == uuid) {
                            jsonArray.remove(i)
                        }
                    }
                }
                // Runs after every change so the title count and button highlights follow the
                // selection.
                setTitle()
            }
        })

        binding.mRecyclerView.adapter = mAdapter

        setArrayList()
    }

    private fun setArrayList() {
        val string = intent.getStringExtra(getString(R.string.key_playlist))

        // A missing extra is parsed as an empty array, which leaves the list empty.
        val jsonArray = JSONArray(string ?: "[]")
        for (i in 0 until jsonArray.length()) {
            val song = Song.Builder().setFromJSONObject(jsonArray.getJSONObject(i)).build()
            playlist.add(song)
            songKeys.add(song.id)
        }
    }

    /**
     * Calcuate select count
     */
    private fun setTitle() {
        // The selection size drives both the title text and which buttons are lit.
        val select = jsonArray.length()
        // With nothing selected, the screen's original title comes back and all six action views
        // are unlit.
        if (0 == select) {
            title = intent.getStringExtra(getString(R.string.key_title))

            binding.mTextViewDelete.isSelected = false
            binding.mTextViewDownload.isSelected = false
            binding.mImageButtonDelete.isSelected = false
            binding.mImageButtonDownload.isSelected = false
            binding.mTextViewPlaylist.isSelected = false
            binding.mImageButtonPlaylist.isSelected = false
        } else {
            title = getString(R.string.song_selected, jsonArray.length())

            // For the phone-song list, delete and download are never lit, because both handlers
            // refuse that list.
            if (intent.getStringExtra(getString(R.string.key_title)) != getString(R.string.phone_song)) {
                for (i in 0 until jsonArray.length()) {
                    val song = Song.Builder().setFromJSONObject(jsonArray.optJSONObject(i)).build()
                    // A selected song already stored locally lights delete, and one not stored
                    // lights download, so a mixed selection lights both.
                    if (AudioFile.instance.exist(song.uuid)) {
                        binding.mTextViewDelete.isSelected = true
                        binding.mImageButtonDelete.isSelected = true
                    } else {
                        binding.mTextViewDownload.isSelected = true
                        binding.mImageButtonDownload.isSelected = true
                    }
                }
            }


            // Adding to a playlist is allowed for any non-empty selection, phone songs included.
            binding.mTextViewPlaylist.isSelected = true
            binding.mImageButtonPlaylist.isSelected = true
        }
    }

    /**
     * Toggle selection of all songs
     */
    private fun checkAll() {
        // When already toggled on, unticks every song and empties the selection.
        if (isChecked) {
            for (i in playlist.indices) {
                playlist[i].isChecked = false
            }

            isChecked = false
            binding.mImageButtonSelect.isSelected = false
            jsonArray = JSONArray()
        } else {
            // The array is rebuilt from scratch so songs that were already ticked are not added a
            // second time.
            jsonArray = JSONArray()
            for (i in playlist.indices) {
                playlist[i].isChecked = true
                jsonArray.put(playlist[i].toJSONObject())
            }

            binding.mImageButtonSelect.isSelected = true
            isChecked = true
        }

        setTitle()
        // Every row's check state may have changed, so the whole list is refreshed.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Confirm dialog if user wants to delete this item
     */
    private fun showConfirmDialog() {
        // Delete, download and playlist all refuse an empty selection with the same toast.
        if (jsonArray.length() == 0) {
            Toast.makeText(this, "Дуу сонгоогүй байна шүү", Toast.LENGTH_SHORT).show()
            return
        }

        // Deleting is refused for the phone-song list.
        if (intent.getStringExtra(getString(R.string.key_title)) == getString(R.string.phone_song)) {
            Toast.makeText(this, getString(R.string.unavaiblable_in_phone_song), Toast.LENGTH_SHORT).show()
        } else {
            val dialog = ConfirmDialog(this)
            dialog.cancelable = true
            dialog.setNoText(getString(R.string.no))
            dialog.setYesText(getString(R.string.yes))
            dialog.setDesc(getString(R.string.are_you_sure_about_delete))
            // deleteClicked runs once per selected song, and each call sets the result and calls
            // finish.
            dialog.onYesButton {
                for (i in 0 until jsonArray.length()) {
                    val song = Song.Builder().setFromJSONObject(jsonArray.optJSONObject(i)).build()
                    deleteClicked(song.uuid)
                }
            }

            dialog.onNoButton {

            }

            val alertDialog = dialog.create()

            // The dialog is shown only while the activity is not finishing.
            runOnUiThread {
                if (!isFinishing) {
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * Delete clicked
     * @param uuid
     */
    private fun deleteClicked(uuid: String) {
        // If the playing song is being deleted, playback is stopped and the custom delete action
        // is sent before the file is removed.
        if (uuid == MediaStorage.instance.playingSongId()) {
            stop()
            sendCustomAction(getString(R.string.key_action_item_delete), null)
        }

        AudioFile.instance.delete(uuid)

        // The "delete" extra with RESULT_OK tells the caller that songs were removed.
        val intent = Intent()
        intent.putExtra("delete", "delete")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun downloadClicked() {
        if (jsonArray.length() == 0) {
            Toast.makeText(this, "Дуу сонгоогүй байна шүү", Toast.LENGTH_SHORT).show()
            return
        }

        if (intent.getStringExtra(getString(R.string.key_title)) == getString(R.string.phone_song)) {
            Toast.makeText(this, getString(R.string.unavaiblable_in_phone_song), Toast.LENGTH_SHORT).show()
            return
        }

        // Each job waits until a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        for (i in 0 until jsonArray.length()) {
            val song = Song.Builder().setFromJSONObject(jsonArray.optJSONObject(i)).build()
            // Songs already on disk are skipped, so only missing ones are queued; each job carries
            // the song's JSON plus the screen's type and id.
            if (!AudioFile.instance.exist(song.uuid)) {
                val inputData = Data.Builder()
                    .putString("data", jsonArray.optJSONObject(i).toString())
                    .putString("type", type)
                    .putString("id", typeId)
                    .build()

                val downloadWork: OneTimeWorkRequest = OneTimeWorkRequest.Builder(DownloadWorkManager::class.java)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()


                // Every request joins one named chain with APPEND_OR_REPLACE, so downloads run one
                // after another in the order they were queued rather than in parallel, and later
                // selections queue behind work already waiting under that name.
                WorkManager.getInstance(this).beginUniqueWork("MyEnqueueWorks", ExistingWorkPolicy.APPEND_OR_REPLACE, downloadWork).enqueue()
            }
        }

        // The screen closes right after queueing, and progress continues in the workers.
        finish()
    }

    private fun launchPlaylistActivity() {
        if (jsonArray.length() == 0) {
            Toast.makeText(this, "Дуу сонгоогүй байна шүү", Toast.LENGTH_SHORT).show()
            return
        }

        // The whole current selection is handed to the bottom sheet as one JSON array.
        CreatePlaylistBottomSheet.newInstance(jsonArray)
            .show(supportFragmentManager, "CreatePlaylistBottomSheet")
    }

    /**
     * The vertical exit animation applies to every close, including the home button, delete and
     * download.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.activity_open_exit_vertical,
            R.anim.activity_close_exit_vertical
        )
    }

    override fun onMediaControllerPrepared() {
    }


    override fun onMediaMetaChanged(metadata: Song) {
    }

    override fun onPlaybackState(isPlaying: Boolean, isOpen: Boolean) {
    }

    override fun onClick(view: View?) {
        if (view == binding.mLinearLayoutCheck) {
            checkAll()
        } else if (view == binding.mLinearLayoutDelete) {
            showConfirmDialog()
        } else if (view == binding.mLinearLayoutDownload) {
            downloadClicked()
        } else if (view == binding.mLinearLayoutPlaylist) {
            launchPlaylistActivity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button closes the screen, and the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ASYNC mode runs this on a background thread, so the row refresh is posted to the UI thread;
     * the row is found through songKeys by the event's song id.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onPending(downloadPending: DownloadPending) {
        // With an empty list there is no row to update, so the event is ignored.
        if (playlist.size > 0) {
            val position = songKeys.indexOf(downloadPending.songId)
            val song = playlist[position]
            song.isPending = true
            runOnUiThread { mAdapter?.notifyItemChanged(position) }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onDownloading(downloading: Downloading) {
        if (playlist.size > 0) {
            val position = songKeys.indexOf(downloading.songId)
            val song = playlist[position]
            song.isPending = false
            // A progress event clears the pending flag and stores the percentage on the song for
            // its row to draw.
            song.downloadPercent = downloading.progress
            runOnUiThread { mAdapter?.notifyItemChanged(position) }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onCompleted(completed: DownloadCompleted) {
        if (playlist.size > 0) {
            val position = songKeys.indexOf(completed.songId)
            val song = playlist[position]
            song.isPending = false
            // Completion resets the percentage to 0 and clears pending, so the row stops showing
            // progress.
            song.downloadPercent = 0

            runOnUiThread { mAdapter?.notifyItemChanged(position) }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onFailed(failed: DownloadFailed) {
        if (playlist.size > 0) {
            val position = songKeys.indexOf(failed.songId)
            val song = playlist[position]
            song.isPending = false
            // Failure resets the row the same way as completion.
            song.downloadPercent = 0

            runOnUiThread {
                mAdapter?.notifyItemChanged(position)
                // Failure also shows a warning dialog on the UI thread together with the row
                // refresh.
                showWarningDialog(getString(R.string.download_failed_message), getString(R.string.close), true)
            }
        }
    }
}
