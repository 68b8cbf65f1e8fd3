/*
 * Tests the mix detail screen, shown as a fragment in MainActivity's content frame and opened from
 * a feed banner or a detail deep link. mixView and shown both read the fragment in that frame.
 * shown also requires every given text to be on screen, so a wait on it ends only once the mix has
 * loaded. heart returns the resource id the heart button's drawable was made from, which is how
 * the tests tell liked from unliked. With a subscription, the like, play, download, song options
 * and save actions are checked against the fake server and MediaStorage; without one, download and
 * options must open the subscribe screen.
 */
package com.bravolio.mplus.music.mix

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.mix.fragment.MixDetailFragment
import com.bravolio.mplus.music.playlist.PlaylistEditActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class MixDetailTest {

    /**
     * Needs a fragment in the frame whose view has been created; the !! and requireView throw
     * otherwise.
     */
    private fun mixView(host: AppHost): View =
        (host.top() as MainActivity).supportFragmentManager.findFragmentById(R.id.mFrameLayoutContent)!!.requireView()

    private fun shown(host: AppHost, texts: List<String>) =
        (host.top() as MainActivity).supportFragmentManager.findFragmentById(R.id.mFrameLayoutContent) is MixDetailFragment && host.texts().containsAll(texts)

    private fun heart(mix: View) = shadowOf(mix.findViewById<ImageButton>(R.id.mImageButtonHeart).drawable).createdFromResId

    @Test
    fun aMixFromTheFeedBanner() {
        val email = "mix-open@tunebox.example"
        val server = AppHost.server()
        AppHost.signInMember(email, 30)
        // Every media file reports a 600_000 ms duration with no preparation delay, so the player
        // can prepare and start at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor("Try the Road Mix")
        host.click("Try the Road Mix")
        host.waitFor { shown(host, listOf("Road Mix", "Loud songs for the road.", "Highway Nine", "Dust and Thunder")) }
        val mix = mixView(host)

        mix.findViewById<View>(R.id.mImageButtonHeart).performClick()
        // Liking adds mix 2 to the server's liked mixes and turns the icon red; the second tap
        // empties the list and brings back the plain heart.
        host.waitFor { server.likes(email, "mixes") == listOf("2") && heart(mix) == R.drawable.ic_heart_red_24dp }
        mix.findViewById<View>(R.id.mImageButtonHeart).performClick()
        host.waitFor { server.likes(email, "mixes") == listOf<String>() && heart(mix) == R.drawable.ic_heart }

        mix.findViewById<View>(R.id.mImageButtonPlay).performClick()
        // Playing is expected to set the storage type to mix, load a 5-song playlist and start the
        // song whose id is given here.
        host.waitFor { MediaStorage.getInstance().playingSongId() == "5a1c0e2e-0005-4a00-9000-000000000005" }
        assertEquals("mix", MediaStorage.getInstance().type())
        assertEquals(5, MediaStorage.getInstance().playlist().length())
        assertEquals("5a1c0e2e-0005-4a00-9000-000000000005", MediaStorage.getInstance().playingSongId())

        // download: the songs to pick from
        mix.findViewById<View>(R.id.mImageButtonCheck).performClick()
        host.waitFor { host.top() is MultiSelectionActivity && host.texts().containsAll(listOf("Highway Nine", "Dust and Thunder")) }
        host.top().finish()
        host.waitFor { host.top() is MainActivity }

        // a song's options: liked there, its row shows the red heart
        val options = { mix.findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(1).findViewById<ImageView>(R.id.mImageViewOptions) }
        options().performClick()
        // The wait ends once the options dialog's title has text, meaning the song's details have
        // arrived.
        host.waitFor { AppHost.dialog()?.findViewById<android.widget.TextView>(R.id.mTextViewTitle)?.text?.isNotEmpty() == true }
        assertTrue(host.texts().contains("Dust and Thunder"))
        // The like entry is clicked by its label text.
        host.click("Дуртай")
        host.waitFor { shadowOf(options().drawable).createdFromResId == R.drawable.ic_heart_red_24dp }

        // save as a new playlist: the playlist editor with the mix's songs
        mix.findViewById<View>(R.id.mTextViewSave).performClick()
        // The editor is expected to show a song-count text for the mix's 5 songs.
        host.waitFor { host.top() is PlaylistEditActivity && host.texts().contains("5 дуу") }
    }

    @Test
    fun withoutASubscriptionDownloadAndOptionsLeadToThePlansAndAFailedLikeChangesNothing() {
        AppHost.signInMember("mix-free@tunebox.example", 0)
        // Opens mix 1 directly from a detail deep link, skipping the feed.
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=detail&type=mixes&id=1")))
        host.waitFor { shown(host, listOf("Morning Mix")) }
        val mix = mixView(host)

        mix.findViewById<View>(R.id.mImageButtonCheck).performClick()
        host.waitFor { host.top() is SubscribeActivity }
        host.top().finish()
        host.waitFor { host.top() is MainActivity && mix.findViewById<RecyclerView>(R.id.mRecyclerView).childCount > 0 }
        mix.findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0).findViewById<View>(R.id.mImageViewOptions).performClick()
        host.waitFor { host.top() is SubscribeActivity }
        host.top().finish()
        host.waitFor { host.top() is MainActivity }

        // With the access token replaced, the like is expected to fail, and the heart must keep
        // its unliked icon after settling.
        UserPreference.getInstance().putAccessToken("Bearer lapsed")
        mix.findViewById<View>(R.id.mImageButtonHeart).performClick()
        host.settle(400)
        assertEquals(R.drawable.ic_heart, heart(mix))
    }
}
