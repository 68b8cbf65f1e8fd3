package com.bravolio.mplus.music.playlist.view_model

import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.util.events.Report
import java.io.IOException
import org.json.JSONArray
import retrofit2.Response

/**
 * Runs a server call: the answer when it succeeded; null when it failed or the network is down
 * (a failed answer is also posted as a [Report] for the screen on top).
 */
internal suspend fun <T> request(call: suspend () -> Response<T>): Response<T>? {
    // Only IOException is caught; other exceptions reach the caller.
    val response = try {
        call()
    } catch (e: IOException) {
        return null
    }
    // The failure is reported before the answer is dropped, so callers only see null.
    if (!response.isSuccessful) Report(response.message(), response.code()).subscribe()
    return response.takeIf { it.isSuccessful }
}

/**
 * The body that sends a playlist to `music-app/playlists` (sync and share): its uuid, name,
 * privacy, category and cover, and its songs' uuids as a JSON array.
 */
internal fun playlistParams(table: PlaylistTable, songUuids: List<String?>) = hashMapOf(
    "uuid" to (table.uuid ?: ""),
    "name" to (table.name ?: ""),
    "privacy" to (table.privacy ?: "public"),
    "activity_id" to (table.playlistActivity?.id?.toString() ?: ""),
    "cover" to (table.cover ?: ""),
    "songs" to JSONArray(songUuids.filterNotNull()).toString()
)
