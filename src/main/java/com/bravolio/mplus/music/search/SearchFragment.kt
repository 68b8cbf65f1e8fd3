/*
 * Hosts a search screen whose body is one child fragment at a time: keyword suggestions, a search
 * home, or song, album or artist results, all placed in one container by the child fragment
 * manager. Each switch sets the three tab selections (at most one on), removes every other tracked
 * child with synchronous transactions and then adds the wanted one, so the nullable fields mirror
 * which child is attached. The text in the search view is kept in mQuery and handed to whichever
 * result child is built next. EventBus events can set the query or jump straight to a tab.
 * Listeners are wired in onViewCreated, which always starts on the keyword screen.
 */
package com.bravolio.mplus.music.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentSearchBinding
import com.bravolio.mplus.music.search.album.AlbumSearchFragment
import com.bravolio.mplus.music.search.artist.ArtistSearchFragment
import com.bravolio.mplus.music.search.home.SearchHomeFragment
import com.bravolio.mplus.music.search.keyword.KeywordFragment
import com.bravolio.mplus.music.search.song.SongSearchFragment
import com.bravolio.mplus.music.search.util.OnFragment
import com.bravolio.mplus.music.search.util.OnSearch
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.AppPreference
import org.greenrobot.eventbus.Subscribe

@Suppress("PrivatePropertyName")
class SearchFragment : BaseFragment(), View.OnClickListener {

    /**
     * Latest text from the search view or a search event; it starts empty and may become null when
     * the view reports null text. Each tab switch passes it into the new child's arguments.
     */
    private var mQuery: String? = ""
    /**
     * Each field holds the child currently attached for that screen, or null once it is removed; a
     * field still set for a child that is no longer added is replaced on the next add.
     */
    private var mSearchHomeFragment: SearchHomeFragment? = null
    private var mAlbumSearchFragment: AlbumSearchFragment? = null
    private var mSongSearchFragment: SongSearchFragment? = null
    private var mArtistSearchFragment: ArtistSearchFragment? = null
    private var mKeywordFragment: KeywordFragment? = null

    /**
     * Set in onCreateView; any method that touches it before then fails as an uninitialized
     * lateinit.
     */
    private lateinit var binding: FragmentSearchBinding

    private fun addAlbumFragment(q: String?) {
        // Adds only when no album child is attached, so a repeat call with a new query keeps the
        // existing list and its old arguments instead of rebuilding it.
        if (mAlbumSearchFragment == null || !mAlbumSearchFragment!!.isAdded) {
            val bundle = Bundle()
            // The result children read the query under the literal key q, while the search home
            // reads it under the key_query string resource.
            bundle.putString("q", q)
            val fragment = AlbumSearchFragment.newInstance(bundle)
            addFragment(fragment)
            mAlbumSearchFragment = fragment
        }
    }

    private fun addArtistFragment(q: String?) {
        if (mArtistSearchFragment == null || !mArtistSearchFragment!!.isAdded) {
            val bundle = Bundle()
            bundle.putString("q", q)
            val fragment = ArtistSearchFragment.newInstance(bundle)
            addFragment(fragment)
            mArtistSearchFragment = fragment
        }
    }

    /**
     * Every child goes into the same container, so the remove steps before each add keep only one
     * result screen visible.
     */
    private fun addFragment(fragment: Fragment) {
        val ft = childFragmentManager.beginTransaction()
        ft.add(R.id.mFrameLayoutFragment, fragment)
        // commitNow applies the add before returning, so isAdded is already true when the caller
        // stores the field.
        ft.commitNow()
    }

    private fun addKeywordFragment() {
        if (mKeywordFragment == null || !mKeywordFragment!!.isAdded) {
            val fragment = KeywordFragment()
            addFragment(fragment)
            mKeywordFragment = fragment
        }
    }

    private fun addSearchHome(q: String?) {
        if (mSearchHomeFragment == null || !mSearchHomeFragment!!.isAdded) {
            val bundle = Bundle()
            bundle.putString(getString(R.string.key_query), q)
            val fragment = SearchHomeFragment.newInstance(bundle)
            addFragment(fragment)
            mSearchHomeFragment = fragment
        }
    }

    private fun addSongFragment(q: String?) {
        if (mSongSearchFragment == null || !mSongSearchFragment!!.isAdded) {
            val bundle = Bundle()
            bundle.putString("q", q)
            val fragment = SongSearchFragment.newInstance(bundle)
            addFragment(fragment)
            mSongSearchFragment = fragment
        }
    }

    /**
     * Marks only the album tab selected, then detaches every other child before adding the album
     * list; the song and artist handlers follow the same pattern.
     */
    private fun albumClicked(q: String?) {
        binding.mTextViewAlbum.isSelected = true
        binding.mTextViewSong.isSelected = false
        binding.mTextViewArtist.isSelected = false
        removeSearchHome()
        removeSongFragment()
        removeArtistFragment()
        removeKeywordFragment()
        addAlbumFragment(q)
    }

    private fun artistClicked(q: String?) {
        binding.mTextViewSong.isSelected = false
        binding.mTextViewAlbum.isSelected = false
        binding.mTextViewArtist.isSelected = true
        removeSearchHome()
        removeSongFragment()
        removeAlbumFragment()
        removeKeywordFragment()
        addArtistFragment(q)
    }

    private fun setOnClickListener() {
        binding.mImageButtonBack.setOnClickListener(this)
        binding.mTextViewSong.setOnClickListener(this)
        binding.mTextViewAlbum.setOnClickListener(this)
        binding.mTextViewArtist.setOnClickListener(this)
    }

    /**
     * Clears the field only when the child is attached; an unattached instance stays referenced
     * but is skipped by the add check.
     */
    private fun removeAlbumFragment() {
        if (mAlbumSearchFragment != null) {
            if (mAlbumSearchFragment!!.isAdded) {
                removeFragment(mAlbumSearchFragment!!)
                mAlbumSearchFragment = null
            }
        }
    }

    private fun removeArtistFragment() {
        if (mArtistSearchFragment != null) {
            if (mArtistSearchFragment!!.isAdded) {
                removeFragment(mArtistSearchFragment!!)
                mArtistSearchFragment = null
            }
        }
    }


    private fun removeKeywordFragment() {
        if (mKeywordFragment != null) {
            if (mKeywordFragment!!.isAdded) {
                removeFragment(mKeywordFragment!!)
                mKeywordFragment = null
            }
        }
    }

    private fun removeFragment(f: Fragment) {
        val ft = childFragmentManager.beginTransaction()
        ft.remove(f)
        // Synchronous, so the container is already empty when the add that follows runs.
        ft.commitNow()
    }

    private fun removeSearchHome() {
        if (mSearchHomeFragment != null) {
            if (mSearchHomeFragment!!.isAdded) {
                removeFragment(mSearchHomeFragment!!)
                mSearchHomeFragment = null
            }
        }
    }

    private fun removeSongFragment() {
        if (mSongSearchFragment != null) {
            if (mSongSearchFragment!!.isAdded) {
                removeFragment(mSongSearchFragment!!)
                mSongSearchFragment = null
            }
        }
    }

    /**
     * Shows the search home for the stored query with no tab selected; reached from submit, a
     * search event or a second click on the tab that is already selected.
     */
    private fun searchHome() {
        binding.mTextViewSong.isSelected = false
        binding.mTextViewAlbum.isSelected = false
        binding.mTextViewArtist.isSelected = false
        removeArtistFragment()
        removeAlbumFragment()
        removeSongFragment()
        removeKeywordFragment()
        addSearchHome(mQuery)
    }

    private fun setKeywordFragment() {
        binding.mTextViewSong.isSelected = false
        binding.mTextViewAlbum.isSelected = false
        binding.mTextViewArtist.isSelected = false
        removeArtistFragment()
        removeAlbumFragment()
        removeSongFragment()
        removeSearchHome()
        addKeywordFragment()
    }

    private fun songClicked(q: String?) {
        binding.mTextViewSong.isSelected = true
        binding.mTextViewAlbum.isSelected = false
        binding.mTextViewArtist.isSelected = false
        removeArtistFragment()
        removeAlbumFragment()
        removeSearchHome()
        removeKeywordFragment()
        addSongFragment(q)
    }

    @Suppress("DEPRECATION")
    override fun onClick(view: View) {
        // Back removes this fragment from the activity's manager with a slide animation; commit is
        // asynchronous, and nothing happens when no activity is attached.
        if (view == binding.mImageButtonBack) {
            activity?.let {
                val ft = it.supportFragmentManager.beginTransaction()
                ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                ft.remove(this@SearchFragment)
                ft.commit()
            }
        } else if (view == binding.mTextViewSong) {
            // A click on the tab that is already selected returns to the search home; otherwise
            // that tab's list opens with the current query. For example, song then song again ends
            // on the search home with every tab cleared.
            if (binding.mTextViewSong.isSelected) {
                searchHome()
            } else {
                songClicked(mQuery)
            }

        } else if (view == binding.mTextViewAlbum) {
            if (binding.mTextViewAlbum.isSelected) {
                searchHome()
            } else {
                albumClicked(mQuery)
            }

        } else if (view == binding.mTextViewArtist) {
            if (binding.mTextViewArtist.isSelected) {
                searchHome()
            } else {
                artistClicked(mQuery)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Paired with the unregister in onDestroy, so the two bus handlers below receive events
        // for the fragment's whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    @Suppress("unused")
    fun onFragment(fragment: OnFragment) {
        // Opens the named tab with the event's own query and leaves mQuery unchanged; any name
        // other than artist, song or album is ignored.
        when (fragment.name) {
            "artist" -> {
                artistClicked(fragment.query)
            }
            "song" -> {
                songClicked(fragment.query)
            }
            "album" -> {
                albumClicked(fragment.query)
            }
        }
    }

    @Subscribe
    fun onSearch(onSearch: OnSearch) {
        // Stores the event's query, copies it into the search view without submitting it, and
        // switches to the search home.
        mQuery = onSearch.query
        binding.mCustomSearchView.setQuery(mQuery, false)
        searchHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListener()
        // The first screen after the view is created is always the keyword fragment, with every
        // tab deselected. Children restored by the child manager after recreation are not
        // tracked, so they are removed first.
        if (savedInstanceState != null) {
            childFragmentManager.fragments
                .filter { it.id == R.id.mFrameLayoutFragment }
                .forEach { removeFragment(it) }
        }
        setKeywordFragment()
        val isDark = AppPreference.getInstance().isDarkTheme()

        // The hint colour follows the app theme, white text on the dark theme and a near-black one
        // otherwise, wrapped around the localized search string.
        if (isDark) {
            binding.mCustomSearchView.queryHint = HtmlCompat.fromHtml(
                "<font color = #ffffff> " + getString(R.string.search) + " </font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.mCustomSearchView.queryHint = HtmlCompat.fromHtml(
                "<font color = #0f0f0f> " + getString(R.string.search) + " </font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        binding.mCustomSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // On submit the keyboard is hidden and focus cleared before switching to the
                // search home; returning false leaves the SearchView's default submit handling in
                // place.
                mQuery = query
                hideKeyboard()
                binding.mCustomSearchView.clearFocus()
                searchHome()
                // The submitted text is then wrapped in an OnSearch event, as each text change
                // below also is.
                OnSearch(query).subscribe()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke updates mQuery, so a later tab click searches the text as typed
                // even if it was never submitted.
                mQuery = newText
                // The search button shows only for non-null text that is not blank. Null text
                // always hides it.
                binding.mImageButtonSearch.visibility =
                    if (newText != null && newText.isNotBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                OnSearch(newText).subscribe()
                return false
            }

        })
    }
}
