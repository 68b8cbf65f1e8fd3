/*
 * Robolectric tests of the album page, run through AppHost against its test server. One test opens
 * the album from the feed banner and exercises like, share, multi-select and play-all, checking
 * both the server state and the screen. The other test covers the page closing when it has no id
 * or no network, and the song options menu, which is gated on the user's stored subscription.
 */
package com.bravolio.mplus.music.album

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.json.JSONObject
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
class AlbumDetailTest {

    @Test
    fun albumFromTheFeedBanner() {
        // Each test signs in with its own address, so likes recorded on the shared server do not
        // mix between tests.
        val email = "album-open@tunebox.example"
        val server = AppHost.server()
        // With 0 as the second argument, playing or opening song options leads to the plans
        // screen, as the later steps expect.
        AppHost.signInMember(email, 0)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor("New album: City Lights")
        host.click("New album: City Lights")
        // Waits until the page has loaded its title, artist, description and first song, not only
        // until the page is on top.
        host.waitFor { host.top() is AlbumDetailsActivity && host.texts().containsAll(listOf("City Lights", "Nomin Sky", "Second album.", "Neon Rain")) }
        val album = host.top() as AlbumDetailsActivity

        // like, then unlike: both reach the server
        val heart = { shadowOf(album.findViewById<android.widget.ImageView>(R.id.mImageButtonHeart).drawable).createdFromResId }
        album.findViewById<View>(R.id.mImageButtonHeart).performClick()
        // The album liked is id 2, the same id the share link and the launches by id use.
        host.waitFor { server.likes(email, "albums") == listOf("2") && heart() == R.drawable.ic_heart_red }
        album.findViewById<View>(R.id.mImageButtonHeart).performClick()
        // After unliking, the server's list of liked albums for this user is empty.
        host.waitFor { server.likes(email, "albums") == listOf<String>() && heart() == R.drawable.ic_heart_26dp }

        // share: the album's web link
        shadowOf(album).clickMenuItem(R.id.menuShare)
        // The share goes through a chooser, so the real share intent sits inside the chooser's
        // EXTRA_INTENT.
        val share = shadowOf(album).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("albums/2"))

        // multi-select: every song of the album
        album.findViewById<View>(R.id.mImageButtonCheck).performClick()
        // The selection screen lists the album's two songs.
        host.waitFor { host.top() is MultiSelectionActivity && host.texts().containsAll(listOf("Neon Rain", "Night Bus")) }
        // Finishing the selection screen returns to the album page, which the following steps
        // need.
        host.top().finish()
        host.waitFor { host.top() is AlbumDetailsActivity }

        // play all: the album goes to the playback service, whose gate sends a non-subscriber to
        // the plans
        album.findViewById<View>(R.id.mTextViewPlay).performClick()
        // The playback gate opens the plans, but the queue was stored before that: type "album"
        // and both songs of the album.
        host.waitFor { host.top() is SubscribeActivity }
        assertEquals("album", MediaStorage.getInstance().type())
        assertEquals(2, MediaStorage.getInstance().playlist().length())
    }

    @Test
    fun closesWithoutAnIdOrANetworkAndGatesSongOptions() {
        val email = "album-rules@tunebox.example"
        AppHost.signInMember(email, 0)
        val context = RuntimeEnvironment.getApplication()

        // An intent without an "id" extra closes the page with a toast.
        val noId = AppHost.launch(AlbumDetailsActivity::class.java, Intent())
        assertTrue(noId.top().isFinishing)
        assertEquals(context.getString(R.string.album_not_found), ShadowToast.getTextOfLatestToast())

        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With no active network the page closes before loading anything.
        connectivity.setActiveNetworkInfo(null)
        val offline = AppHost.launch(AlbumDetailsActivity::class.java, Intent().putExtra("id", 2))
        assertTrue(offline.top().isFinishing)
        assertEquals(context.getString(R.string.please_check_internet_connection), ShadowToast.getTextOfLatestToast())
        // Restored at once, so the following launches see a network again.
        connectivity.setActiveNetworkInfo(network)

        // a song's options: the plans without a subscription, the options sheet with one
        val host = AppHost.launch(AlbumDetailsActivity::class.java, Intent().putExtra("id", 2))
        // Waits for rows to be laid out, since getChildAt(0) below needs a bound row.
        host.waitFor { (host.top().findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }
        val option = host.top().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0)
            .findViewById<View>(R.id.optionMenuImageView)
        option.performClick()
        host.waitFor { host.top() is SubscribeActivity }
        host.top().finish()
        host.waitFor { host.top() is AlbumDetailsActivity }

        // The server's subscription alone is not enough. The stored user is reloaded from the
        // server's record, because the gate reads what is stored on the device.
        AppHost.server().subscribe(email, 30)
        UserPreference.getInstance().putFromJSONObject(JSONObject(AppHost.server().user(email)))
        // The same row view as before is tapped. It still belongs to the open page, since that
        // page never closed.
        option.performClick()
        host.waitFor { AppHost.dialog() != null }
        // With a subscription, a dialog opens over the album page instead of the plans screen.
        assertTrue(host.top() is AlbumDetailsActivity)
    }
}
