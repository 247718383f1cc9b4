/*
 * Tests the screens that the launcher opens, and the build of Publish_Tasks that the companion
 * triggers through the runtime's REPL flag. Ads are counted by log entries tagged InterstitialAd,
 * so each test expects the count to start at zero and to grow by one for each ad shown. The timer
 * test moves the main looper's fake clock forward and counts ad shows at each step. The REPL flag
 * is static state shared by every test, so the test that sets it restores it in a finally block.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import static io.zaldatec.irjmappsandgames.PlayPublish.Screens.follow;
import static io.zaldatec.irjmappsandgames.PlayPublish.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.youngandroid.runtime;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The screens behind the launcher, and the live build that the companion runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static int adsShown() {
        // Counts one ad per log entry under that tag; an ad shown without a log entry would not be
        // counted.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void appStoreSaysTheServiceIsNotAvailableAndShowsTheAd() {
        Publish_Tasks tasks = Screens.launch();
        tasks.Label4.getView().performClick();
        // The App Store link is the only way to reach AppStore, so its screen is built from the
        // intent that the link fired.
        AppStore appStore = follow(tasks, AppStore.class);

        assertEquals("AppStore", appStore.getTitle());
        TextView label = view(appStore.Label1);
        assertEquals("App Store Service not Available ", label.getText().toString());
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        // Converts 20sp with the screen's own display metrics; at a scale of 1.0 this gives 20
        // pixels.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, appStore.getResources().getDisplayMetrics());
        // The tolerance of 0.01 absorbs float rounding in the conversion.
        assertEquals(size, label.getTextSize(), 0.01f);
        assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, label.getLayoutParams().width);
        // Exactly one ad, shown as the screen opens; no timer has fired yet.
        assertEquals(1, adsShown());
    }

    @Test
    public void publishFormLoadsTheFormAndShowsAnAdEveryTwentySeconds() {
        Publish_Tasks tasks = Screens.launch();
        // Paying is used to reach the form because it shows no ad, so the count afterwards holds
        // only the form's own ads.
        tasks.In_App_Billing1.AfterPurchase("YOUR_PRODUCT_ID");
        Publish_Form form = follow(tasks, Publish_Form.class);

        WebView web = (WebView) form.Web_Viewer1.getView();
        // The URL is compared exactly, placeholders included.
        assertEquals("https://surveyheart.com/form/YOUR_FORM_ID#form/0", shadowOf(web).getLastLoadedUrl());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().height);
        assertFalse(web.getSettings().supportZoom());
        assertEquals("shown on open", 1, adsShown());

        // Traced: the ad at open makes 1; 19 s later no tick has come, so it is still 1; at 20 s
        // the first tick makes 2; 20 s more makes 3. The timer can repeat because the Clock posts
        // its next tick before it raises Timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(1, adsShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, adsShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("the timer keeps running", 3, adsShown());
    }

    @Test
    public void liveBuildAddsComponentsAndHandlersAtOnce() {
        // Makes the screen build the way the companion builds it. The flag is static, so the
        // finally block puts it back; otherwise every later test would also build in this mode.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            // Built directly, not through the manifest, so that the screen is made while the flag
            // is set.
            Publish_Tasks tasks = Robolectric.buildActivity(Publish_Tasks.class).setup().get();

            assertEquals("Publish_Tasks", tasks.getTitle());
            assertEquals("Publish Tasks", view(tasks.Label1).getText().toString());
            assertSame(tasks.Vertical_Arrangement2.getView(), tasks.Watch_Ad.getView().getParent());
            // The component must also be bound under its name in the form environment, where the
            // REPL looks names up.
            assertSame(tasks.Label4, tasks.lookupInFormEnvironment(Screens.symbol("Label4")));
            tasks.Button1.getView().performClick();
            // Only the prefix is checked, so the reason that follows it may differ in this build.
            assertTrue(view(tasks.Label2).getText().toString().startsWith("Purchase of YOUR_PRODUCT_ID"));
            tasks.Watch_Ad.getView().performClick();
            // Watching the ad makes 1, opening the form adds its own ad to make 2, and opening
            // AppStore adds one more to make 3; each count depends on the step before it.
            assertEquals("the ad was watched", 1, adsShown());
            follow(tasks, Publish_Form.class);
            assertEquals("Publish_Form shows its ad on open", 2, adsShown());
            tasks.Label4.getView().performClick();
            follow(tasks, AppStore.class);
            assertEquals("AppStore shows its ad on open", 3, adsShown());
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }
}
