/*
 * Runs the screen for creating or editing a playlist. onCreate reads the uuid, type and JSON song
 * list from the intent. setViews then loads the stored playlist and the category list from the
 * view model. The user picks a category, name, privacy and songs, and savePlaylist builds a
 * PlaylistTable, either syncing it online or adding it to the local database. The fields
 * jsonArray, selectedActivities, playlistPrivacy and playlistUuid carry state between these steps,
 * and the options menu offers a confirmed delete that returns a result extra.
 */
package com.bravolio.mplus.music.playlist

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.database.tables.PlaylistActivity
import com.bravolio.mplus.music.database.tables.PlaylistPublisher
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.ActivityMixEditBinding
import com.bravolio.mplus.music.playlist.adapter.CategoryAdapter
import com.bravolio.mplus.music.playlist.view_model.PlaylistEditViewModel
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.dialog.ConfirmDialog
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.extentions.getCurrentDate
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import org.json.JSONArray

class PlaylistEditActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set from the "type" extra, or "" when the extra is absent; only the value "create" makes
     * savePlaylist build a fresh detail deep link, and any other value reuses the one stored on
     * playlistTable.
     */
    private var creationType: String? = null
    /**
     * Category for the saved playlist: set by a tap in onActivityClick, by the loaded playlist, or
     * picked at random in savePlaylist; its cover and title go into the saved record.
     */
    private var selectedActivities: PlaylistActivity? = null
    /**
     * Latest playlist delivered by getPlaylist; savePlaylist reads only its deepLink, and only
     * when not creating.
     */
    private var playlistTable: PlaylistTable? = null
    private val viewModel by viewModels<PlaylistEditViewModel>()
    private val userPreference = UserPreference.getInstance()
    /**
     * Song list sent on save; it starts from the "json" extra, and its length is shown as the song
     * count.
     */
    private var jsonArray = JSONArray()
    /**
     * Kept in step with the switch by its change listener and by onClick; PUBLIC until one of them
     * changes it.
     */
    private var playlistPrivacy: String = PUBLIC
    /**
     * Never null once onCreate has run, because a missing "uuid" extra is replaced with a
     * generated id.
     */
    private var playlistUuid: String? = null

    private lateinit var binding: ActivityMixEditBinding

    /**
     * The lambda forwards the tapped row's position and item to onActivityClick.
     */
    private var mAdapter: CategoryAdapter = CategoryAdapter { position, item ->
        onActivityClick(position, item)
    }

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * is started.
     */
    private val mStartActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK &&
                result.data?.hasExtra("array") == true
            ) {
                // Replaces the list rather than merging: if AddSongActivity returns 3 songs, the
                // count shows 3 even if 5 were held before.
                jsonArray = JSONArray(result.data?.getStringExtra("array"))
                binding.mTextViewSongCount.text =
                    getString(R.string.playlist_song_count, jsonArray.length())
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the binding is inflated, so the inflated views use the chosen theme.
        if (AppPreference.getInstance().isDarkTheme()) setTheme(R.style.AppTheme_Dark)
        else setTheme(R.style.AppTheme_Light)

        binding = ActivityMixEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing uuid means a new playlist whose id is the user id, an underscore, then a
        // random UUID; for user id 42 that is "42_" followed by the UUID.
        playlistUuid = if (intent?.getStringExtra("uuid") == null) {
            "${userPreference.id}_${UUID.randomUUID()}"
        } else intent?.getStringExtra("uuid")

        creationType = intent.getStringExtra("type") ?: ""
        // With no "json" extra the list starts empty and the count shows 0.
        jsonArray = JSONArray(intent.getStringExtra("json") ?: "[]")
        setViews()
        setOnClickListener()
    }

    /**
     * The delete item uses a TextView as its action view, so its own click listener calls
     * deletePlaylist; onOptionsItemSelected handles only home.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_playlist_option, menu)
        val menuDelete = menu.findItem(R.id.menu_delete)
        val margin10 = this.resources.getDimensionPixelSize(R.dimen.margin_10dp)
        val margin12 = this.resources.getDimensionPixelSize(R.dimen.margin_12dp)

        val textview = TextView(this).apply {
            text = getString(R.string.delete)
            setPadding(margin12, margin10, margin12, margin10)
            setTextAppearance(android.R.style.TextAppearance_Material_Widget_ActionBar_Menu)
            setOnClickListener {
                deletePlaylist()
            }
        }
        // If the menu has no such item, the safe call leaves no delete action.
        menuDelete?.actionView = textview
        return true
    }

    /**
     * The delete request is sent only from the yes button; choosing no just closes the dialog.
     */
    private fun deletePlaylist() {
        ConfirmDialog(this).apply {
            cancelable = true
            setDesc(getString(R.string.are_you_sure_about_delete))
            setNoText(getString(R.string.no))
            setYesText(getString(R.string.yes))
            onYesButton {
                requestDelete()
            }
            onNoButton {
                /*no action need*/
            }
        }.create().show()
    }

    private fun requestDelete() {
        // Each value emitted while the activity is active goes to onDeleteResult.
        viewModel.deletePlaylist(playlistUuid).observe(this) {
            onDeleteResult(it)
        }
    }

    private fun onDeleteResult(s: String?) {
        // Only the success string finishes the screen with the "playlist_delete" extra; any other
        // value, including null, leaves the screen open with no message.
        if (s == getString(R.string.key_success)) {
            val intent = Intent().apply {
                putExtra("playlist_delete", "playlist_delete")
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // Returns true for every item, though only home does anything.
        return true
    }

    private fun setViews() {
        binding.mTextViewSongCount.text =
            getString(R.string.playlist_song_count, jsonArray.length())

        // A null table, as for a new uuid, leaves the default name, privacy and category
        // untouched.
        viewModel.getPlaylist(playlistUuid).observe(this) { table ->
            table?.let {
                playlistTable = table
                binding.mEditTextName.setText(it.name)
                // The switch starts on (public); turning it off here runs the change listener
                // below, which sets playlistPrivacy to PRIVATE.
                binding.mRMSwitchVisibilityType.isChecked = it.privacy == "public"
                // Shows the category title here, while a tap in onActivityClick shows the
                // category's description instead.
                binding.mTextViewDesc.text = it.playlistActivity?.title
                selectedActivities = it.playlistActivity
            }
        }

        // LiveData delivers to the observer above only once the activity is started, so this
        // listener is already attached by then.
        binding.mRMSwitchVisibilityType.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.mTextViewPrivacy.text = getString(R.string.mix_public)
                playlistPrivacy = PUBLIC
            } else {
                binding.mTextViewPrivacy.text = getString(R.string.mix_private)
                playlistPrivacy = PRIVATE
            }
        }

        binding.mViewPager.adapter = mAdapter

        // Connectivity is read once, at this call, and passed to the view model.
        viewModel.getActivities(isNetworkAvailable()).observe(this) {
            mAdapter.submitList(it)
        }
    }

    /**
     * Overwrites any typed name with the formatted title built from the user name and the category
     * title.
     */
    private fun onActivityClick(position: Int, activity: PlaylistActivity) {
        binding.mTextViewDesc.text = activity.description
        binding.mEditTextName.setText(
            getString(
                R.string.playlist_title,
                userPreference.name,
                activity.title
            )
        )
        // With 4 rows and a tap on position 2, row 2 becomes selected, rows 0, 1 and 3 are
        // cleared, and every row is redrawn.
        mAdapter.currentList.forEachIndexed { index, playlistActivity ->
            if (position == index) {
                selectedActivities = playlistActivity
                playlistActivity.isSelected = true
            } else mAdapter.currentList[index].isSelected = false
            mAdapter.notifyItemChanged(index)
        }
        mAdapter.notifyItemChanged(position)
    }

    override fun onClick(view: View) {
        // Compares by identity to tell which of the three registered views was clicked.
        when {
            // Tapping anywhere on the theme layout flips the switch, and the text and privacy are
            // set to the same values the change listener would give.
            view === binding.mFragmentLayoutTheme -> {
                if (binding.mRMSwitchVisibilityType.isChecked) {
                    binding.mTextViewPrivacy.text = getString(R.string.mix_private)
                    playlistPrivacy = PRIVATE
                    binding.mRMSwitchVisibilityType.isChecked = false
                } else {
                    binding.mTextViewPrivacy.text = getString(R.string.mix_public)
                    playlistPrivacy = PUBLIC
                    binding.mRMSwitchVisibilityType.isChecked = true
                }
            }

            view === binding.mTextViewAddSong -> {
                // The chosen songs come back through mStartActivityForResult.
                mStartActivityForResult.launch(Intent(this, AddSongActivity::class.java))
            }

            view === binding.mButtonSave -> {
                savePlaylist()
            }
        }
    }

    private fun setOnClickListener() {
        binding.mButtonSave.setOnClickListener(this)
        binding.mTextViewAddSong.setOnClickListener(this)
        binding.mFragmentLayoutTheme.setOnClickListener(this)
    }

    private fun savePlaylist() {
        // No category picked: fall back to a random one
        if (selectedActivities == null) {
            // randomOrNull() gives null on an empty list, so saving before the categories have
            // loaded leaves the category unset when nothing is selected.
            selectedActivities = mAdapter.currentList.randomOrNull()
        }
        // A blank name falls back to the user name, a space and the category title.
        val name =
            if (binding.mEditTextName.text.isNullOrBlank()) "${userPreference.name} ${selectedActivities?.title}"
            else {
                binding.mEditTextName.text.toString()
            }

        val deeplink: String? =
            if (creationType == "create") generateDeepLink(playlistUuid) else {
                playlistTable?.deepLink
            }
        // Built for both creating and editing, from the same id as the record.
        val playerDeepLink = "mmusic://q?view=player&type=playlists&id=$playlistUuid"

        val publisher = PlaylistPublisher(
            userPreference.id, null, userPreference.name,
            userPreference.personalId, null, null, userPreference.cover
        )

        // This local value shadows the playlistTable field, so the loaded playlist stays
        // unchanged.
        val playlistTable = PlaylistTable(
            null, null, name, playlistUuid,
            selectedActivities?.cover, deeplink, null,
            playlistPrivacy, getCurrentDate(), false, playerDeepLink,
            selectedActivities, null, publisher
        )
        // Online, success shows only when the sync emits 1. Offline, the record is added and
        // success shows at once, without waiting for a result.
        if (isNetworkAvailable()) {
            viewModel.syncPlaylist(jsonArray, playlistTable).observe(this) {
                if (it == 1) {
                    successDialog(selectedActivities?.cover)
                } else {
                    Toast.makeText(this, "Fail", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            viewModel.addDatabase(jsonArray, playlistTable)
            successDialog(selectedActivities?.cover)
        }
    }

    private fun successDialog(coverUrl: String?) {
        // The cover download starts before the dialog, and every way of closing the dialog
        // finishes the activity.
        downloadImage(coverUrl)
        SuccessDialog(this).apply {
            setDesc(getString(R.string.success))
            setButtonText(getString(R.string.close))
            onClose {
                finish()
            }
            onDismissListener {
                finish()
            }
            onCancelListener {
                finish()
            }
        }.create().show()
    }

    private fun generateDeepLink(uuid: String?) =
        "mmusic://q?view=detail&type=playlists&id=$uuid"

    /**
     * Saves the cover as "<playlistUuid>.jpg" under the app's image destination, so saving again
     * with the same uuid replaces the file.
     */
    private fun downloadImage(coverUrl: String?) {
        Glide.with(this).asBitmap().load(coverUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    try {
                        val file = File(AudioFile.getInstance().imageDestination)
                        val imagePathStr =
                            file.absolutePath + File.separator + "${playlistUuid.toString()}.jpg"
                        val out = FileOutputStream(imagePathStr)
                        // Quality 100 is the highest JPEG setting.
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                        out.close()
                    } catch (e: IOException) {
                        // A write error is only printed; the success dialog has already been
                        // shown.
                        e.printStackTrace()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    /*no implement*/
                }
            })
    }

    companion object {
        /**
         * The literal matches the "public" string that setViews compares against when loading a
         * stored playlist.
         */
        private const val PUBLIC = "public"
        private const val PRIVATE = "private"
    }
}
