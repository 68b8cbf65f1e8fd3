// Stand-in for android.support.v4.media.MediaDescriptionCompat (not served): wraps android.media.MediaDescription.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

public final class MediaDescriptionCompat {
    private final MediaDescription mDescription;

    /**
     * Instances come only from fromMediaDescription here; the support library also offers a
     * Builder.
     */
    private MediaDescriptionCompat(MediaDescription description) {
        mDescription = description;
    }

    public static MediaDescriptionCompat fromMediaDescription(Object description) {
        return description == null ? null : new MediaDescriptionCompat((MediaDescription) description);
    }

    public Object getMediaDescription() {
        return mDescription;
    }

    public String getMediaId() {
        return mDescription.getMediaId();
    }

    public CharSequence getTitle() {
        return mDescription.getTitle();
    }

    public CharSequence getSubtitle() {
        return mDescription.getSubtitle();
    }

    public CharSequence getDescription() {
        return mDescription.getDescription();
    }

    public Bitmap getIconBitmap() {
        return mDescription.getIconBitmap();
    }

    public Uri getIconUri() {
        return mDescription.getIconUri();
    }

    public Uri getMediaUri() {
        return mDescription.getMediaUri();
    }

    public Bundle getExtras() {
        return mDescription.getExtras();
    }

    @Override
    public String toString() {
        return mDescription.toString();
    }
}
