/*
 * Room access to the song table, where each row keeps a JSON text in its data column. Most reads
 * return that text, and byArtist and byAlbum parse it into Song objects through Song.Builder,
 * ordered by title. Inserts replace a song with the same key. The downloaded-song queries join
 * song to playlist_songs by uuid, so a song linked to several playlists appears once per link.
 */
package com.bravolio.mplus.music.database.dao

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravolio.mplus.music.database.tables.SongTable
import com.bravolio.mplus.music.song.Song
import org.json.JSONException
import org.json.JSONObject

@Dao
interface SongDao {

    @Query("select * from song")
    fun selectAll(): List<SongTable>

    @Query("select data from song")
    fun getData(): List<String>

    @Query("select data from song where id = :id")
    fun getData(id: Int): List<String>

    /**
     * Stores value in the file column of the song with this uuid and leaves its other columns as
     * they are.
     */
    @Query("update song set file = :value where uuid = :uuid")
    fun update(uuid: String, value: String)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: SongTable)

    @Query("select audio_uuid from song where uuid = :id")
    fun getAudioId(id: String): String?

    @Query("select count(uuid) from song where uuid = :id")
    fun countId(id: String): Int

    /**
     * Yields 1 when the table has at least one row and 0 when it is empty.
     */
    @Query("select exists (select id from song) limit 1")
    fun countTableId(): Int

    @Query("select id from song where uuid=:uuid")
    fun getTableIdByUUID(uuid: String): Int

    /**
     * Returns the largest id in the song table.
     */
    @SuppressLint("Recycle")
    @Query("select id from song order by id desc limit 1")
    fun lastItem(): Int

    @Query("select data from song ORDER BY title ASC")
    fun selectData(): List<String>

    @Query("select uuid from song ORDER BY id DESC")
    fun uuid(): List<String>

    @Query("select data from song where id = :id limit 1")
    fun selectOnlyData(id: Int): String

    @Query("select data from song where uuid = :uuid limit 1")
    fun getSongData(uuid: String): String

    /**
     * Only songs linked to some playlist are returned, sorted by title from A to Z.
     */
    @Query("select data from playlist_songs inner join song on playlist_songs.song_uuid = song.uuid ORDER BY song.title ASC")
    fun downloadedSongs(): List<String>

    @Query("select data from playlist_songs inner join song on playlist_songs.song_uuid = song.uuid ORDER BY song.title ASC")
    fun getDownloadedSongs(): MutableList<String>

    @Query("DELETE FROM song")
    fun deleteAll()

    @Query("UPDATE song SET album_id = :albumId where uuid = :uuid")
    fun updateAlbumId(uuid: String, albumId: Int)

    /**
     * Parses each stored JSON text in title order. A single malformed text throws JSONException,
     * so no list is returned. A null artistId matches no rows and gives an empty list.
     */
    @Throws(JSONException::class)
    fun byArtist(artistId: Int?): ArrayList<Song> {

        val songs: ArrayList<Song> = ArrayList()

        val tracks = selectByArtistId(artistId)

        for (track in tracks.indices) {

            songs.add(Song.Builder().setFromJSONObject(JSONObject(tracks[track])).build())

        }

        return songs

    }

    /**
     * Works the same way as byArtist but filters by album_id, so a null albumId also gives an
     * empty list.
     */
    @Throws(JSONException::class)
    fun byAlbum(albumId: Int?): ArrayList<Song> {

        val songs: ArrayList<Song> = ArrayList()

        val tracks = selectByAlbumId(albumId)

        for (track in tracks.indices) {

            songs.add(Song.Builder().setFromJSONObject(JSONObject(tracks[track])).build())

        }

        return songs

    }

    @Query("select data from song where album_id = :albumId ORDER BY title ASC")
    fun selectByAlbumId(albumId: Int?): MutableList<String>

    @Query("select data from song where artist_id = :artistId ORDER BY title ASC")
    fun selectByArtistId(artistId: Int?): MutableList<String>

    @Query("DELETE FROM song where uuid = :uuid")
    fun deleteWithSongUUID(uuid: String)

    @Query("select uuid from song")
    fun songUUIDList(): MutableList<String>

}
