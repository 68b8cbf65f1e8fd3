/*
 * Lets the user follow artists from a paged, searchable list and, once enough are chosen, returns
 * RESULT_OK with a signed_in extra. Every change to the search text is sent to the view model, and
 * its artistResult paging data is fed into FollowArtistAdapter. Taps on a row come back through
 * setList, which sends a follow or unfollow request, keeps the artist id in a local list and flips
 * the row's followed flag. After each tap the count text and the continue button are refreshed
 * from the size of that list.
 */
package com.bravolio.mplus.music.artist.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.activity.viewModels
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.artist.adapter.FollowArtistAdapter
import com.bravolio.mplus.music.artist.util.NewArtist
import com.bravolio.mplus.music.artist.view_model.ArtistViewModel
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityFollowArtistsBinding
import com.bravolio.mplus.music.search.util.SearchLoadStateAdapter
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference

class FollowArtistsActivity : BaseActivity() {

    private lateinit var binding: ActivityFollowArtistsBinding
    private val viewModel: ArtistViewModel by viewModels()
    private var mAdapter: FollowArtistAdapter? = null
    /**
     * Holds the ids followed on this screen. Only its size counts toward the five needed to
     * continue, not artists already marked as followed in the loaded data.
     */
    private val list = arrayListOf<Int?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark_NoActionbar)
        } else {
            setTheme(R.style.AppTheme_Light_NoActionbar)
        }
        binding = ActivityFollowArtistsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter is created here before artistResult is observed, so it exists when the first
        // page arrives.
        setViews()
        binding.mCustomSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                this@FollowArtistsActivity.hideKeyboard()
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                // A null query is sent as an empty string. Returning false leaves the SearchView's
                // default handling in place.
                viewModel.searchArtist(p0 ?: "")
                return false
            }

        })

        // The progress bar is hidden on the first non-null result. Each result is handed to the
        // paging adapter, which is tied to this activity's lifecycle.
        viewModel.artistResult.observe(this@FollowArtistsActivity, {
            it?.let {
                binding.mProgressBar.visibility = View.GONE
            }
            mAdapter?.submitData(lifecycle, it)
        })
    }

    private fun setViews() {
        mAdapter = FollowArtistAdapter { artist, position ->
            setList(artist, position)

        }
        binding.mRecyclerViewGenre.adapter =
            mAdapter?.withLoadStateFooter(
                SearchLoadStateAdapter()
            )
        // The list is empty at this point, so the count starts at 0.
        binding.mTextViewCount.text = getString(R.string.artist_limit, list.size)
        binding.mButtonContinue.apply {
            setOnClickListener {
                // Closing, dismissing and cancelling the dialog all call finishSuccess.
                SuccessDialog(this@FollowArtistsActivity).apply {
                    cancelable = true
                    setDesc(getString(R.string.thanks_for_follow_artists))
                    setButtonText(getString(R.string.close))
                    onClose {
                        finishSuccess()
                    }
                    onDismissListener {
                        finishSuccess()
                    }
                    onCancelListener {
                        finishSuccess()
                    }
                    create().show()
                }
            }
            // The button stays unclickable until the fifth follow, and turns unclickable again if
            // the count drops below five (set after setOnClickListener, which makes it clickable).
            isSelected = list.size >= 5
            isClickable = list.size >= 5
        }
    }

    private fun finishSuccess() {
        val intent = Intent().apply { putExtra("signed_in", true) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setList(artist: NewArtist, position: Int) {

        if (artist.status?.isFollowed == true) {
            // This searches for the artist's id. An artist shown as followed whose id is not in
            // the list (for example one followed before this screen) matches nothing, so no
            // request is sent and its flag stays as it is.
            for (i in 0 until list.size) {
                if (list[i] == artist.id) {
                    list.removeAt(i)
                    unFollowRequest(artist)
                    mAdapter?.let {
                        // The item's flag is changed in place, and notifyItemChanged below rebinds
                        // that row.
                        it.snapshot().items[position].status?.isFollowed = false
                    }
                    break
                }
            }
        } else {
            // A null id is added to the list as null but sent to the request as 0. If this is the
            // fifth id, the continue button becomes selected and clickable.
            followRequest(artist)
            list.add(artist.id)
            mAdapter?.let {
                it.snapshot().items[position].status?.isFollowed = true
            }
        }
        binding.mTextViewCount.text = getString(R.string.artist_limit, list.size)
        binding.mButtonContinue.apply {
            isSelected = list.size >= 5
            isClickable = list.size >= 5
        }
        mAdapter?.notifyItemChanged(position)
    }

    private fun followRequest(artist: NewArtist) {
        // The result is ignored because the observer is empty.
        viewModel.followArtistRequest(artist.id ?: 0).observe(
            this@FollowArtistsActivity,
            {})
    }

    private fun unFollowRequest(artist: NewArtist) {
        viewModel.unfollowArtistRequest(artist.id ?: 0).observe(
            this@FollowArtistsActivity,
            {})
    }

    /**
     * The cant_go_back toast replaces back navigation only when the intent's "from" extra equals
     * "MainActivity".
     */
    override fun onBackPressed() {
        // From the start the choice must be made: back stays here with a toast.
        if (intent.getStringExtra("from") == "MainActivity")
            Toast.makeText(
                this,
                getString(R.string.cant_go_back),
                Toast.LENGTH_SHORT
            ).show()
        else super.onBackPressed()
    }
}
