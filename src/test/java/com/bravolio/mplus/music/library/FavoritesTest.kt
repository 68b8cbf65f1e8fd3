package com.bravolio.mplus.music.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.download.DownloadSteps
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf(host.top().getString(R.string.favorite_songs), "Morning Sun")))

        list.getChildAt(0).performClick()
        host.settle(300)
        assertEquals(host.top().getString(R.string.key_likes), MediaStorage.getInstance().type())
        assertTrue(MediaStorage.getInstance().playlist().toString().contains(morningSun))

        host.top().findViewById<View>(R.id.download).performClick()
        host.settle(300)
        assertTrue(host.top() is MultiSelectionActivity)
        assertTrue(host.texts().containsAll(listOf("Morning Sun", host.top().getString(R.string.favorite))))
        host.top().finish()
        host.settle(300)

        list.getChildAt(0).findViewById<View>(R.id.mImageViewOptions).performClick()
        host.settle(800)
        AppHost.dialog()!!.findViewById<View>(R.id.mTextViewHeart).performClick()
        host.settle(1000)
        assertFalse(host.texts().toString(), host.texts().contains("Morning Sun"))
    }
}
