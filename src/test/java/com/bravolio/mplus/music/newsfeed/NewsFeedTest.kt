/*
 * Drives MainActivity's home feed under Robolectric for a member signed in through AppHost, and
 * checks what the feed's RecyclerView shows and what its taps start. Each test starts through feed
 * or start, which launch MainActivity and hold until two known item texts appear. row finds a feed
 * row by matching a TextView's exact text anywhere in it, through shows. opened reads the next
 * activity Robolectric recorded as started from the top activity. The AppHost server is read after
 * the taps for its likes and request log, so the tests check both the screen and what was sent.
 */
package com.bravolio.mplus.music.newsfeed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.artist.activity.ArtistDetailActivity
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.playlist.PlaylistEditActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost

/** The Home tab's feed of server components, from the start, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2600dp")
class NewsFeedTest {

    /**
     * Read by the tests for its recorded requests and per-user likes; the playlist test also seeds
     * a playlist into it before the app starts.
     */
    private val server = AppHost.server()

    /**
     * Signs in before launching, so the feed loads for that account; days goes straight to
     * signInMember, 0 by default and 30 in the like test.
     */
    private fun feed(email: String, days: Int = 0): AppHost {
        AppHost.signInMember(email, days)
        return start()
    }

    /** The start, until the feed's components show their items. */
    private fun start(): AppHost {
        // A plain ACTION_MAIN intent, so MainActivity opens on its default screen and not through
        // a deep link.
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        // Waits for a like-card text and a mix item text, so a test begins only once component
        // items have loaded, not just the row headers.
        host.waitFor { host.texts().containsAll(listOf("Do you like this song?", "Nomin Sky - Paper Boats")) }
        return host
    }

    /**
     * Looked up again on each call, so it follows whichever activity is on top.
     */
    private fun AppHost.list() = top().findViewById<RecyclerView>(R.id.newsFeedRecycler)

    /** The feed row that shows [text]. */
    private fun AppHost.row(text: String): View {
        val list = list()
        // Scans only the list's attached children, so a row that is not laid out is not found.
        for (i in 0 until list.childCount) if (shows(list.getChildAt(i), text)) return list.getChildAt(i)
        // The message lists every on-screen text, to show what the feed held instead.
        throw AssertionError("no feed row shows $text: ${texts()}")
    }

    /**
     * Depth-first, and true as soon as any TextView in the subtree matches exactly, so "City
     * Lights" does not match "New album: City Lights"; other leaf views never match.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** The link the last tap opened: the activity it started. */
    private fun AppHost.opened(): Intent = shadowOf(top()).nextStartedActivity

    /**
     * One feed with every component type: first the texts of each type, then the artist slider and
     * the total row count, then one tap each on an artist card, an album, the mixes play button
     * and a link-list entry.
     */
    @Test
    fun feedShowsEveryComponentTypeWithItsItemsAndTapsOpenTheirLinks() {
        val host = feed("feed-all@tunebox.example")
        val texts = host.texts()
        // banner-slider, like-card, mix-slider, product-slider, event-card, play-card, playlist, link-list
        for (text in listOf("New album: City Lights", "Try the Road Mix", "Do you like this song?", "Morning Sun",
                "Mixes", "Nomin Sky - Paper Boats", "New albums", "Open Road", "Live night", "First Light",
                "Playlists", "Editor's Picks", "Browse", "City Lights"))
            // The message includes all on-screen texts, so a missing item can be compared at once.
            assertTrue("$text in $texts", texts.contains(text))
        // special-slider: its artists as images; the unknown type as an empty row
        val artists = host.row("Follow them").findViewById<RecyclerView>(R.id.mRecyclerView)
        // The nested artist list fills after its row appears, so the test holds until its adapter
        // reports six artists.
        host.waitFor { artists.adapter!!.itemCount == 6 }
        // Eleven items in the outer feed adapter.
        assertEquals(11, host.list().adapter!!.itemCount)

        host.click("Live night")
        // Each opened() call takes the next started intent, so every check must follow its own
        // tap, in order.
        assertEquals(ArtistDetailActivity::class.java.name, host.opened().component!!.className)
        host.click("Open Road")
        val album = host.opened()
        assertEquals(AlbumDetailsActivity::class.java.name, album.component!!.className)
        // The album id travels as the int extra "id"; the default of 0 makes a missing extra fail
        // the check.
        assertEquals(3, album.getIntExtra("id", 0))
        host.row("Mixes").findViewById<View>(R.id.mImageViewPlay).performClick()
        assertEquals(PlayerActivity::class.java.name, host.opened().component!!.className)
        // a link-list row opens its album
        host.row("Browse").findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(1).performClick()
        val listed = host.opened()
        assertEquals(AlbumDetailsActivity::class.java.name, listed.component!!.className)
        // The second entry, index 1, of the link-list opens album 2, distinct from album 3 opened
        // above.
        assertEquals(2, listed.getIntExtra("id", 0))
    }

    /**
     * With 30 days, the heart likes and then unlikes the card's song with a POST and then a
     * DELETE. X and the dismiss mark only switch local views. Play opens the player on that song.
     */
    @Test
    fun likeCardLikesAndUnlikesItsSongOnTheServerDismissesLocallyAndPlays() {
        val email = "feed-like@tunebox.example"
        val host = feed(email, 30)
        val card = host.row("Do you like this song?")
        card.findViewById<View>(R.id.mImageViewHeart).performClick()
        // The song id is taken from the server's likes, not written in, and reused for the request
        // paths and the player check.
        host.waitFor { server.likes(email, "songs").size == 1 }
        val liked = server.likes(email, "songs")
        assertTrue(server.requests().contains("POST /api/music-app/song-follows/${liked[0]}/like"))
        // The red view shows the liked state on the card itself.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.mImageViewRed).visibility)

        card.findViewById<View>(R.id.mImageViewHeart).performClick()
        host.waitFor { server.likes(email, "songs").isEmpty() }
        assertTrue(server.requests().contains("DELETE /api/music-app/song-follows/${liked[0]}/like"))

        // X dismisses the card on the device only; the dismiss mark brings it back
        card.findViewById<View>(R.id.mImageViewEks).performClick()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.mImageViewBlack).visibility)
        // After X, the black view shows and the heart hides; no server request is checked here.
        assertEquals(View.GONE, card.findViewById<View>(R.id.mImageViewHeart).visibility)
        card.findViewById<View>(R.id.mImageViewDismiss).performClick()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.mImageViewHeart).visibility)

        // play opens the player on the card's song, first in its queue
        AppHost.playableMedia(60_000)
        // playableMedia(60_000) is called just before, so the player has media to start.
        card.findViewById<View>(R.id.mImageViewPlay).performClick()
        host.waitFor { host.top() is PlayerActivity }
        // The song reaches the player as a string extra whose key is the key_song_uuid resource.
        assertEquals(liked[0], host.top().intent.getStringExtra(host.top().getString(R.string.key_song_uuid)))
        // and its song's details come (they set the player's buttons), so none lands in the next test
        host.waitFor { MediaStorage.getInstance().playingSongId() == liked[0] && host.top().findViewById<View>(R.id.mImageViewNext).hasOnClickListeners() }
    }

    /**
     * A playlist seeded on the server before launch must show in the own-playlists row and in
     * LibraryDatabase, and not in the Playlists row. Its plus button must open
     * PlaylistEditActivity to create a playlist.
     */
    @Test
    fun ownPlaylistsComeThroughTheLocalDatabaseOthersFromTheLinkAndPlusOpensCreation() {
        val email = "feed-playlists@tunebox.example"
        AppHost.server()
        // Sign-in and addPlaylist both come before start, so the playlist exists when the feed
        // first loads.
        AppHost.signInMember(email, 0)
        server.addPlaylist(email, "Road Trip")
        val host = start()

        // Waits for the playlist's name, not only the row header.
        host.waitFor { shows(host.row("Your playlists"), "Road Trip") }
        val own = host.row("Your playlists")
        var stored = false
        // The query runs on a new thread that is joined at once, so the test blocks until the
        // query returns and stored is set before the assert.
        Thread { stored = LibraryDatabase.getInstance().playlist().select().any { it.name == "Road Trip" } }.apply { start(); join() }
        assertTrue(stored)
        val others = host.row("Playlists")
        assertTrue(shows(others, "Editor's Picks") && !shows(others, "Road Trip"))

        own.findViewById<View>(R.id.mImageViewPlus).performClick()
        val create = host.opened()
        assertEquals(PlaylistEditActivity::class.java.name, create.component!!.className)
        // The "type" extra must be "create".
        assertEquals("create", create.getStringExtra("type"))
    }

    /**
     * Rebinding the whole feed must redraw its data-link items without new requests: the count of
     * requests to the two counted component paths must not change across notifyDataSetChanged.
     */
    @Test
    fun dataLinkItemsShowAgainFromTheCacheWhenTheFeedIsBoundAnew() {
        val host = feed("feed-cache@tunebox.example")
        // Lets the first load finish, so the baseline count is stable.
        host.settle(800)
        // the like card's and the mixes' items: the cache answers without asking the server again
        val asked = { server.requests().count { it.startsWith("GET /components/102") || it.startsWith("GET /components/103") } }
        // asked recounts the request log on each call; before holds the count after the first
        // load.
        val before = asked()
        // songs, mixes and artists share item ids; each component keeps its own cached items
        host.list().adapter!!.notifyDataSetChanged()
        // Gives the rebound rows time to ask for data, if they were going to.
        host.settle(800)
        val texts = host.texts()
        assertTrue(texts.toString(), texts.contains("Do you like this song?") && texts.contains("Nomin Sky - Paper Boats"))
        // Still six artists after the rebind, so the slider got its own items back and not another
        // component's.
        assertEquals(6, host.row("Follow them").findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
        // An equal count means no new request for those components.
        assertEquals(before, asked())
    }
}
