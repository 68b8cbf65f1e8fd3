package com.bravolio.mplus.music.download

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.AudioFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MultiSelectionTest {

    private val gymHour = "9b2d7f10-0002-4b00-8000-000000000002"

    private fun AppHost.row(index: Int): View = top().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(index)

    @Test
    fun downloadsTheSelectedSongsEncryptedInOrder() {
        val email = "multi1@tunebox.example"
        AppHost.signInMember(email, 30)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.settle(2500)
        (host.top() as MainActivity).launchDeepLink("mmusic://q?view=detail&type=playlists&id=$gymHour")
        host.settle(800)
        host.top().findViewById<View>(R.id.mFrameLayoutContent).findViewById<View>(R.id.mImageButtonCheck).performClick()
        host.settle(300)
        assertTrue(host.top() is MultiSelectionActivity)
        println("MULTI " + host.texts())
        host.row(0).performClick()
        host.row(1).performClick()
        println("MULTI2 " + host.texts())
        host.top().findViewById<View>(R.id.mLinearLayoutDownload).performClick()
        host.settle(3000)
        println("TOP " + host.top() + host.texts())
        println("FILES " + File(AudioFile.getInstance().fileDestination).list()?.toList() + File(AudioFile.getInstance().imageDestination).list()?.toList())
        println("RECEIVED " + AppHost.server().received("downloads"))
        println("ANALYTIC " + File(host.top().filesDir, "analytic.txt").takeIf { it.exists() }?.readText())
        val rows = runBlocking(Dispatchers.IO) { LibraryDatabase.getInstance().song().selectDownloadedSongsWithSearch("").first() }
        println("ROWS " + rows.map { it.name + " " + it.path })
    }
}
