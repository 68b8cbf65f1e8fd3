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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import start.AppHost

/** A tall screen: the mix's header and its first songs show at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class MixDetailTest {

    private fun mixView(host: AppHost): View =
        (host.top() as MainActivity).supportFragmentManager.findFragmentById(R.id.mFrameLayoutContent)!!.requireView()

    private fun heart(mix: View) = shadowOf(mix.findViewById<ImageButton>(R.id.mImageButtonHeart).drawable).createdFromResId

    @Test
    fun aMixFromTheFeedBanner() {
        val email = "mix-open@tunebox.example"
        val server = AppHost.server()
        AppHost.signInMember(email, 30)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.settle(2500)
        host.click("Try the Road Mix")
        host.settle(1500)
        val mix = mixView(host)
        assertTrue(host.texts().containsAll(listOf("Road Mix", "Loud songs for the road.", "Highway Nine", "Dust and Thunder")))

        mix.findViewById<View>(R.id.mImageButtonHeart).performClick()
        host.settle(400)
        assertEquals(listOf("2"), server.likes(email, "mixes"))
        assertEquals(R.drawable.ic_heart_red_24dp, heart(mix))
        mix.findViewById<View>(R.id.mImageButtonHeart).performClick()
        host.settle(400)
        assertEquals(listOf<String>(), server.likes(email, "mixes"))
        assertEquals(R.drawable.ic_heart, heart(mix))

        mix.findViewById<View>(R.id.mImageButtonPlay).performClick()
        host.settle(800)
        assertEquals("mix", MediaStorage.getInstance().type())
        assertEquals(5, MediaStorage.getInstance().playlist().length())
        assertEquals("5a1c0e2e-0005-4a00-9000-000000000005", MediaStorage.getInstance().playingSongId())

        // download: the songs to pick from
        mix.findViewById<View>(R.id.mImageButtonCheck).performClick()
        host.settle(500)
        assertTrue(host.top() is MultiSelectionActivity)
        assertTrue(host.texts().containsAll(listOf("Highway Nine", "Dust and Thunder")))
        host.top().finish()
        host.settle(300)

        // a song's options: liked there, its row shows the red heart
        val options = { mix.findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(1).findViewById<ImageView>(R.id.mImageViewOptions) }
        options().performClick()
        host.settle(800)
        assertTrue(host.texts().contains("Dust and Thunder"))
        host.click("Дуртай")
        host.settle(500)
        assertEquals(R.drawable.ic_heart_red_24dp, shadowOf(options().drawable).createdFromResId)

        // save as a new playlist: the playlist editor with the mix's songs
        mix.findViewById<View>(R.id.mTextViewSave).performClick()
        host.settle(800)
        assertTrue(host.top() is PlaylistEditActivity)
        assertTrue(host.texts().contains("5 дуу"))
    }

    @Test
    fun withoutASubscriptionDownloadAndOptionsLeadToThePlansAndAFailedLikeChangesNothing() {
        AppHost.signInMember("mix-free@tunebox.example", 0)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=detail&type=mixes&id=1")))
        host.settle(2500)
        val mix = mixView(host)
        assertTrue(host.texts().contains("Morning Mix"))

        mix.findViewById<View>(R.id.mImageButtonCheck).performClick()
        host.settle(300)
        assertTrue(host.top() is SubscribeActivity)
        host.top().finish()
        host.settle(300)
        mix.findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0).findViewById<View>(R.id.mImageViewOptions).performClick()
        host.settle(300)
        assertTrue(host.top() is SubscribeActivity)
        host.top().finish()
        host.settle(300)

        UserPreference.getInstance().putAccessToken("Bearer lapsed")
        mix.findViewById<View>(R.id.mImageButtonHeart).performClick()
        host.settle(400)
        assertEquals(R.drawable.ic_heart, heart(mix))
    }
}
