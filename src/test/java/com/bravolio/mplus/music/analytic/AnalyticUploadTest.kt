/*
 * Robolectric tests of the buffered analytics uploads. Logs and web events are appended to
 * analytic.txt and listens to listen_log.txt. A buffer is sent at the app's start, or once it
 * reaches twenty lines, and its file is deleted only after a successful upload. The helpers keep
 * the main looper running while the uploads run on another thread, and wait for the start's five
 * table uploads to be answered so that none of them spills into a later test.
 */
package com.bravolio.mplus.music.analytic

import android.content.Intent
import android.os.Looper
import com.bravolio.mplus.music.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AnalyticUploadTest {

    /**
     * The buffer files sit in the app's files directory, so assertions can check whether they
     * exist.
     */
    private val files = RuntimeEnvironment.getApplication().filesDir
    private val events = File(files, "analytic.txt")
    private val plays = File(files, "listen_log.txt")

    /** Runs the main looper until [done] holds (the uploads run on another thread), at most [ms]. */
    private fun waitUntil(ms: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
    }

    /** The start also sends the local tables; their five answers have come, so none lands in the next test. */
    private fun tablesAnswered() =
        listOf("new song", "playlist", "playlist-songs", "library", "old-songs").all { ShadowToast.showedToast("$it table Received.") }

    @Test
    fun bufferedEventsAreUploadedAtTheStartAndTheFilesRemoved() {
        val server = AppHost.server()
        val analytic = Analytic.getInstance()
        analytic.putLog("album", "start-album-7")
        analytic.putWeb("web", "https://help.example/start")
        analytic.putListen("album", "7", "start-song-uuid", "album", "online", 0, 30)
        // The events stay in the files until the next start sends them.
        assertTrue(events.exists() && plays.exists())

        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { !events.exists() && !plays.exists() && tablesAnswered() }

        val sent = server.received("analytics/events").first { it.contains("start-album-7") }
        // Two lines: the album log and the web event, sent together in one upload.
        assertEquals(2, sent.trim().lines().size)
        assertTrue(sent.contains("help.example"))
        assertTrue(server.received("analytics/plays").any { it.contains("\"uuid\":\"start-song-uuid\"") && it.contains("\"e\":\"play\"") })
    }

    @Test
    fun theTwentiethLineSendsTheBufferAndAFailedUploadKeepsIt() {
        val server = AppHost.server()
        val analytic = Analytic.getInstance()

        repeat(19) { analytic.putListen("mix", "4", "twenty-$it") }
        // Half a second is enough to see that nineteen lines are not sent.
        waitUntil(500) { false } // nothing is sent under 20 lines
        assertTrue(server.received("analytics/plays").none { it.contains("twenty-0") })
        analytic.putListen("mix", "4", "twenty-19")
        waitUntil { !plays.exists() }
        // All twenty lines arrive in one upload, starting with the first.
        assertEquals(20, server.received("analytics/plays").first { it.contains("twenty-0") }.trim().lines().size)
        assertFalse(plays.exists())

        // With the server out of reach the upload fails and the buffer stays for the next start.
        System.setProperty("mplus.server", "http://127.0.0.1:9")
        repeat(20) { analytic.putDownload("kept-$it", "album", "3") }
        waitUntil(1000) { false }
        // The failed upload keeps all twenty download events in the file.
        assertEquals(20, events.readLines().size)
        assertTrue(server.received("analytics/events").none { it.contains("kept-0") })

        AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).waitFor { !events.exists() && tablesAnswered() }
        // The next start sends the kept buffer, with each download recorded as a song_download
        // event.
        assertTrue(server.received("analytics/events").any { it.contains("kept-19") && it.contains("song_download") })
    }
}
