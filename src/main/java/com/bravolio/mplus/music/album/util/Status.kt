/*
 * Holds an item's play, follow, like, comment, song, listen, album, single and item counts,
 * together with four Boolean flags. Builder parses the values from an org.json object, falls back
 * to 0 or false for anything missing, and build passes them positionally into the constructor.
 * toJSONObject goes the other way but emits only the liked, disliked and followed flags. All key
 * strings come from the companion object.
 */
package com.bravolio.mplus.music.album.util

import org.json.JSONObject
import java.io.Serializable

/**
 * Every field is a primitive Int or Boolean, so Java serialization carries the counts as well,
 * even though toJSONObject leaves them out.
 */
class Status
/**
 * Constructor
 *
 * @param playsCount
 * @param followCount
 * @param isFollowed
 * @param likesCount
 * @param isLiked
 * @param commentsCount
 * @param canComment
 * @param songsCount
 * @param listensCount
 * @param albumsCount
 * @param singlesCount
 * @param itemsCount
 * @param isDisliked
 */
    (// Data
    var playsCount: Int,
    var followCount: Int,
    var isFollowed: Boolean,
    var likesCount: Int,
    var isLiked: Boolean,
    var commentsCount: Int,
    var canComment: Boolean,
    var songsCount: Int,
    var listensCount: Int,
    var albumsCount: Int,
    var singlesCount: Int,
    var itemsCount: Int,
    var isDisliked: Boolean
) : Serializable {

    /**
     * Converts this object into a JSON object
     *
     * @return JSON object that represents this object
     */
    fun toJSONObject(): JSONObject {
        // Only three flags are written. A Status rebuilt from this JSON through Builder therefore
        // has every count at 0 and canComment false, while isLiked, isDisliked and isFollowed keep
        // their values.
        val result = JSONObject()

        result.put(IS_LIKED, isLiked)
        result.put(IS_DISLIKED, isDisliked)
        result.put(IS_FOLLOWED, isFollowed)

        return result
    }

    /**
     * Used to create [Status] objects from Jsons
     */
    class Builder
    /**
     * Initialize according to the given data
     *
     * @param json
     */
    (json: JSONObject?) {

        // Data
        private var playsCount: Int = 0
        private var followCount: Int = 0
        private var isFollowed: Boolean = false
        private var likesCount: Int = 0
        private var isLiked: Boolean = false
        private var commentsCount: Int = 0
        private var canComment: Boolean = false
        private var songsCount: Int = 0
        private var listensCount: Int = 0
        private var albumsCount: Int = 0
        private var singlesCount: Int = 0
        private var itemsCount: Int = 0
        private var isDisliked: Boolean = false

        init {
            // Each ?: handles a null json by leaving 0 or false. With a real object, optInt and
            // optBoolean already return 0 or false for missing keys, and optInt coerces numeric
            // strings, so "plays_count":"12" gives 12.
            playsCount = json?.optInt(PLAYS_COUNT) ?: 0
            // The field is named followCount, but the key it reads is follows_count.
            followCount = json?.optInt(FOLLOWS_COUNT) ?: 0
            isFollowed = json?.optBoolean(IS_FOLLOWED) ?: false
            likesCount = json?.optInt(LIKES_COUNT) ?: 0
            isLiked = json?.optBoolean(IS_LIKED) ?: false
            commentsCount = json?.optInt(COMMENTS_COUNT) ?: 0
            canComment = json?.optBoolean(CAN_COMMENT) ?: false
            songsCount = json?.optInt(SONGS_COUNT) ?: 0
            listensCount = json?.optInt(LISTENS_COUNT) ?: 0
            albumsCount = json?.optInt(ALBUMS_COUNT) ?: 0
            singlesCount = json?.optInt(SINGLES_COUNT) ?: 0
            itemsCount = json?.optInt(ITEMS_COUNT) ?: 0
            isDisliked = json?.optBoolean(IS_DISLIKED) ?: false
        }

        /**
         * Builds objects according to given data
         *
         * @return built [Status] object
         */
        fun build(): Status {
            // Arguments are positional and most of them are Int, so their order must match the
            // constructor exactly; swapping two counts would still compile.
            return Status(
                playsCount,
                followCount,
                isFollowed,
                likesCount,
                isLiked,
                commentsCount,
                canComment,
                songsCount,
                listensCount,
                albumsCount,
                singlesCount,
                itemsCount,
                isDisliked
            )
        }
    }

    // Key names for Builder and toJSONObject; only the three flag keys are used in both
    // directions.
    companion object {

        // Names
        private const val PLAYS_COUNT = "plays_count"
        private const val FOLLOWS_COUNT = "follows_count"
        private const val IS_FOLLOWED = "is_followed"
        private const val LIKES_COUNT = "likes_count"
        private const val IS_LIKED = "is_liked"
        private const val COMMENTS_COUNT = "comments_count"
        private const val CAN_COMMENT = "can_comment"
        private const val SONGS_COUNT = "songs_count"
        private const val LISTENS_COUNT = "listens_count"
        private const val ALBUMS_COUNT = "albums_count"
        private const val SINGLES_COUNT = "singles_count"
        private const val ITEMS_COUNT = "items_count"
        private const val IS_DISLIKED = "is_disliked"
    }
}
