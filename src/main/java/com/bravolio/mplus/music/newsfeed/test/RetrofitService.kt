/*
 * Declares the app's HTTP API as Retrofit suspend functions and builds the one client they share.
 * Callers go through instance, which builds the service on first access with a lenient Gson
 * converter and an OkHttp client; its first interceptor adds JSON and form headers, the device
 * code and the stored access token before passing each request on to ServerSetting. Every endpoint
 * returns a Retrofit Response, so callers check isSuccessful and body themselves instead of
 * catching HTTP errors. Relative paths resolve against BASE_URL, while a full URL in an annotation
 * or an @Url argument replaces it.
 */
package com.bravolio.mplus.music.newsfeed.test

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.bravolio.mplus.music.GenerateOtpData
import com.bravolio.mplus.music.album.util.MiniAlbumArray
import com.bravolio.mplus.music.album.util.NewAlbumData
import com.bravolio.mplus.music.artist.util.NewArtistData
import com.bravolio.mplus.music.artist.util.NewArtistDataArray
import com.bravolio.mplus.music.database.tables.PlaylistActivityData
import com.bravolio.mplus.music.database.tables.PlaylistData
import com.bravolio.mplus.music.database.tables.PlaylistDataArray
import com.bravolio.mplus.music.genre.util.GenreDataArray
import com.bravolio.mplus.music.notification.util.NotificationData
import com.bravolio.mplus.music.notification.util.NotificationsCount
import com.bravolio.mplus.music.search.util.NewKeywordArray
import com.bravolio.mplus.music.search.util.SearchData
import com.bravolio.mplus.music.song.MiniArtistArray
import com.bravolio.mplus.music.song.NewSongData
import com.bravolio.mplus.music.song.NewSongDataArray
import com.bravolio.mplus.music.util.Like
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.ServerSetting
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RetrofitService {

    companion object {
        //Base_URL you should specify
        private const val BASE_URL = "https://tunebox.example/api/"

        /**
         * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
         * or single-quoted strings.
         */
        private val gson = GsonBuilder().setLenient().create();

        //create OkHttpClient and specify the timeOut as long as you want
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val newRequest: Request = chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Application", "mmusic")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Device-UUID", DeviceInfoPreference.instance.getCode())
                    .addHeader("Authorization", UserPreference.instance.accessToken)
                    .build()
                // Device code and token are read on each request, not when the client is built, so
                // a token saved later is still sent; ServerSetting, added after this interceptor,
                // receives the request with these headers already set.
                chain.proceed(newRequest)
            }
            .addInterceptor(ServerSetting)


        //create Obj of RetrofitService and return it
        private var serviceInstance: RetrofitService? = null

        /**
         * Returns the same service on every access after the first, and the lock on the companion
         * means concurrent first calls build it once.
         */
        val instance: RetrofitService
            get() {
                synchronized(this) {
                    if (serviceInstance == null)
                        synchronized(this) {
                            // httpClient.build() is called only here, so the timeouts and
                            // interceptors are fixed when the service is first created.
                            serviceInstance = Retrofit.Builder().baseUrl(BASE_URL)
                                .addConverterFactory(
                                    GsonConverterFactory.create(
                                        gson
                                    )
                                )
                                .client(httpClient.build())
                                .build()
                                .create(RetrofitService::class.java)
                        }
                    // The assertion holds because the branch above assigns serviceInstance
                    // whenever it was null.
                    return serviceInstance!!
                }
            }
    }

    /**
     * The query text goes out as the query parameter, URL-encoded by Retrofit.
     */
    @GET("music-app/search")
    suspend fun getSearch(
        @Query("query") query: String
    ): Response<SearchData>

    /**
     * The caller supplies the request URL: a relative value resolves against BASE_URL, an absolute
     * one replaces it, and the body is parsed as DataLink.
     */
    @GET
    suspend fun getDataLink(
        @Url url: String?
    ): Response<DataLink>

    /**
     * Same as getDataLink, but the response is parsed as a PlaylistDataArray.
     */
    @GET
    suspend fun getPlaylistDataLink(
        @Url url: String?
    ): Response<PlaylistDataArray>

    /**
     * encoded = true inserts the uuid as given, so a '/' or '%' in it is not escaped and changes
     * the path.
     */
    @GET("music-app/playlists/{playlist_uuid}/songs")
    suspend fun getPlaylistSongs(
        @Path(value = "playlist_uuid", encoded = true) playlist_uuid: String
    ): Response<NewSongDataArray>

    /**
     * The absolute URL bypasses BASE_URL, so this like and its DELETE pair go to a different host
     * than the other playlist calls.
     */
    @POST("https://api.tunebox.example/music/builders/playlist/followables/{playlist_uuid}/like")
    suspend fun postLikePlaylist(
        @Path(value = "playlist_uuid", encoded = true) playlist_uuid: String
    ): Response<Like>

    @DELETE("https://api.tunebox.example/music/builders/playlist/followables/{playlist_uuid}/like")
    suspend fun deleteLikePlaylist(
        @Path(value = "playlist_uuid", encoded = true) playlist_uuid: String
    ): Response<Like>

    /**
     * syncPlaylist, deletePlaylist and postSharePlaylist send their map to the same POST path as a
     * JSON body; only the map's contents tell the requests apart.
     */
    @POST("music-app/playlists")
    suspend fun syncPlaylist(@Body params: HashMap<String, String>
    ): Response<PlaylistData>

    @POST("music-app/playlists")
    suspend fun deletePlaylist(@Body params: HashMap<String, String>
    ): Response<PlaylistData>

    @POST("music-app/playlists")
    suspend fun postSharePlaylist(@Body params: HashMap<String, String>
    ): Response<PlaylistData>

    @GET("music-app/playlists/{playlist_uuid}")
    suspend fun getPlaylist(
        @Path(value = "playlist_uuid", encoded = true) playlist_uuid: String
    ): Response<PlaylistData>

    @GET("music-app/activities")
    suspend fun getActivities(): Response<PlaylistActivityData>

    /**
     * Returns an untyped JsonObject, leaving field lookup and null checks to the caller.
     */
    @GET("user")
    suspend fun getUser(): Response<JsonObject>

    /**
     * The colon belongs to the literal path; only names in braces are templates.
     */
    @GET("music-app/search:keywords")
    suspend fun getSearchKeywords(): Response<NewKeywordArray>

    /**
     * Takes an absolute URL and sends no parameters or body; the result is parsed as
     * GenerateOtpData.
     */
    @POST("https://tunebox.example/api/one-time-password:generate")
    suspend fun postOptGenerate(): Response<GenerateOtpData>

    @GET("https://api.tunebox.example/feed")
    suspend fun getFeed(
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<ComponentData>

    /**
     * Pages the same way as getFeed and parses into the same ComponentData type.
     */
    @GET("https://api.tunebox.example/profile")
    suspend fun getProfile(
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<ComponentData>

    /**
     * Paged like the feed, with the same default of 15 items.
     */
    @GET("pns/notifications")
    suspend fun getNotifications(
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<NotificationData>

    /**
     * The Int id is written into the path as its decimal text.
     */
    @PUT("pns/notifications/{id}")
    suspend fun putMarkAsRead(
        @Path(value = "id", encoded = true) id: Int
    ): Response<JsonObject>

    @GET("pns/notifications:count")
    suspend fun getUnreadNotificationsCount(): Response<NotificationsCount>

    @GET("music-app/genres")
    suspend fun getGenres(): Response<GenreDataArray>

    /**
     * The list becomes one form field per element, so [3, 7] sends genres[]=3 and genres[]=7; an
     * empty list sends no genres field.
     */
    @POST("music-app/genres")
    @FormUrlEncoded
    suspend fun postLikeGenres(
        @Field("genres[]") genres: ArrayList<Int>
    ): Response<JsonObject>

    /**
     * Likes and dislikes use separate song paths, each with its own POST to set and DELETE to
     * clear.
     */
    @POST("music-app/song-follows/{song_uuid}/like")
    suspend fun postLikeSong(
        @Path(value = "song_uuid", encoded = true) song_uuid: String
    ): Response<Like>

    @DELETE("music-app/song-follows/{song_uuid}/like")
    suspend fun deleteUnlikeSong(
        @Path(value = "song_uuid", encoded = true) song_uuid: String
    ): Response<Like>

    @DELETE("music-app/song-follows/{song_uuid}/dislike")
    suspend fun deleteDislikeSong(
        @Path(value = "song_uuid", encoded = true) song_uuid: String
    ): Response<Like>

    @POST("music-app/song-follows/{song_uuid}/dislike")
    suspend fun postDislikeSong(
        @Path(value = "song_uuid", encoded = true) song_uuid: String
    ): Response<Like>

    /**
     * Follow and unfollow share one path and differ only by HTTP method.
     */
    @POST("music-app/artist-follows/{artist_id}/follow")
    suspend fun postFollowArtist(
        @Path(value = "artist_id", encoded = true) artist_id: Int
    ): Response<Like>

    @DELETE("music-app/artist-follows/{artist_id}/follow")
    suspend fun deleteFollowArtist(
        @Path(value = "artist_id", encoded = true) artist_id: Int
    ): Response<Like>

    @POST("music-app/album-follows/{album_id}/like")
    suspend fun postLikeAlbum(@Path(value = "album_id", encoded = true) album_id: Int?): Response<Like>

    @DELETE("music-app/album-follows/{album_id}/like")
    suspend fun deleteUnlikeAlbum(@Path(value = "album_id", encoded = true) album_id: Int?): Response<Like>

    @POST("music-app/mix-follows/{mix_id}/like")
    suspend fun postLikeMix(@Path(value = "mix_id", encoded = true) mix_id: Int?): Response<Like>

    @DELETE("music-app/mix-follows/{mix_id}/like")
    suspend fun deleteUnlikeMix(@Path(value = "mix_id", encoded = true) mix_id: Int?): Response<Like>

    /**
     * type fills the last path segment unescaped and selects which artist listing comes back as
     * song data.
     */
    @GET("music-app/artists/{artist_id}/{type}")
    suspend fun getArtistsSongs(
        @Path(value = "artist_id", encoded = true) artist_id: Int,
        @Path(value = "type", encoded = true) type: String
    ): Response<NewSongDataArray>

    @GET("music-app/artists/{artist_id}")
    suspend fun getArtistDetails(
        @Path(value = "artist_id", encoded = true) artist_id: Int
    ): Response<NewArtistData>

    @GET("music-app/songs/{song_uuid}")
    suspend fun getSong(
        @Path(value = "song_uuid", encoded = true) song_uuid: String
    ): Response<NewSongData>

    @GET("music-app/albums/{album_id}")
    suspend fun getAlbumDetails(
        @Path(value = "album_id", encoded = true) album_id: Int
    ): Response<NewAlbumData>

    @GET("music-app/artists/{artist_id}/albums")
    suspend fun getArtistsAlbums(
        @Path(value = "artist_id", encoded = true) artist_id: Int
    ): Response<MiniAlbumArray>

    @GET("music-app/albums/{album_id}/songs")
    suspend fun getAlbumSongs(
        @Path(value = "album_id", encoded = true) album_id: Int
    ): Response<NewSongDataArray>

    /**
     * Mix details are parsed into NewAlbumData, the same type as album details.
     */
    @GET("music-app/mixes/{mix_id}")
    suspend fun getMixDetails(
        @Path(value = "mix_id", encoded = true) mix_id: Int
    ): Response<NewAlbumData>

    @GET("music-app/mixes/{mix_id}/songs")
    suspend fun getMixSongs(
        @Path(value = "mix_id", encoded = true) mix_id: Int
    ): Response<NewSongDataArray>

    /**
     * Paged with the same defaults as the feed.
     */
    @GET("music-app/followables/songs/like/list")
    suspend fun getFavoriteSongs(
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<NewSongDataArray>

    /**
     * take is required, while skip and with default to null and are then omitted, so only the uuid
     * and take are always sent.
     */
    @GET("music-app/songs/{song_uuid}/recommend")
    suspend fun getRecommendedSongsByUUID(
        @Path(value = "song_uuid", encoded = true) uuid: String,
        @Query("take") take: Int,
        @Query("skipping_uuid") skip: String? = null,
        @Query("with") with: String? = null
    ): Response<NewSongDataArray>

    /**
     * Sends the search text and paging to the playlist-songs path and parses songs.
     */
    @GET("music-app/playlist-songs")
    suspend fun getRecommendedSongs(
        @Query("query") query: String,
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<NewSongDataArray>

    /**
     * query is nullable only here, so getArtists(null, 1) sends just the paging parameters.
     */
    @GET("music-app/artists")
    suspend fun getArtists(
        @Query("query") query: String?,
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<NewArtistDataArray>

    /**
     * The artist, album and song searches take the same query and paging and differ in path and
     * result type.
     */
    @GET("music-app/artists:search")
    suspend fun getArtistsSearch(
        @Query("query") query: String,
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<MiniArtistArray>

    @GET("music-app/albums")
    suspend fun getAlbumsSearch(
        @Query("query") query: String,
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<MiniAlbumArray>

    @GET("music-app/songs")
    suspend fun getSongSearch(
        @Query("query") query: String,
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int? = 15
    ): Response<NewSongDataArray>

    /**
     * The Gson converter sends the map as a JSON body, and the interceptor still attaches whatever
     * Authorization value is stored at that moment.
     */
    @POST("login")
    suspend fun postLoginRequest(@Body params: HashMap<String, String>): Response<JsonObject>
}
