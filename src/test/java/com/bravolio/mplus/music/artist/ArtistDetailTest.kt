/*
 * Robolectric tests of the artist page. One test opens an artist from the feed and checks follow
 * and unfollow, the playback gate for a top song, and opening one of the artist's albums. Another
 * checks that tapping a top song again after a different one switches playback back to it. The
 * last test covers closing without an id or a network, and a follow the server refuses, which
 * leaves the button unchanged.
 */
package com.bravolio.mplus.music.artist

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.artist.activity.ArtistDetailActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class ArtistDetailTest {

    @Test
    fun artistFromTheFeed() {
        val email = "artist-open@tunebox.example"
        val server = AppHost.server()
        AppHost.signInMember(email, 0)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        // The banner sits at feed position 4, which exists only once more than four items have
        // loaded. It is scrolled to because only laid-out rows can be found and clicked.
        host.waitFor { (host.top().findViewById<RecyclerView>(R.id.newsFeedRecycler)?.adapter?.itemCount ?: 0) > 4 }
        host.top().findViewById<RecyclerView>(R.id.newsFeedRecycler).scrollToPosition(4)
        host.waitFor("Live night")
        host.click("Live night")
        // Waits for the artist's name, description, section title, album and both top songs.
        host.waitFor { host.top() is ArtistDetailActivity && host.texts().containsAll(listOf("Blue Hour Trio", "Piano, bass and drums.", "Шилдэг дуунууд", "Late Set", "Blue Hour", "Midnight Walk")) }
        val artist = host.top() as ArtistDetailActivity

        // follow, then unfollow: the server keeps it, the button shows it
        val follow = artist.findViewById<TextView>(R.id.mTextViewLike)
        follow.performClick()
        // Artist id 4 is the one the second test launches directly.
        host.waitFor { server.likes(email, "artists") == listOf("4") && follow.isSelected }
        // The label shows the follower count: one after this user's follow.
        assertEquals("1", follow.text.toString())
        follow.performClick()
        host.waitFor { server.likes(email, "artists") == listOf<String>() && !follow.isSelected }

        // a top song: the artist's songs go to the playback service (the gate: the plans)
        host.click("Blue Hour")
        host.waitFor { host.top() is SubscribeActivity }
        // The queue is stored with type "artist" before the gate opens the plans.
        assertEquals("artist", MediaStorage.getInstance().type())
        host.top().finish()
        host.waitFor { host.top() is ArtistDetailActivity }

        // an album of the artist
        host.click("Late Set")
        // Either song title is accepted as a sign that the album's songs have loaded.
        host.waitFor { host.top() is AlbumDetailsActivity && (host.texts().contains("Slow Tram") || host.texts().contains("Blue Hour")) }
    }

    @Test
    fun aTopSongPlaysAgainAfterASingle() {
        // The second argument here is 30, not 0, and the test expects playback to change instead
        // of the plans screen opening.
        AppHost.signInMember("artist-play@tunebox.example", 30)
        AppHost.playableMedia(600_000)
        val host = AppHost.launch(ArtistDetailActivity::class.java, Intent().putExtra("id", 4))
        // Blue Hour is tapped a second time after Midnight Walk, to check that a repeated top song
        // starts playing again.
        for ((title, uuid) in listOf("Blue Hour" to "0010", "Midnight Walk" to "0012", "Blue Hour" to "0010")) {
            host.waitFor(title)
            host.click(title)
            // The expected song id is built from the uuid fragment paired with each title.
            host.waitFor { MediaStorage.getInstance().playingSongId() == "5a1c0e2e-$uuid-4a00-9000-00000000$uuid" }
        }
    }

    @Test
    fun closesWithoutAnIdOrANetworkAndKeepsAFailedFollowOff() {
        val email = "artist-rules@tunebox.example"
        AppHost.signInMember(email, 0)
        val context = RuntimeEnvironment.getApplication()

        // Without an id the page closes.
        assertTrue(AppHost.launch(ArtistDetailActivity::class.java, Intent()).top().isFinishing)

        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        // With no active network, the page with id 2 closes and shows the connection toast.
        shadowOf(manager).setActiveNetworkInfo(null)
        val offline = AppHost.launch(ArtistDetailActivity::class.java, Intent().putExtra("id", 2))
        assertTrue(offline.top().isFinishing)
        assertEquals(context.getString(R.string.please_check_internet_connection), ShadowToast.getTextOfLatestToast())
        // The network is restored for the refused-follow step.
        shadowOf(manager).setActiveNetworkInfo(network)

        // the server refuses the follow (the sign-in has lapsed): the button stays as it was
        val host = AppHost.launch(ArtistDetailActivity::class.java, Intent().putExtra("id", 2))
        // Waits for the artist's name, so the page has loaded before the token is changed.
        host.waitFor("Steppe Riders")
        // The token is replaced only after the page has loaded, so the load succeeds and only the
        // follow afterwards is refused.
        UserPreference.getInstance().putAccessToken("Bearer lapsed")
        val follow = host.top().findViewById<TextView>(R.id.mTextViewLike)
        follow.performClick()
        // A fixed wait, since a refused follow leaves nothing visible to wait for.
        host.settle(400)
        assertEquals(false, follow.isSelected)
        // The count stays "0" and the button is not selected.
        assertEquals("0", follow.text.toString())
    }
}
