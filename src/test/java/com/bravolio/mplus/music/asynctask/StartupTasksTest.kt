/*
 * Robolectric tests of the work the app does at start. They check the device info stored and sent
 * in the init request, the device code taken from the advertising id, offline listens sent from a
 * file, old database tables moved to the newer ones, and the local tables sent to the server only
 * once. Room work runs on a separate thread through io(), and rows are counted with raw SQL
 * through the open helper. The start is launched with a launcher intent, and each test waits on
 * what the server has received, or on stored state.
 */
package com.bravolio.mplus.music.asynctask

import android.content.Intent
import android.os.Looper
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.LibraryTable
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.database.tables.SongTable
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.newsfeed.test.FeedComponent
import com.bravolio.mplus.music.newsfeed.test.tesst_db.ComponentDatabase
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class StartupTasksTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Carries the launcher category, as when the app is opened from the home screen.
     */
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /** Runs [body] off the main thread, as the app's database work runs. */
    private fun <T> io(body: () -> T): T {
        var result: T? = null
        thread { result = body() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Returns column 0 of the first row, so the SQL must select a single count.
     */
    private fun count(db: androidx.room.RoomDatabase, sql: String, vararg args: Any): Int =
        db.openHelper.writableDatabase.query(sql, args).use { it.moveToFirst(); it.getInt(0) }

    /** The start, until its init request (sent 1.5 s after it) has reached the server. */
    private fun startAndAwaitInit() {
        // Counts the init requests already received, so one left over from an earlier start does
        // not end the wait.
        val sent = AppHost.server().received("init").size
        val host = AppHost.launch(MainActivity::class.java, launcher)
        host.waitFor { AppHost.server().received("init").size > sent }
    }

    @Test
    fun deviceInfoIsStoredAndSentInTheInitRequest() {
        val server = AppHost.server()
        startAndAwaitInit()

        val device = DeviceInfoPreference.getInstance()
        // Without an advertising id, the code carries the prefix "u-".
        assertTrue(device.getCode().startsWith("u-"))
        assertEquals("phone", device.getType())
        assertTrue(device.getWidth() > 0 && device.getSessionId().isNotEmpty())
        val init = JSONObject(server.received("init").last())
        // The init body holds each field as an array, and the first element is compared.
        assertEquals(device.getCode(), init.getJSONArray("code").getString(0))
        assertEquals("phone", init.getJSONArray("type").getString(0))
        assertEquals("137", init.getJSONArray("app_version").getString(0))
    }

    @Test
    fun theAdvertisingIdIsTheDeviceCodeWhenThereIsOne() {
        // Reset in finally, so later tests do not get this advertising id.
        AdvertisingIdClient.setAdvertisingIdForTest("ad-id-5150")
        try {
            val server = AppHost.server()
            startAndAwaitInit()
            assertEquals("ad-id-5150", DeviceInfoPreference.getInstance().getCode())
            assertEquals("ad-id-5150", JSONObject(server.received("init").last()).getJSONArray("code").getString(0))
        } finally {
            AdvertisingIdClient.setAdvertisingIdForTest(null)
        }
    }

    @Test
    fun offlineListensAreSentAndTheFileRemovedOnlyOnSuccess() {
        val server = AppHost.server()
        val listens = File(app.filesDir, "listen_count.txt")
        // Two songs with their counts, one per line.
        listens.writeText("offline-song-1 3\noffline-song-2 1\n")

        // Requests to the app's hosts go to a local port where nothing answers.
        System.setProperty("mplus.server", "http://127.0.0.1:9") // the server out of reach
        OfflineListen(app).executeOnExecutor()
        // About half a second of looper runs gives the failed attempt time to finish.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The failed send left the file in place.
        assertTrue(listens.exists())

        AppHost.launch(MainActivity::class.java, launcher).waitFor { !listens.exists() }
        // The server received the file's text exactly as it was written.
        assertTrue(server.received("listens").contains("offline-song-1 3\noffline-song-2 1\n"))
    }

    @Test
    fun theOldSongAndLibraryTablesMoveOverOnceAndTheFeedCacheIsCleared() {
        val library = LibraryDatabase.getInstance()
        val feed = ComponentDatabase.getInstance()
        // nanoTime makes the uuid unique, so rows from an earlier run cannot match.
        val uuid = "old-song-" + System.nanoTime()
        val data = JSONObject().put("id", 77).put("uuid", uuid).put("name", "Old Song")
            .put("file_path", "/music/old.mp3").put("artist", JSONObject().put("id", 3).put("name", "Old Artist"))
        io {
            val playlist = runBlocking {
                // The new playlist's row id is kept and used as the playlist of the library row
                // below.
                library.playlist().insert(PlaylistTable(null, null, "Old list", "old-list-$uuid", null, null, null,
                    "private", null, false, null, null, null, null))
            }.toInt()
            library.songDao().insert(SongTable(null, null, 3, true, 77, uuid, data.toString()))
            // The library row links the old song's table id, looked up by uuid, to that playlist.
            library.libraryDao().insert(LibraryTable(null, library.songDao().getTableIdByUUID(uuid), playlist))
            // A cached feed row, which the start is expected to delete.
            runBlocking { feed.feedDao().insert(FeedComponent(null, 1, 42, 1)) }
        }

        val host = AppHost.launch(MainActivity::class.java, launcher)
        // Waits for three things: the synced flag stored, the song present in the new song table,
        // and the feed cache empty.
        host.waitFor { app.getSharedPreferences("AppPreference", 0).getBoolean("is_db_synced", false) && io { library.song().selectSongList() }.any { it.uuid == uuid }
            && count(feed, "select count(*) from feed") == 0 }

        val moved = io { library.song().selectSongList() }.first { it.uuid == uuid }
        assertEquals("Old Song", moved.name)
        // Name and path come from the old row's JSON, and the downloaded flag carries over.
        assertEquals("/music/old.mp3", moved.path)
        assertEquals(true, moved.isDownloaded)
        assertTrue(io { library.playlistSongs().selectAll() }.any { it.songUUID == uuid })
        // The old song and library tables are empty after the move.
        assertEquals(0, count(library, "select count(*) from song"))
        assertEquals(0, count(library, "select count(*) from library"))
        assertTrue(app.getSharedPreferences("AppPreference", 0).getBoolean("is_db_synced", false))
        assertEquals(0, count(feed, "select count(*) from feed"))
    }

    @Test
    fun theLocalTablesAreSentToTheServerOnce() {
        val server = AppHost.server()
        val before = server.received("analytics/database").size
        val host = AppHost.launch(MainActivity::class.java, launcher)
        // Five uploads, one per table, counted from the number received before this start.
        host.waitFor { server.received("analytics/database").size >= before + 5 }
        // The first line of each upload names its table.
        val sent = server.received("analytics/database").drop(before).map { it.substringBefore("\n") }
        assertEquals(listOf("library", "new-songs", "old-songs", "playlist", "playlist-songs"), sent.sorted())

        // A second start gets half a second, and the number of uploads stays at five.
        AppHost.launch(MainActivity::class.java, launcher).settle(500) // the next start sends none
        assertEquals(before + 5, server.received("analytics/database").size)
    }
}
