/*
 * Tests the favourites list after the feed's like-card song is liked. The liked song shows and
 * plays with the likes key as the queue type. The download button opens the multi-select screen on
 * it. Once the song is unliked through its options dialog, the list drops it.
 */
package com.bravolio.mplus.music.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.download.DownloadSteps
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class FavoritesTest {

    @Test
    fun showsTheLikedSongsPlaysSelectsAndDropsAnUnlikedOne() {
        val morningSun = "5a1c0e2e-0001-4a00-9000-000000000001"
        val host = DownloadSteps.start("fav1@tunebox.example", 30)
        DownloadSteps.likeAndOpenFavorites(host)
        val list = host.top().findViewById<View>(R.id.mFrameLayoutContent).findViewById<RecyclerView>(R.id.mRecyclerView)
        // The screen's texts are passed as the message, so a failure shows what was on screen.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf(host.top().getString(R.string.favorite_songs), "Morning Sun")))

        list.getChildAt(0).performClick()
        host.waitFor { MediaStorage.getInstance().type() == host.top().getString(R.string.key_likes) }
        // The playing queue holds the liked song's uuid.
        assertTrue(MediaStorage.getInstance().playlist().toString().contains(morningSun))

        host.top().findViewById<View>(R.id.download).performClick()
        host.waitFor { host.top() is MultiSelectionActivity && host.texts().containsAll(listOf("Morning Sun", host.top().getString(R.string.favorite))) }
        // Finishes the multi-select screen so the favourites list is on top again, because the
        // same list is reused below.
        host.top().finish()
        host.waitFor { host.top() !is MultiSelectionActivity }

        list.getChildAt(0).findViewById<View>(R.id.mImageViewOptions).performClick()
        // Waits for the options dialog's title to be filled before tapping inside it.
        host.waitFor { AppHost.dialog()?.findViewById<android.widget.TextView>(R.id.mTextViewTitle)?.text?.isNotEmpty() == true }
        // The heart in the options dialog unlikes the song, and the list then drops it.
        AppHost.dialog()!!.findViewById<View>(R.id.mTextViewHeart).performClick()
        host.waitFor { !host.texts().contains("Morning Sun") }
    }
}
