/*
 * Lets the user pick genres to follow, requiring at least three before continuing. The view model
 * supplies the genres, and those already followed seed the id list. Each tap toggles an id in that
 * list through onFollow, while setList mirrors the change in the item status, the counter text and
 * the continue button. Continue sends the id list to the view model. On success it either moves on
 * to artist selection or refreshes data and closes, depending on the launching screen.
 */
package com.bravolio.mplus.music.genre

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.artist.activity.FollowArtistsActivity
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityGenreBinding
import com.bravolio.mplus.music.genre.adapter.FollowGenreAdapter
import com.bravolio.mplus.music.genre.util.NewGenre
import com.bravolio.mplus.music.util.events.DataRefresh
import com.bravolio.mplus.music.util.preferences.AppPreference

class FollowGenreActivity : BaseActivity(), FollowGenreAdapter.OnListener {

    private lateinit var binding: ActivityGenreBinding
    private val viewModel: FollowGenreViewModel by viewModels()
    private val mAdapter = FollowGenreAdapter(this)
    private var genres = ArrayList<NewGenre>()
    /**
     * Ids of the genres currently chosen; its size drives the counter and the three-genre minimum.
     */
    private val list = ArrayList<Int>()

    private fun setList(bool: Boolean, position: Int) {

        //change item status
        genres[position].status.run {
            // A genre with a null status is left unchanged, but the item is still redrawn.
            this?.isFollowed = bool
        }
        mAdapter.notifyItemChanged(position)

        //set count
        binding.mTextViewCount.text = getString(R.string.genre_limit, list.size)

        //set button
        binding.mButtonContinue.apply {
            // For example, two chosen ids keep the button unselected and unclickable; choosing a
            // third enables it.
            if (list.size >= 3) {
                isSelected = true
                isClickable = true
            } else {
                isSelected = false
                isClickable = false
            }
        }
    }

    override fun onBackPressed() {
        // From the start the choice must be made: back stays here with a toast.
        if (intent.getStringExtra("from") == "MainActivity")
            Toast.makeText(this, getString(R.string.cant_go_back), Toast.LENGTH_SHORT).show()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //set theme... dark or light
        if (AppPreference.getInstance().isDarkTheme())
            setTheme(R.style.AppTheme_Dark_NoActionbar)
        else
            setTheme(R.style.AppTheme_Light_NoActionbar)

        binding = ActivityGenreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mRecyclerViewGenre.adapter = mAdapter

        //set default count and count text
        binding.mTextViewCount.text = getString(R.string.genre_limit, list.size)

        //when user click on button
        binding.mButtonContinue.setOnClickListener {
            viewModel.postLikeGenres(list).observe(this@FollowGenreActivity) {
                if (it) {
                    // When launched from MainActivity, the flow continues to artist selection and
                    // passes the same from marker on.
                    if (intent.getStringExtra("from") == "MainActivity") {
                        val intent = Intent(this, FollowArtistsActivity::class.java)
                        intent.putExtra("from", "MainActivity")
                        startActivity(intent)
                        finish()
                    } else {
                        Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show()
                        // Posts a DataRefresh event before closing.
                        DataRefresh().subscribe()
                        finish()
                    }
                }
            }
        }
        // setOnClickListener made it clickable: not until three genres are chosen
        binding.mButtonContinue.isClickable = false

        viewModel.getGenres().observe(this) {
            // Keeps the observed list so setList and later taps index the same genres the adapter
            // shows.
            genres = it as ArrayList<NewGenre>
            genres.apply {
                for (i in 0 until size) {
                    //if genre liked by user.... follow that genre
                    this[i].status.run {
                        if (this?.isFollowed == true) {
                            list.add(this@apply[i].id!!)
                            setList(true, i)
                        }
                    }
                }
            }
            mAdapter.submitList(it)
        }
    }

    override fun onFollow(genre: NewGenre, position: Int) {
        for (i in 0 until list.size) {
            // A found id means the genre was already chosen: it is removed, and the return skips
            // the add below.
            if (list[i] == genre.id) {
                list.removeAt(i)
                setList(false, position)
                return
            }
        }
        // No match was found, so this tap chooses the genre.
        list.add(genre.id!!)
        setList(true, position)
    }
}
