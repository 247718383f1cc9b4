/*
 * Runs the app's first screen under Robolectric. launch() turns the package's launch intent into a
 * live activity and lets the main looper finish its posted work; start() then prints the result as
 * an indented tree. Screens.launch reuses launch(), so the tests start from the same activity the
 * manifest picks, not from a class they name themselves.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with Robolectric as the host: the package manager names the
 * launcher activity of the manifest, which is started, and its screen is printed, one line per
 * visible view. Run it with the start command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayPublishLauncher {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println(screen.getTitle());
        // android.R.id.content is the frame that holds what setContentView gave, so the window
        // decor around it is left out of the dump.
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /**
     * Starts the launcher activity of this package and lets the main looper run what it posted.
     */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent's component holds only the activity's class name, and the class is loaded
        // from that name on the next line.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            // asSubclass throws ClassCastException when the launcher class is not an Activity;
            // only a missing class becomes the IllegalStateException below.
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so it is built and
            // showing before it is returned.
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // Runs only the work that is due now; delayed posts, such as a timer's next tick, stay
            // queued until the looper's clock is moved on.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The manifest's launcher activity is missing", e);
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped along with all of its children, even ones that are
        // themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed as well, in quotes after the class
        // name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces, so the indent shows which view holds which.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
