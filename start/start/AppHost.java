// The host's part of running the app under Robolectric: the stand-in server with the server setting,
// the main looper, the activities the app starts, the screen's texts and screenshots.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.service.media.MediaBrowserService;
import com.bravolio.mplus.music.audio_service.MediaService;
import org.robolectric.RuntimeEnvironment;
import com.bravolio.mplus.music.util.preferences.UserPreference;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import server.StandInServer;

public final class AppHost {
    /**
     * Started on first use, then kept for the whole process across tests.
     */
    private static StandInServer server;
    /** The hosts of the test that runs, ended when the next test makes a new Application. */
    private static final List<AppHost> hosts = new ArrayList<>();
    /**
     * The Application the hosts belong to; Robolectric makes a new one for each test, and a change
     * marks a new test.
     */
    private static Application hostsApplication;

    /** The activities that run, the launcher first; the last one is on top. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private AppHost() {}

    /** The stand-in server (one a process) and the setting that sends the app's requests to it. */
    public static StandInServer server() {
        if (server == null) server = StandInServer.start();
        // Set on every call, so the setting holds for any launch that follows.
        System.setProperty("mplus.server", server.url());
        return server;
    }

    /** Destroys the activities an earlier test left running, as a phone would have: they must not
     * hear this test's events. */
    private static void endEarlierTests(Application app) {
        for (AppHost host : hosts) {
            for (ActivityController<? extends Activity> controller : host.stack) {
                try {
                    // Pause, stop and destroy, in lifecycle order. A controller its test already
                    // moved on throws, and it is skipped.
                    controller.pause().stop().destroy();
                } catch (RuntimeException | Error e) {
                    // An activity already stopped or destroyed by its test.
                }
            }
        }
        // Cleared so that each host is ended once.
        hosts.clear();
        hostsApplication = app;
    }

    /** A new user on the server, signed in on the device as the sign-in screen leaves it (its token
     * and its user data stored). */
    public static void signIn(String email) {
        server().addUser(email, "secret123", "Test User");
        UserPreference user = UserPreference.Companion.getInstance();
        // The token is stored with its "Bearer " prefix, as a header value.
        user.putAccessToken("Bearer " + server.accessToken(email));
        try {
            user.putFromJSONObject(new JSONObject(server.user(email)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user signed in who has been through the genre choice (3 genres) and, when days > 0,
     * subscribed for that many days: the main tabs show at the start. */
    public static void signInMember(String email, int days) {
        signIn(email);
        // 3 genres followed, so the genre choice is skipped at the start.
        server.followGenres(email, 3);
        if (days > 0) server.subscribe(email, days);
        try {
            // The user is read again after the genres and the subscription, so the stored user
            // holds both.
            UserPreference.Companion.getInstance().putFromJSONObject(new JSONObject(server.user(email)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches an activity of the app as the launcher does, with the playback service bound as
     * Android binds it (Robolectric binds none by itself). */
    public static <T extends Activity> AppHost launch(Class<T> activity, Intent intent) {
        server();
        Application app = RuntimeEnvironment.getApplication();
        // A created MediaService whose binder answers any bindService call for that component.
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        IBinder binder = service.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class), binder);
        // Checked before the new host is added, so only earlier tests' hosts are destroyed.
        if (app != hostsApplication) endEarlierTests(app);
        AppHost host = new AppHost();
        hosts.add(host);
        // setup() takes the activity through create, start and resume, and makes it visible.
        host.stack.add(Robolectric.buildActivity(activity, intent).setup());
        return host;
    }

    /** The device's part of playing audio: Robolectric's MediaPlayer plays every data source as a
     * track of {@code millis} ms, prepared at once, so prepare, play, seek and completion happen. */
    public static void playableMedia(int millis) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    public Activity top() { return stack.get(stack.size() - 1).get(); }

    /** Lets the app run for about {@code millis} of real time: the main looper, its delayed posts,
     * the answers that come back from other threads, the activities started and finished. */
    public void settle(long millis) {
        // Real time. Each round runs 100 ms of looper time, then sleeps 20 ms so that answers from
        // other threads arrive; settle(500) is some rounds of both.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    /** Lets the app run until {@code condition} holds, and fails if it doesn't within 30 s of real
     * time (a busy machine is slow): a test waits for what it checks, then goes on at once. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            // The screen's texts go in the failure to show what was there instead.
            if (System.currentTimeMillis() > end) throw new AssertionError("not seen within 30 s; on screen: " + texts());
            settle(100);
        }
    }

    /** Lets the app run until {@code text} shows on screen (or in the dialog on top). */
    public void waitFor(String text) {
        waitFor(() -> texts().contains(text));
    }

    /** Starts the activity the top one asked for, and hands a finished one's result back. */
    private void follow() {
        Activity top = top();
        ShadowActivity shadow = shadowOf(top);
        // Only when an activity is below it; the launcher's own finish leaves it on the stack.
        if (top.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Activity parent = top();
            parent.getWindow();
            try {
                // The finished activity's intent stands for the request it was started with.
                shadowOf(parent).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            } catch (RuntimeException e) {
                // Started without a result request: there is no result to hand back.
            }
            // The finished activity is destroyed before the one under it resumes.
            done.pause().stop().destroy();
            stack.get(stack.size() - 1).resume();
            return;
        }
        // This takes the intent off the shadow's queue. An intent with no component or from
        // another package is dropped here.
        Intent next = shadow.getNextStartedActivity();
        if (next == null || next.getComponent() == null
                || !next.getComponent().getPackageName().equals(top.getPackageName())) return;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The current top is paused before the new activity is built over it.
            stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(cls, next).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog on top of the screen, if one shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog, and only while it shows; an older dialog still showing under it
        // is not returned.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts on screen, the top activity's then the dialog's, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the view that shows {@code text}, in the dialog on top if one shows, else on the screen. */
    public void click(String text) {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing on screen shows " + text + ": " + texts());
        // a plain label in a tappable row: the row takes the tap
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // GONE and INVISIBLE subtrees are skipped, as the user sees neither.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Trimmed text must match exactly; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the top activity, and a showing dialog over it, into a PNG file. */
    public void screenshot(String path) throws Exception {
        View root = top().getWindow().getDecorView();
        // At least 1 by 1, since createBitmap rejects a zero width or height, as a view not yet
        // laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View view = dialog.getWindow().getDecorView();
            canvas.save();
            // The dialog is drawn centred over the screen.
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
