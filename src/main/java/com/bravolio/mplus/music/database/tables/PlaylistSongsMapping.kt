package com.bravolio.mplus.music.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bravolio.mplus.music.song.NewSong

/**
 * Junction row of the many-to-many link between songs (by uuid) and playlists (by id); deleting or
 * re-keying either side cascades here.
 */
@Entity(
    tableName = "playlist_songs",
    foreignKeys = [
        ForeignKey(entity = NewSong::class, parentColumns = ["uuid"], childColumns = ["song_uuid"],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = PlaylistTable::class, parentColumns = ["id"], childColumns = ["playlist_id"],
            onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("song_uuid"), Index("playlist_id")]
)
/**
 * A null id lets Room generate one on insert. With foreign keys on, songUUID must name an existing
 * songs.uuid and playlistId an existing playlist.id, or the insert fails.
 */
data class PlaylistSongsMapping(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int?,
    @ColumnInfo(name = "song_uuid") var songUUID: String,
    @ColumnInfo(name = "playlist_id") var playlistId: Int,
)
