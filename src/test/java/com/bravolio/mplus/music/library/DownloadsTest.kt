/*
 * Tests the library's downloads: a database upgrade from version 7, and the downloaded-songs
 * screen's list, search, playback and delete. The first test swaps LibraryDatabase's static
 * instance out by reflection and writes a version 7 file. It then reopens that file and puts the
 * original instance back in finally, so later tests keep their library. The second test downloads
 * two songs through DownloadSteps, then drives the screen in three parts: the search view found in
 * the window, the playing state in MediaStorage, and the multi-select delete.
 */
package com.bravolio.mplus.music.library

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.download.DownloadSteps
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.preferences.MediaStorage
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DownloadsTest {

    /**
     * Depth-first search of the view tree that returns the first SearchView, or null if there is
     * none.
     */
    private fun searchView(view: View): SearchView? = view as? SearchView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { searchView(group.getChildAt(it)) } }

    /**
     * Collects the text of every TextView under one view, depth-first, so it reads just the list
     * and not the whole window.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aVersion7LibraryGetsTheSongsTablesAndKeepsItsPlaylists() {
        val context = RuntimeEnvironment.getApplication()
        // the app's library for the other tests, kept aside
        val instance = LibraryDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val kept = instance.get(null)
        // Cleared so getInstance(context) builds a new database on the file deleted next.
        instance.set(null, null)
        context.deleteDatabase("library")
        try {
            // Creates the current schema with one playlist row, which must survive the reopen as
            // version 7.
            LibraryDatabase.getInstance(context).openHelper.writableDatabase.execSQL("insert into playlist (name, uuid) values ('Road trip', 'road-trip')")
            // Closed and cleared again so the file can be changed directly and then opened as a
            // new instance.
            LibraryDatabase.getInstance().close()
            instance.set(null, null)
            // what version 7 left: no songs tables yet
            SQLiteDatabase.openDatabase(context.getDatabasePath("library").path, null, SQLiteDatabase.OPEN_READWRITE).use {
                it.execSQL("drop table songs")
                it.execSQL("drop table playlist_songs")
                // The user version is set to 7 after the songs tables are dropped, so the next
                // open sees a version 7 file.
                it.version = 7
            }

            val library = LibraryDatabase.getInstance(context)
            // Reads on a worker thread, not the test's thread; the expected result is "Road trip"
            // to 0, the playlist kept with an empty songs table.
            val read = Executors.newSingleThreadExecutor().submit<Pair<String?, Int>> { library.playlist().select("road-trip").name to library.song().selectSongList().size }
            assertEquals("Road trip" to 0, read.get())
        } finally {
            LibraryDatabase.getInstance().close()
            context.deleteDatabase("library")
            // Puts back the library the other tests use, even if an assertion failed.
            instance.set(null, kept)
        }
    }

    @Test
    fun listsSearchesPlaysAndDeletesTheDownloadedSongs() {
        val dust = "5a1c0e2e-0006-4a00-9000-000000000006"
        AppHost.playableMedia(60_000)
        val host = DownloadSteps.start("downloads1@tunebox.example", 30)
        DownloadSteps.download(host, 0, 1)
        // Waits for the song in row 1, the second one downloaded.
        host.waitFor { AudioFile.getInstance().exist(dust) }
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        host.waitFor { host.top().findViewById<View>(R.id.mLinearLayoutDownloads) != null }
        host.top().findViewById<View>(R.id.mLinearLayoutDownloads).performClick()
        host.waitFor { host.texts().containsAll(listOf("Highway Nine", "Dust and Thunder")) }

        host.top().findViewById<View>(R.id.action_search).performClick()
        host.waitFor { searchView(host.top().window.decorView) != null }
        // The query "dust" narrows the list to one row, Dust and Thunder.
        searchView(host.top().window.decorView)!!.setQuery("dust", false)
        val list = host.top().findViewById<View>(R.id.mFrameLayoutContent).findViewById<RecyclerView>(R.id.mRecyclerView)
        host.waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        host.waitFor { MediaStorage.getInstance().playingSongId() == dust }
        // Playing from this list sets the queue type to the downloads key.
        assertEquals(host.top().getString(R.string.key_downloads), MediaStorage.getInstance().type())
        // The playing copy in the cache starts with the RIFF header that the stored file lacks.
        assertEquals("RIFF", String(File(host.top().cacheDir, "playing.mp3").readBytes().copyOf(4)))

        host.top().findViewById<View>(R.id.action_check).performClick()
        host.waitFor { host.top() is MultiSelectionActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }
        DownloadSteps.tickAnd(host, R.id.mLinearLayoutDelete, 0)
        // Confirms the delete in the dialog that the delete action opens.
        AppHost.dialog()!!.findViewById<View>(R.id.mButtonYes).performClick()
        // The list is still filtered by "dust", so it empties once the song is deleted.
        host.waitFor { host.top() !is MultiSelectionActivity && !AudioFile.getInstance().exist(dust) && list.childCount == 0 }
        // Clearing the query brings back the song that is left.
        searchView(host.top().window.decorView)!!.setQuery("", false)
        host.waitFor { texts(list).let { it.contains("Highway Nine") && !it.contains("Dust and Thunder") } }
    }
}
