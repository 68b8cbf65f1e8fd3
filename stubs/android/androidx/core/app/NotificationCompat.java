// Stand-in for androidx.core.app.NotificationCompat (androidx.core, not served): Builder, Action and styles over android.app.Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Builder forwards each setter to one framework Notification.Builder made with the channel id, and
 * build() first lets the chosen Style set a framework style on that builder; an Action becomes a
 * framework action when it is added.
 */
public class NotificationCompat {
    public static final int DEFAULT_LIGHTS = Notification.DEFAULT_LIGHTS;
    public static final int PRIORITY_LOW = Notification.PRIORITY_LOW;
    public static final int VISIBILITY_PUBLIC = Notification.VISIBILITY_PUBLIC;
    public static final int BADGE_ICON_SMALL = Notification.BADGE_ICON_SMALL;

    public static class Builder {
        private final Notification.Builder mBuilder;
        private Style mStyle;

        public Builder(Context context, String channelId) {
            mBuilder = new Notification.Builder(context, channelId);
            mBuilder.setShowWhen(true);
        }

        public Builder setContentTitle(CharSequence title) {
            mBuilder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mBuilder.setContentText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mBuilder.setContentIntent(intent);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent intent) {
            mBuilder.setDeleteIntent(intent);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            mBuilder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            mBuilder.setLargeIcon(icon);
            return this;
        }

        public Builder setColor(int argb) {
            mBuilder.setColor(argb);
            return this;
        }

        public Builder setVisibility(int visibility) {
            mBuilder.setVisibility(visibility);
            return this;
        }

        public Builder setPriority(int pri) {
            mBuilder.setPriority(pri);
            return this;
        }

        public Builder setDefaults(int defaults) {
            mBuilder.setDefaults(defaults);
            return this;
        }

        public Builder setGroup(String groupKey) {
            mBuilder.setGroup(groupKey);
            return this;
        }

        public Builder setGroupSummary(boolean isGroupSummary) {
            mBuilder.setGroupSummary(isGroupSummary);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            mBuilder.setOngoing(ongoing);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mBuilder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            mBuilder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setShowWhen(boolean show) {
            mBuilder.setShowWhen(show);
            return this;
        }

        public Builder setNumber(int number) {
            mBuilder.setNumber(number);
            return this;
        }

        public Builder setBadgeIconType(int icon) {
            mBuilder.setBadgeIconType(icon);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            mBuilder.setProgress(max, progress, indeterminate);
            return this;
        }

        public Builder addAction(Action action) {
            if (action != null) mBuilder.addAction(action.toFramework());
            return this;
        }

        public Builder setStyle(Style style) {
            mStyle = style;
            return this;
        }

        public Notification build() {
            if (mStyle != null) mStyle.apply(() -> mBuilder);
            return mBuilder.build();
        }
    }

    public static class Action {
        public int icon;
        public CharSequence title;
        public PendingIntent actionIntent;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = title;
            this.actionIntent = intent;
        }

        @SuppressWarnings("deprecation")
        Notification.Action toFramework() {
            return new Notification.Action.Builder(icon, title, actionIntent).build();
        }
    }

    public abstract static class Style {
        public void apply(NotificationBuilderWithBuilderAccessor builder) {
        }
    }

    public static class BigTextStyle extends Style {
        private CharSequence mBigText;

        public BigTextStyle bigText(CharSequence cs) {
            mBigText = cs;
            return this;
        }

        @Override
        public void apply(NotificationBuilderWithBuilderAccessor builder) {
            builder.getBuilder().setStyle(new Notification.BigTextStyle().bigText(mBigText));
        }
    }
}
