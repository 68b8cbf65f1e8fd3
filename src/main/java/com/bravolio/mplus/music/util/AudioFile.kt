package com.bravolio.mplus.music.util

import android.content.Context
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.util.extentions.ioThread
import com.bravolio.mplus.music.util.preferences.UserPreference
import java.io.File

/**
 * Where downloaded files live: audio as `<fileDestination>/<uuid>.mp3`, covers as
 * `<imageDestination>/<uuid>.jpg`, the user's picture as `<imageDestination>/user/<id>.jpg`.
 */
class AudioFile(context: Context) {
    /**
     * Both directories are created when this is constructed; mkdirs does nothing if they exist.
     */
    val fileDestination: String = File(context.filesDir, "audio").apply { mkdirs() }.absolutePath
    val imageDestination: String = File(context.filesDir, "images").apply { mkdirs() }.absolutePath

    /**
     * Reads the current user id on each access.
     */
    val userProfileCoverPath: String
        get() = "$imageDestination/user/${UserPreference.getInstance().id}.jpg"

    /**
     * A null uuid is never reported as present.
     */
    fun exist(uuid: String?): Boolean = uuid != null && File(fileDestination, "$uuid.mp3").exists()

    /** Removes the song's audio and cover files and its row in the library. */
    fun delete(uuid: String) {
        File(fileDestination, "$uuid.mp3").delete()
        File(imageDestination, "$uuid.jpg").delete()
        // The files go at once on the caller's thread; the rows go later on a background thread.
        ioThread {
            LibraryDatabase.getInstance().songDao().deleteWithSongUUID(uuid)
            LibraryDatabase.getInstance().song().deleteDownload(uuid)
        }
    }

    companion object : SingletonHolder<AudioFile, Context>(::AudioFile)
}
