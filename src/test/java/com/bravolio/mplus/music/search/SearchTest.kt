/*
 * Opens search from the feed's search icon and checks keyword suggestions, a query's top results,
 * the tab screens with their page-2 requests, taps that start other activities, the subscription
 * check on song options, and empty results. Every test starts through search, which signs in,
 * launches MainActivity, taps the icon and holds until the search view and the "folk" keyword
 * show. The helpers work on the SearchFragment in mFrameLayoutContent: shown collects visible
 * texts, tap clicks the nearest clickable view around a visible text, and type writes into the
 * search field.
 */
package com.bravolio.mplus.music.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.artist.activity.ArtistDetailActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.search.home.SearchHomeFragment
import com.bravolio.mplus.music.search.song.SongSearchFragment
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost

/** Search, from the feed's search icon. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SearchTest {

    /**
     * Read by the tests for the request log.
     */
    private val server = AppHost.server()

    /** The feed for a new user, then the search icon. */
    private fun search(email: String, days: Int = 0): AppHost {
        AppHost.signInMember(email, days)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        // The icon is looked up in a wait first, because the feed may not have laid it out yet.
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewSearch) != null }
        host.top().findViewById<View>(R.id.mImageViewSearch).performClick()
        // "folk" is one of the keyword suggestions, so the screen is filled before the test goes
        // on.
        host.waitFor { host.top().findViewById<View>(R.id.mCustomSearchView) != null && "folk" in host.shown() }
        return host
    }

    /**
     * The cast fails if the content frame holds another fragment, or none.
     */
    private fun AppHost.screen(): SearchFragment =
        (top() as MainActivity).supportFragmentManager.findFragmentById(R.id.mFrameLayoutContent) as SearchFragment

    /** The texts the search screen shows. */
    private fun AppHost.shown(): List<String> = ArrayList<String>().also { collect(screen().requireView(), it) }

    private fun collect(view: View, out: MutableList<String>) {
        // A view that is not VISIBLE is skipped together with all its children, so shown lists
        // only texts in view.
        if (view.visibility != View.VISIBLE) return
        // Blank texts are left out; after the field is cleared, the query no longer appears in the
        // list.
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        // EditText is left out, so the typed query never matches a tap target.
        if (view is TextView && view !is EditText && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun AppHost.tap(text: String) {
        var view = find(screen().requireView(), text) ?: throw AssertionError("no $text in ${shown()}")
        // Walks up from the matched text to the nearest clickable view, the text itself included,
        // and clicks that.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /**
     * Sets the text of the edit field at child 0 of the search view; the query tests expect that
     * alone to start a search.
     */
    private fun AppHost.type(text: String) {
        (screen().requireView().findViewById<ViewGroup>(R.id.mCustomSearchView).getChildAt(0) as EditText).setText(text)
    }

    private fun AppHost.opened(): Intent = shadowOf(top()).nextStartedActivity

    /**
     * A tapped keyword gives top results. The song header opens the song tab with its page-2
     * request. Songs, albums and artists each open their screen, and back closes the search.
     */
    @Test
    fun keywordsThenAQuerysTopResultsThenEachTabPagedAndTapsOpenThem() {
        val host = search("search-all@tunebox.example")
        assertTrue(host.shown().containsAll(listOf("Nomin Sky", "rock", "Blue Hour", "folk")))

        host.tap("Nomin Sky")
        host.waitFor { "Morning Sun" in host.shown() }
        val screen = host.screen()
        // The tapped keyword is copied into the search field.
        assertEquals("Nomin Sky", screen.requireView().findViewById<ViewGroup>(R.id.mCustomSearchView).let { (it.getChildAt(0) as EditText).text.toString() })
        // Exactly one SearchHomeFragment holds the top results.
        assertEquals(1, screen.childFragmentManager.fragments.count { it is SearchHomeFragment })
        assertTrue(host.shown().containsAll(listOf("First Light", "City Lights", "Paper Boats", "Night Bus")))
        // Open Road is not among this query's top results.
        assertFalse(host.shown().contains("Open Road"))

        // the home's song header opens the song tab (OnFragment)
        screen.requireView().findViewById<View>(R.id.mTextViewSongs).performClick()
        // singleOrNull: the song tab replaced the home, leaving one child fragment.
        host.waitFor { screen.childFragmentManager.fragments.singleOrNull() is SongSearchFragment && "Night Bus" in host.shown() }
        val songs = host.shown()
        // Paper Boats shows once even after page 2 is requested.
        assertEquals(1, songs.count { it == "Paper Boats" })
        // Page 2 with page size 15 for the query, with brackets and space URL-encoded.
        assertTrue(server.requests().contains("GET /api/music-app/songs?query=Nomin%20Sky&page%5Bnumber%5D=2&page%5Bsize%5D=15"))
        host.tap("Paper Boats")
        val player = host.opened()
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        // The tapped song's id arrives as the key_song_uuid string extra.
        assertEquals("5a1c0e2e-0002-4a00-9000-000000000002", player.getStringExtra(host.top().getString(R.string.key_song_uuid)))

        // The album tab is found by its label from string resources.
        host.tap(host.top().getString(R.string.album))
        host.waitFor { "City Lights" in host.shown() }
        host.tap("City Lights")
        val album = host.opened()
        assertEquals(AlbumDetailsActivity::class.java.name, album.component!!.className)
        assertEquals(2, album.getIntExtra("id", 0))

        host.tap("Уран бүтээлч")
        // The artist tab must request its page 2 for the query.
        host.waitFor { server.requests().contains("GET /api/music-app/artists:search?query=Nomin%20Sky&page%5Bnumber%5D=2&page%5Bsize%5D=15") }
        host.tap("Nomin Sky")
        assertEquals(ArtistDetailActivity::class.java.name, host.opened().component!!.className)

        // back closes the search
        screen.requireView().findViewById<View>(R.id.mImageButtonBack).performClick()
        // After back, the search fragment is no longer added.
        host.waitFor { !screen.isAdded }
    }

    /**
     * With days left at 0, the song options button opens SubscribeActivity.
     */
    @Test
    fun songOptionsWithoutASubscriptionOpenTheSubscribeScreen() {
        val host = search("search-free@tunebox.example")
        host.tap("rock")
        host.tap("Дуу")
        host.waitFor { "Highway Nine" in host.shown() }
        host.screen().requireView().findViewById<View>(R.id.mImageButtonOption).performClick()
        assertEquals(SubscribeActivity::class.java.name, host.opened().component!!.className)

    }

    /**
     * With 30 days, the same button opens the song sheet.
     */
    @Test
    fun aSubscribersSongOptionsOpenTheSongSheet() {
        val member = search("search-member@tunebox.example", days = 30)
        member.tap("rock")
        member.tap("Дуу")
        member.waitFor { "Highway Nine" in member.shown() }
        // The song tab is the only child fragment, and the sheet is looked up in its own child
        // manager.
        val songs = member.screen().childFragmentManager.fragments.single()
        member.screen().requireView().findViewById<View>(R.id.mImageButtonOption).performClick()
        member.waitFor { songs.childFragmentManager.findFragmentByTag("SongOptionBottomSheet") != null }
    }

    /**
     * A query with no matches, then a cleared field, leave only labels and headers on screen,
     * while the search button shows only when there is text.
     */
    @Test
    fun aQueryWithoutMatchesOrAnEmptyQueryShowsEmptyLists() {
        val host = search("search-none@tunebox.example")
        val button = host.screen().requireView().findViewById<View>(R.id.mImageButtonSearch)
        host.type("zzz")
        // An exact list: any result item would fail it, so only the query, the tab labels and the
        // section headers are visible.
        host.waitFor { host.shown() == listOf("zzz", "Дуу", "Цомог", "Уран бүтээлч", "Цомог", "Уран бүтээлч", "Дуу") }
        assertEquals(View.VISIBLE, button.visibility)
        host.tap("Дуу")
        // On the song tab, only the query and the tab labels remain.
        host.waitFor { host.shown() == listOf("zzz", "Дуу", "Цомог", "Уран бүтээлч") }

        host.type("")
        host.waitFor { host.shown() == listOf("Дуу", "Цомог", "Уран бүтээлч", "Цомог", "Уран бүтээлч", "Дуу") }
        // With the field empty, the search button is hidden.
        assertEquals(View.GONE, button.visibility)
        // Clearing the field still sends a search request with an empty query.
        host.waitFor { server.requests().contains("GET /api/music-app/search?query=") }
    }
}
