/*
 * Tests the launcher screen, Publish_Tasks, which is started through the manifest by
 * Screens.launch. Each test then drives the screen in one of two ways: it clicks a component's
 * Android view, or it calls a component's event method directly to play the part of a service that
 * reports back. Afterwards it reads label texts, or it uses Screens.follow to check which screen
 * was opened. follow consumes the started intent, so a later check for no started activity sees
 * only what came after it.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import static io.zaldatec.irjmappsandgames.PlayPublish.Screens.follow;
import static io.zaldatec.irjmappsandgames.PlayPublish.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher screen: the user finishes one task, watching an ad or paying, to reach the publish
 * form, or follows the App Store link.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTasksTest {

    @Test
    public void startShowsTheTasksInTheirArrangements() {
        // The cast fails if the manifest's launcher is any screen other than Publish_Tasks.
        Publish_Tasks tasks = Screens.launch();

        // The screen keeps a static reference to its own instance, and that reference must be the
        // activity that was just started.
        assertSame(tasks, Publish_Tasks.Publish_Tasks);
        assertEquals("Publish_Tasks", tasks.getTitle());
        assertEquals("Publish Tasks", view(tasks.Label1).getText().toString());
        assertEquals(Typeface.BOLD, view(tasks.Label1).getTypeface().getStyle());
        assertEquals("Finish one task to open the publish form", view(tasks.Label2).getText().toString());
        assertEquals("Task 1: watch an ad to the end. It is free.", view(tasks.Label3).getText().toString());
        assertEquals("Watch Ad", view(tasks.Watch_Ad).getText().toString());
        assertEquals("Task 2: Pay and Publish", view(tasks.Button1).getText().toString());
        assertEquals("Publish on App Store", view(tasks.Label4).getText().toString());
        // The mask drops the vertical bits, so a label that is also set to TOP still compares
        // equal to CENTER_HORIZONTAL.
        assertEquals(Gravity.CENTER_HORIZONTAL, view(tasks.Label4).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, tasks.Vertical_Arrangement1.getView().getLayoutParams().width);
        // Nesting is checked on the Android views, so each component's view must have been added
        // to its arrangement's layout and not to the screen's root.
        assertSame(tasks.Vertical_Arrangement2.getView(), tasks.Watch_Ad.getView().getParent());
        assertSame(tasks.Vertical_Arrangement3.getView(), tasks.Button1.getView().getParent());
        assertSame(tasks.Vertical_Arrangement1.getView(), tasks.Label4.getView().getParent());
    }

    @Test
    public void watchingTheAdToTheEndOpensThePublishForm() {
        Publish_Tasks tasks = Screens.launch();

        tasks.Watch_Ad.getView().performClick();
        // The click alone must open the form. follow removes that intent from the queue, so the
        // null check below judges only what the skipped close does.
        follow(tasks, Publish_Form.class);

        // Called directly, as the ad service would report it; as the assertion message says, this
        // combination of flags reports a skipped ad.
        tasks.Unity_Ads_Interstitial1.AdClosed("Interstitial_Android", true, false);
        assertNull("a skipped ad must not open the form", shadowOf(tasks).getNextStartedActivity());
    }

    @Test
    public void payingAnswersUnpaidUntilAPurchaseIsReported() {
        Publish_Tasks tasks = Screens.launch();

        tasks.Button1.getView().performClick();
        // With billing not available, a tap only reports the outcome in Label2; the product id
        // appears here as it stands.
        assertEquals("Purchase of YOUR_PRODUCT_ID not completed: billing is not available, nothing was paid",
                view(tasks.Label2).getText().toString());
        assertNull(shadowOf(tasks).getNextStartedActivity());

        // Reporting a purchase of the same product id directly is what opens the form, with no
        // click in between.
        tasks.In_App_Billing1.AfterPurchase("YOUR_PRODUCT_ID");
        follow(tasks, Publish_Form.class);
    }

    @Test
    public void appStoreLinkOpensTheAppStoreScreen() {
        Publish_Tasks tasks = Screens.launch();

        // The label's view takes clicks as a link would.
        tasks.Label4.getView().performClick();
        follow(tasks, AppStore.class);
    }

    @Test
    public void adErrorIsShownInLabel2() {
        Publish_Tasks tasks = Screens.launch();

        // Ad errors are written to Label2, the same label that shows the billing outcome, so
        // whichever comes last replaces the other.
        tasks.Unity_Ads_Interstitial1.Error("No ad could be loaded");
        assertEquals("No ad could be loaded", view(tasks.Label2).getText().toString());
    }
}
