package com.bravolio.mplus.music.library

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.download.DownloadSteps
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.preferences.MediaStorage
import java.io.File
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
class DownloadsTest {

    private fun searchView(view: View): SearchView? = view as? SearchView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { searchView(group.getChildAt(it)) } }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsSearchesPlaysAndDeletesTheDownloadedSongs() {
        val dust = "5a1c0e2e-0006-4a00-9000-000000000006"
        AppHost.playableMedia(60_000)
        val host = DownloadSteps.start("downloads1@tunebox.example", 30)
        DownloadSteps.download(host, 0, 1)
        DownloadSteps.until(host) { AudioFile.getInstance().exist(dust) }
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        host.settle(800)
        host.top().findViewById<View>(R.id.mLinearLayoutDownloads).performClick()
        host.settle(800)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Highway Nine", "Dust and Thunder")))

        host.top().findViewById<View>(R.id.action_search).performClick()
        host.settle(100)
        searchView(host.top().window.decorView)!!.setQuery("dust", false)
        host.settle(500)
        val list = host.top().findViewById<View>(R.id.mFrameLayoutContent).findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(1, list.childCount)
        list.getChildAt(0).performClick()
        host.settle(500)
        assertEquals(host.top().getString(R.string.key_downloads), MediaStorage.getInstance().type())
        assertEquals(dust, MediaStorage.getInstance().playingSongId())
        assertEquals("RIFF", String(File(host.top().cacheDir, "playing.mp3").readBytes().copyOf(4)))

        host.top().findViewById<View>(R.id.action_check).performClick()
        host.settle(300)
        assertTrue(host.top() is MultiSelectionActivity)
        DownloadSteps.tickAnd(host, R.id.mLinearLayoutDelete, 0)
        AppHost.dialog()!!.findViewById<View>(R.id.mButtonYes).performClick()
        host.settle(800)
        assertFalse(AudioFile.getInstance().exist(dust))
        assertEquals(0, list.childCount)
        searchView(host.top().window.decorView)!!.setQuery("", false)
        host.settle(500)
        val rows = texts(list)
        assertTrue(rows.toString(), rows.contains("Highway Nine") && !rows.contains("Dust and Thunder"))
    }
}
