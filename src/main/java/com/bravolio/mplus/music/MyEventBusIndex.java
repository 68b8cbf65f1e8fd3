package com.bravolio.mplus.music;

import com.bravolio.mplus.music.artist.fragment.ArtistSingleFragment;
import com.bravolio.mplus.music.authentication.activity.ForgotPasswordActivity;
import com.bravolio.mplus.music.authentication.activity.SignInActivity;
import com.bravolio.mplus.music.authentication.activity.SignUpActivity;
import com.bravolio.mplus.music.authentication.event.UnProcessableEntity;
import com.bravolio.mplus.music.download.MultiSelectionActivity;
import com.bravolio.mplus.music.download.events.DownloadCompleted;
import com.bravolio.mplus.music.download.events.DownloadFailed;
import com.bravolio.mplus.music.download.events.DownloadPending;
import com.bravolio.mplus.music.download.events.Downloading;
import com.bravolio.mplus.music.library.favorites.FavoritesFragment;
import com.bravolio.mplus.music.main.fragment.MainFragment;
import com.bravolio.mplus.music.main.ui.MainActivity;
import com.bravolio.mplus.music.mix.fragment.MixDetailFragment;
import com.bravolio.mplus.music.newsfeed.fragment.NewsFeedFragment;
import com.bravolio.mplus.music.player.events.MediaBuffering;
import com.bravolio.mplus.music.player.ui.PlayerActivity;
import com.bravolio.mplus.music.playlist.fragment.PlaylistDetailFragment;
import com.bravolio.mplus.music.profile.EditUserActivity;
import com.bravolio.mplus.music.profile.fragment.UserProfileFragment;
import com.bravolio.mplus.music.search.SearchFragment;
import com.bravolio.mplus.music.search.album.AlbumSearchFragment;
import com.bravolio.mplus.music.search.artist.ArtistSearchFragment;
import com.bravolio.mplus.music.search.home.SearchHomeFragment;
import com.bravolio.mplus.music.search.song.SongSearchFragment;
import com.bravolio.mplus.music.search.util.OnFragment;
import com.bravolio.mplus.music.search.util.OnSearch;
import com.bravolio.mplus.music.song.activity.SongsActivity;
import com.bravolio.mplus.music.subscribe.ui.PurchaseActivity;
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity;
import com.bravolio.mplus.music.util.events.DataRefresh;
import com.bravolio.mplus.music.util.events.LaunchDeepLink;
import com.bravolio.mplus.music.util.events.LikeEvent;
import com.bravolio.mplus.music.util.events.OnNotification;
import com.bravolio.mplus.music.util.events.OnTheme;
import com.bravolio.mplus.music.util.events.Report;
import com.bravolio.mplus.music.util.events.UserUpdated;
import com.bravolio.mplus.music.verification.EmailOPTActivity;
import com.bravolio.mplus.music.verification.EmailVerificationActivity;
import com.bravolio.mplus.music.verification.PhoneOPTActivity;
import com.bravolio.mplus.music.verification.PhoneVerifyActivity;

import eventindex.SimpleSubscriberDescriptor;
import eventindex.SubscriberDescriptor;
import eventindex.SubscriberIndex;
import eventindex.SubscriberMethodEntry;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Maps each subscriber class to the handler methods and event types it declares, so they can be
 * looked up by class.
 */
public class MyEventBusIndex implements SubscriberIndex {
  /**
   * Written only from the static initializer and read-only afterwards. Lookups need the exact
   * runtime class as the key.
   */
  private static final Map<Class<?>, SubscriberDescriptor> SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberDescriptor>();

  /**
   * Keyed by subscriber class, so a second descriptor for the same class replaces the first.
   */
  private static void putIndex(SubscriberDescriptor info) {
    SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
  }

  static {
    // Two entries are listed here. MediaBuffering is delivered on ThreadMode.ASYNC, so
    // onMediaBuffering must not touch views directly. onLikeEvent has no mode and uses the entry's
    // default.
    putIndex(new SimpleSubscriberDescriptor(PlayerActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onMediaBuffering", MediaBuffering.class, ThreadMode.ASYNC),
        new SubscriberMethodEntry("onLikeEvent", LikeEvent.class)
    }));

    // MainActivity also takes MediaBuffering on ThreadMode.ASYNC, the same as PlayerActivity, so
    // both can receive one buffering event.
    putIndex(new SimpleSubscriberDescriptor(MainActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onUserUpdated", UserUpdated.class),
        new SubscriberMethodEntry("onLaunchDeepLink", LaunchDeepLink.class),
        new SubscriberMethodEntry("onMediaBuffering", MediaBuffering.class, ThreadMode.ASYNC),
        new SubscriberMethodEntry("onTheme", OnTheme.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(SignUpActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", UnProcessableEntity.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(UserProfileFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onEvent", DataRefresh.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(PhoneOPTActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(MainFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onTheme", OnTheme.class),
        new SubscriberMethodEntry("onUserUpdated", UserUpdated.class)
    }));

    // All four download callbacks are ASYNC. Their order may differ from the order the events were
    // posted, so a late onDownloading can arrive after onCompleted.
    putIndex(new SimpleSubscriberDescriptor(MultiSelectionActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onPending", DownloadPending.class, ThreadMode.ASYNC),
        new SubscriberMethodEntry("onDownloading", Downloading.class, ThreadMode.ASYNC),
        new SubscriberMethodEntry("onCompleted", DownloadCompleted.class, ThreadMode.ASYNC),
        new SubscriberMethodEntry("onFailed", DownloadFailed.class, ThreadMode.ASYNC)
    }));

    putIndex(new SimpleSubscriberDescriptor(SongsActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onLikeEvent", LikeEvent.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(SubscribeActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(EmailOPTActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(PhoneVerifyActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(SearchHomeFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(PlaylistDetailFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(ForgotPasswordActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", Report.class)
    }));

    // This ASYNC LikeEvent handler runs off the posting thread. onLikeEvent in PlayerActivity and
    // SongsActivity has no mode set.
    putIndex(new SimpleSubscriberDescriptor(MixDetailFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onEvent", LikeEvent.class, ThreadMode.ASYNC)
    }));

    putIndex(new SimpleSubscriberDescriptor(AlbumSearchFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(SongSearchFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(PurchaseActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(NewsFeedFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onEvent", OnNotification.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(FavoritesFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onEvent", LikeEvent.class, ThreadMode.ASYNC)
    }));

    putIndex(new SimpleSubscriberDescriptor(ArtistSearchFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(EditUserActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onReport", Report.class)
    }));

    // Both handlers are named onError and differ only by parameter type, so each entry must name
    // its event class to tell the overloads apart.
    putIndex(new SimpleSubscriberDescriptor(EmailVerificationActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", Report.class),
        new SubscriberMethodEntry("onError", UnProcessableEntity.class)
    }));

    // OnSearch is also handled by the home, album, song and artist search fragments, so one post
    // can reach several registered fragments.
    putIndex(new SimpleSubscriberDescriptor(SearchFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onFragment", OnFragment.class),
        new SubscriberMethodEntry("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberDescriptor(SignInActivity.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onError", UnProcessableEntity.class)
    }));

    // Method names here must match the declared handlers exactly, or the lookup by name will not
    // find them.
    putIndex(new SimpleSubscriberDescriptor(ArtistSingleFragment.class, true, new SubscriberMethodEntry[] {
        new SubscriberMethodEntry("onEvent", LikeEvent.class, ThreadMode.ASYNC)
    }));

  }

  @Override
  public SubscriberDescriptor getSubscriberInfo(Class<?> subscriberClass) {
    // Returns null for any class not registered above, including subclasses of registered classes.
    SubscriberDescriptor info = SUBSCRIBER_INDEX.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      return null;
    }
  }
}
