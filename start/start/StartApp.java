// The start: runs the app under Robolectric (the host) from its launcher activity, with the stand-in
// server in-process and mplus.server set; saves target/start.png and prints the texts on screen.
// Not a test: `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`
// (-Dstart.signin=true signs a new user in through the sign-in screen first;
//  -Dstart.force_version=140 makes the server ask for a forced update).
package start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.authentication.activity.SignInActivity;
import com.bravolio.mplus.music.main.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = AppHost.server();
        // Integer.getInteger gives 0 when -Dstart.force_version is unset or is not a number.
        server.setVersions(Integer.getInteger("start.force_version", 0), 0, "Шинэ хувилбар");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AppHost host = AppHost.launch(MainActivity.class, launcher);
        // the start is over: the sign-in screen, or an update's dialog
        host.waitFor(() -> host.top() instanceof SignInActivity || AppHost.dialog() != null);
        // Signs in only when asked to and when the sign-in screen ended the wait; if an update
        // dialog ended it, nothing more is done before the screenshot.
        if (Boolean.getBoolean("start.signin") && host.top() instanceof SignInActivity) {
            // The user is added before the click, so the server already knows it when the sign-in
            // request arrives.
            server.addUser("start@tunebox.example", "secret123", "Start User");
            server.followGenres("start@tunebox.example", 3);
            Activity signIn = host.top();
            ((EditText) signIn.findViewById(R.id.mEditTextEmail)).setText("start@tunebox.example");
            ((EditText) signIn.findViewById(R.id.mEditTextPassword)).setText("secret123");
            signIn.findViewById(R.id.mButtonSignIn).performClick();
            host.waitFor(signIn.getString(R.string.close));
            host.click(signIn.getString(R.string.close));
            // The instanceof test also fails on a missing view, so the cast after it cannot throw.
            host.waitFor(() -> host.top() instanceof MainActivity && host.top().findViewById(R.id.newsFeedRecycler) instanceof RecyclerView
                    && ((RecyclerView) host.top().findViewById(R.id.newsFeedRecycler)).getChildCount() > 0); // the feed
        }
        // This captures whichever screen ended the waits above.
        host.screenshot("target/start.png");
        System.out.println("== on screen: " + host.top().getClass().getSimpleName());
        for (String text : host.texts()) System.out.println(text);
    }
}
