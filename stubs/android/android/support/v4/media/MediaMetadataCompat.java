// Stand-in for android.support.v4.media.MediaMetadataCompat (not served): wraps android.media.MediaMetadata.
package android.support.v4.media;

import android.media.MediaMetadata;

public final class MediaMetadataCompat {
    public static final String METADATA_KEY_TITLE = MediaMetadata.METADATA_KEY_TITLE;
    public static final String METADATA_KEY_ARTIST = MediaMetadata.METADATA_KEY_ARTIST;
    public static final String METADATA_KEY_ALBUM = MediaMetadata.METADATA_KEY_ALBUM;
    public static final String METADATA_KEY_DURATION = MediaMetadata.METADATA_KEY_DURATION;
    public static final String METADATA_KEY_ART_URI = MediaMetadata.METADATA_KEY_ART_URI;
    public static final String METADATA_KEY_ALBUM_ART_URI = MediaMetadata.METADATA_KEY_ALBUM_ART_URI;
    public static final String METADATA_KEY_DISPLAY_TITLE = MediaMetadata.METADATA_KEY_DISPLAY_TITLE;
    public static final String METADATA_KEY_DISPLAY_SUBTITLE = MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE;
    public static final String METADATA_KEY_DISPLAY_ICON_URI = MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI;
    public static final String METADATA_KEY_MEDIA_ID = MediaMetadata.METADATA_KEY_MEDIA_ID;
    public static final String METADATA_KEY_MEDIA_URI = MediaMetadata.METADATA_KEY_MEDIA_URI;

    private final MediaMetadata mMetadata;
    private MediaDescriptionCompat mDescription;

    private MediaMetadataCompat(MediaMetadata metadata) {
        mMetadata = metadata;
    }

    public static MediaMetadataCompat fromMediaMetadata(Object metadata) {
        return metadata == null ? null : new MediaMetadataCompat((MediaMetadata) metadata);
    }

    public Object getMediaMetadata() {
        return mMetadata;
    }

    public boolean containsKey(String key) {
        return mMetadata.containsKey(key);
    }

    public String getString(String key) {
        return mMetadata.getString(key);
    }

    public CharSequence getText(String key) {
        return mMetadata.getText(key);
    }

    public long getLong(String key) {
        return mMetadata.getLong(key);
    }

    public MediaDescriptionCompat getDescription() {
        if (mDescription == null) mDescription = MediaDescriptionCompat.fromMediaDescription(mMetadata.getDescription());
        return mDescription;
    }

    /**
     * This Builder has no putBitmap or putRating and cannot copy an existing MediaMetadataCompat,
     * unlike the support library's.
     */
    public static final class Builder {
        private final MediaMetadata.Builder mBuilder = new MediaMetadata.Builder();

        public Builder putString(String key, String value) {
            mBuilder.putString(key, value);
            return this;
        }

        public Builder putText(String key, CharSequence value) {
            mBuilder.putText(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            mBuilder.putLong(key, value);
            return this;
        }

        public MediaMetadataCompat build() {
            return new MediaMetadataCompat(mBuilder.build());
        }
    }
}
