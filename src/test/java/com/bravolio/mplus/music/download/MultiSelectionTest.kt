/*
 * Tests the multi-select screen reached from a playlist: adding ticked songs to a playlist,
 * downloading them, and the failure paths. Each test signs in through DownloadSteps and ticks rows
 * by index. It then waits on three sources: the "downloads" reports the fake server received, the
 * library database, and the files under AudioFile's destinations. The helpers read downloaded rows
 * from the database and a song's reported statuses from the server. Assertions can therefore
 * compare what the app stored with what it reported.
 */
package com.bravolio.mplus.music.download

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.util.AudioFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MultiSelectionTest {

    private val highwayNine = "5a1c0e2e-0005-4a00-9000-000000000005"
    private val dustAndThunder = "5a1c0e2e-0006-4a00-9000-000000000006"
    /**
     * A getter, so the folder is read from the AudioFile instance each time it is used.
     */
    private val audio get() = File(AudioFile.getInstance().fileDestination)

    /**
     * Reads on the IO dispatcher, takes the flow's first emission, and returns each downloaded
     * song as its uuid paired with its stored path.
     */
    private fun downloaded() = runBlocking(Dispatchers.IO) {
        LibraryDatabase.getInstance().song().selectDownloadedSongsWithSearch("").first().map { it.uuid to it.path }
    }

    /**
     * Each report line starts with the song uuid, and the second space-separated word is its
     * status, e.g. "<uuid> done" gives "done".
     */
    private fun received(uuid: String) = AppHost.server().received("downloads").filter { it.startsWith(uuid) }.map { it.split(" ")[1] }

    @Test
    fun everyTickedSongGoesIntoTheChosenPlaylist() {
        val host = DownloadSteps.start("multi-playlist@tunebox.example", 30)
        // nanoTime keeps the playlist name apart from any other playlist in the same database.
        val name = "Picked " + System.nanoTime()
        val id = runBlocking(Dispatchers.IO) {
            // The insert returns the new row id as a Long, narrowed to Int, which is later used to
            // count the playlist's songs.
            LibraryDatabase.getInstance().playlist().insert(PlaylistTable(null, null, name, "picked-$name", null, null, null, "private", null, false, null, null, null, null))
        }.toInt()
        DownloadSteps.select(host)
        DownloadSteps.tickAnd(host, R.id.mLinearLayoutPlaylist, 0, 1, 2)
        host.waitFor { (AppHost.dialog()?.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        // Scrolls the picker to its last row, where the new playlist is looked for, so that its
        // name gets laid out and can be clicked.
        AppHost.dialog()!!.findViewById<RecyclerView>(R.id.mRecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        host.waitFor(name)
        host.click(name)
        // Three ticked rows (0, 1, 2) must give three playlist-song rows for the new playlist's
        // id.
        host.waitFor { runBlocking(Dispatchers.IO) { LibraryDatabase.getInstance().playlistSongs().count(id) } == 3 }
    }

    @Test
    fun downloadsTheTickedSongsInOrderEncrypted() {
        val host = DownloadSteps.start("multi1@tunebox.example", 30)
        val reports = AppHost.server().received("downloads").size
        DownloadSteps.download(host, 0, 1)
        // Done once three things hold: two more reports have arrived, mplus_music.mp3 no longer
        // exists, and row 1's song is in the database.
        host.waitFor { AppHost.server().received("downloads").size >= reports + 2 && !File(audio, "mplus_music.mp3").exists()
            && downloaded().any { it.first == dustAndThunder } }

        assertEquals(listOf("$highwayNine done", "$dustAndThunder done"),
            AppHost.server().received("downloads").filter { it.contains(highwayNine) || it.contains(dustAndThunder) }.takeLast(2).map { it.substringBeforeLast(" done") + " done" })
        for (uuid in listOf(highwayNine, dustAndThunder)) {
            val stored = File(audio, "$uuid.mp3")
            assertTrue(stored.length() > 0)
            // The first four bytes of the stored file must not read RIFF, the header the playing
            // copy shows.
            assertFalse("stored encrypted", String(stored.readBytes().copyOf(4)) == "RIFF")
            assertTrue(File(AudioFile.getInstance().imageDestination, "$uuid.jpg").exists())
            assertTrue(downloaded().contains(uuid to "file://${stored.path}"))
        }
        assertFalse(File(audio, "mplus_music.mp3").exists())
        // The event may sit in the local analytic.txt or already have been sent to the server, so
        // both are searched together.
        val analytics = File(host.top().filesDir, "analytic.txt").readText() + AppHost.server().received("analytics/events")
        assertTrue(analytics, analytics.contains("\"e\":\"song_download\",\"uuid\":\"$dustAndThunder\""))
        val notes = shadowOf(host.top().getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notes.any { shadowOf(it).contentText == host.top().getString(R.string.download_completed) })
    }

    @Test
    fun aSongStoredWhileItsDownloadWaitedIsKept() {
        val host = DownloadSteps.start("multi2@tunebox.example", 30)
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // No active network while both downloads are queued; the old network info is kept to
        // restore later.
        connectivity.setActiveNetworkInfo(null)
        val reports = AppHost.server().received("downloads").size
        // Row 3 is downloaded twice while offline, so the same song is queued twice.
        DownloadSteps.download(host, 3)
        DownloadSteps.download(host, 3)
        connectivity.setActiveNetworkInfo(network)
        val lastGasStation = "5a1c0e2e-0007-4a00-9000-000000000007"
        host.waitFor { AppHost.server().received("downloads").size >= reports + 2 && !File(audio, "mplus_music.mp3").exists()
            && downloaded().any { it.first == lastGasStation } }
        // The last two reports for that song are done and then failed, and the stored file stays
        // after the failure.
        assertEquals(listOf("done", "failed"), received(lastGasStation).takeLast(2))
        assertTrue(File(audio, "$lastGasStation.mp3").length() > 0)
        assertFalse(File(audio, "mplus_music.mp3").exists())
        assertTrue(downloaded().any { it.first == lastGasStation })
    }

    @Test
    fun aDownloadTheServerRefusesWithoutASubscriptionFails() {
        val morningSun = "5a1c0e2e-0001-4a00-9000-000000000001"
        // Signed in with 0 as days, the case the test name ties to a user without a subscription.
        val host = DownloadSteps.start("multi3@tunebox.example", 0)
        DownloadSteps.likeAndOpenFavorites(host)
        // The favourites' download button opens the multi-select screen with the liked song.
        host.top().findViewById<android.view.View>(R.id.download).performClick()
        host.waitFor { host.top() is MultiSelectionActivity && (host.top().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }
        val reports = AppHost.server().received("downloads").size
        DownloadSteps.tickAnd(host, R.id.mLinearLayoutDownload, 0)
        host.waitFor { AppHost.server().received("downloads").size > reports }
        assertEquals("failed", received(morningSun).last())
        // The last report carries the 403 status the server refused with, and no file is stored.
        assertTrue(AppHost.server().received("downloads").last().contains("403"))
        assertFalse(File(audio, "$morningSun.mp3").exists())
    }
}
