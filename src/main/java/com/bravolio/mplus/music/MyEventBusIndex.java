/*
 * Gives EventBus a prebuilt table of which classes receive which events, so handler methods are
 * found by name and parameter type rather than by scanning each class. The static block fills
 * SUBSCRIBER_INDEX once through putIndex, with one entry per subscriber class listing its handler
 * names, event types and thread modes. getSubscriberInfo then only reads that map when EventBus
 * registers a subscriber. Entries with no thread mode use EventBus's default, POSTING, which runs
 * the handler on the thread that posted the event.
 */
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

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class MyEventBusIndex implements SubscriberInfoIndex {
  /**
   * Keyed by the exact subscriber class. A subclass with no entry of its own gets no hit here, so
   * lookup for it falls back as described at getSubscriberInfo.
   */
  private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

  /**
   * HashMap.put replaces any earlier entry for the same class, so adding a class twice keeps only
   * the later method list. Each of the 26 classes below is added once.
   */
  private static void putIndex(SubscriberInfo info) {
    SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
  }

  static {
    // The true flag lets EventBus go on to the superclass after this class's handlers.
    // onMediaBuffering is ASYNC, so it runs on a background pool thread and must not touch views
    // directly. onLikeEvent runs on the posting thread.
    putIndex(new SimpleSubscriberInfo(PlayerActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onMediaBuffering", MediaBuffering.class, ThreadMode.ASYNC),
        new SubscriberMethodInfo("onLikeEvent", LikeEvent.class)
    }));

    // Each SubscriberMethodInfo is resolved by method name plus event type. Renaming onTheme, or
    // changing its parameter in MainActivity, without editing this string makes registration fail
    // with an EventBusException.
    putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onUserUpdated", UserUpdated.class),
        new SubscriberMethodInfo("onLaunchDeepLink", LaunchDeepLink.class),
        new SubscriberMethodInfo("onMediaBuffering", MediaBuffering.class, ThreadMode.ASYNC),
        new SubscriberMethodInfo("onTheme", OnTheme.class)
    }));

    putIndex(new SimpleSubscriberInfo(SignUpActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", UnProcessableEntity.class)
    }));

    putIndex(new SimpleSubscriberInfo(UserProfileFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", DataRefresh.class)
    }));

    putIndex(new SimpleSubscriberInfo(PhoneOPTActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberInfo(MainFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onTheme", OnTheme.class),
        new SubscriberMethodInfo("onUserUpdated", UserUpdated.class)
    }));

    // All four download callbacks are ASYNC, so a DownloadPending and a DownloadCompleted posted
    // in that order may run concurrently on pool threads and finish out of order.
    putIndex(new SimpleSubscriberInfo(MultiSelectionActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onPending", DownloadPending.class, ThreadMode.ASYNC),
        new SubscriberMethodInfo("onDownloading", Downloading.class, ThreadMode.ASYNC),
        new SubscriberMethodInfo("onCompleted", DownloadCompleted.class, ThreadMode.ASYNC),
        new SubscriberMethodInfo("onFailed", DownloadFailed.class, ThreadMode.ASYNC)
    }));

    putIndex(new SimpleSubscriberInfo(SongsActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onLikeEvent", LikeEvent.class)
    }));

    putIndex(new SimpleSubscriberInfo(SubscribeActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberInfo(EmailOPTActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberInfo(PhoneVerifyActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberInfo(SearchHomeFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberInfo(PlaylistDetailFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberInfo(ForgotPasswordActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", Report.class)
    }));

    // MixDetailFragment, FavoritesFragment and ArtistSingleFragment take LikeEvent asynchronously,
    // whereas PlayerActivity and SongsActivity take the same event on the posting thread.
    putIndex(new SimpleSubscriberInfo(MixDetailFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", LikeEvent.class, ThreadMode.ASYNC)
    }));

    putIndex(new SimpleSubscriberInfo(AlbumSearchFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberInfo(SongSearchFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberInfo(PurchaseActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", Report.class)
    }));

    putIndex(new SimpleSubscriberInfo(NewsFeedFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", OnNotification.class)
    }));

    putIndex(new SimpleSubscriberInfo(FavoritesFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", LikeEvent.class, ThreadMode.ASYNC)
    }));

    putIndex(new SimpleSubscriberInfo(ArtistSearchFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onSearch", OnSearch.class)
    }));

    // EditUserActivity handles Report through onReport, not the onError name that the other Report
    // subscribers use.
    putIndex(new SimpleSubscriberInfo(EditUserActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onReport", Report.class)
    }));

    // Two handlers named onError are told apart by their event type, Report versus
    // UnProcessableEntity, so each event reaches only the matching one.
    putIndex(new SimpleSubscriberInfo(EmailVerificationActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", Report.class),
        new SubscriberMethodInfo("onError", UnProcessableEntity.class)
    }));

    // SearchFragment also receives OnSearch, as do the home, album, song and artist search
    // fragments above, so one posted OnSearch reaches every one of them that is registered.
    putIndex(new SimpleSubscriberInfo(SearchFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onFragment", OnFragment.class),
        new SubscriberMethodInfo("onSearch", OnSearch.class)
    }));

    putIndex(new SimpleSubscriberInfo(SignInActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onError", UnProcessableEntity.class)
    }));

    putIndex(new SimpleSubscriberInfo(ArtistSingleFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", LikeEvent.class, ThreadMode.ASYNC)
    }));

  }

  /**
   * Returns the entry for exactly this class, or null for any class not added above. EventBus's
   * default finder then discovers that class's handlers by reflection instead.
   */
  @Override
  public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      return null;
    }
  }
}
