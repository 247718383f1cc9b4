/*
 * Robolectric tests that launch the Publish_Tasks screen and reach AppStore by clicking Label4 or
 * Publish_Form through In_App_Billing1.AfterPurchase, using follow each time to get the screen
 * that opened. Each test binds handlers into a screen's form environment under symbols such as
 * "Label4$Click". It then fires events through view clicks, component calls or the dispatcher and
 * checks which handlers ran and what alert came up. Recorder handlers keep one argument list per
 * call in calls. Handlers from Screens.throwing raise the exception they are given.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import static io.zaldatec.irjmappsandgames.PlayPublish.Screens.follow;
import static io.zaldatec.irjmappsandgames.PlayPublish.Screens.symbol;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleMethod;
import gnu.mapping.WrongType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * How the screens route events to their handlers, and the rules of their environments.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRoutingTest {

    /**
     * Casts whatever dialog Robolectric saw last, so it assumes the error paths below always show
     * an AlertDialog.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * A plain exception gives the fixed title "Runtime Error" with its message. A YailRuntimeError
     * shows its second argument as the title and its first as the message, with an "End
     * Application" button.
     */
    @Test
    public void throwingHandlerBringsUpTheRuntimeErrorAlert() {
        Publish_Tasks tasks = Screens.launch();

        tasks.addToFormEnvironment(symbol("Label4$Click"), Screens.throwing(new IllegalStateException("boom")));
        tasks.Label4.getView().performClick();
        ShadowAlertDialog alert = shadowOf(latestAlert());
        assertEquals("Runtime Error", alert.getTitle().toString());
        assertEquals("boom", alert.getMessage().toString());

        // Binding the same symbol again replaces the earlier handler, so this click raises only
        // the YailRuntimeError.
        tasks.addToFormEnvironment(symbol("Label4$Click"), Screens.throwing(new YailRuntimeError("No such screen", "Bad Screen")));
        tasks.Label4.getView().performClick();
        AlertDialog dialog = latestAlert();
        assertEquals("Bad Screen", shadowOf(dialog).getTitle().toString());
        assertEquals("No such screen", shadowOf(dialog).getMessage().toString());
        assertEquals("End Application", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the queued main-looper work lets what the button click posted take effect before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tasks.isFinishing());
    }

    /**
     * A PermissionException thrown inside a handler is passed on to PermissionDenied with the
     * component, the event name and the permission.
     */
    @Test
    public void permissionFailureRaisesPermissionDeniedUnlessTheFormNeedsIt() {
        Publish_Tasks tasks = Screens.launch();
        tasks.In_App_Billing1.AfterPurchase("YOUR_PRODUCT_ID");
        Publish_Form form = follow(tasks, Publish_Form.class);
        Screens.Recorder denied = new Screens.Recorder();
        form.addToFormEnvironment(symbol("Publish_Form$PermissionDenied"), denied);
        // Without this registration the dispatcher would not hand PermissionDenied to the form,
        // and denied would stay empty.
        EventDispatcher.registerEventForDelegation(form, "Publish_Form", "PermissionDenied");

        form.addToFormEnvironment(symbol("Clock1$Timer"), Screens.throwing(new PermissionException("android.permission.CAMERA")));
        form.Clock1.Timer();
        assertEquals(Arrays.asList(Arrays.asList(form.Clock1, "Timer", "android.permission.CAMERA")), denied.calls);

        // When the PermissionNeeded handler itself throws, denied keeps its single call and the
        // generic runtime error alert shows instead.
        form.addToFormEnvironment(symbol("Publish_Form$PermissionNeeded"), Screens.throwing(new PermissionException("android.permission.CAMERA")));
        EventDispatcher.registerEventForDelegation(form, "Publish_Form", "PermissionNeeded");
        EventDispatcher.dispatchEvent(form, "PermissionNeeded");
        assertEquals("PermissionDenied is not raised again", 1, denied.calls.size());
        assertEquals("Runtime Error", shadowOf(latestAlert()).getTitle().toString());
    }

    /**
     * Ghost is registered but has no binding, while Label4 is bound to a component other than
     * Label1.
     */
    @Test
    public void namesBoundElsewhereStayRegisteredAndUnboundNamesAreDropped() {
        Publish_Tasks tasks = Screens.launch();
        EventDispatcher.registerEventForDelegation(tasks, "Ghost", "Click");

        // False comes back because Label4's binding is not the component passed in, yet the later
        // Label4 click still opens AppStore, so Label4 stays registered.
        assertFalse(tasks.dispatchEvent(tasks.Label1, "Label4", "Click", new Object[0]));
        assertFalse(tasks.dispatchEvent(tasks.Label1, "Ghost", "Click", new Object[0]));

        Screens.Recorder ghost = new Screens.Recorder();
        // Binding Ghost only after the failed dispatch shows the registration is already gone: the
        // click reaches no Ghost$Click handler.
        tasks.addToFormEnvironment(symbol("Ghost"), tasks.Label1);
        tasks.addToFormEnvironment(symbol("Ghost$Click"), ghost);
        tasks.Label1.getView().performClick();
        assertEquals("Ghost was unregistered", 0, ghost.calls.size());

        tasks.Label4.getView().performClick();
        follow(tasks, AppStore.class);
    }

    /**
     * A generic handler gets the component, then a Boolean flag (FALSE for Button1, TRUE for the
     * AdClosed event), then the event's own arguments, as the three AdClosed values show.
     */
    @Test
    public void genericHandlerGetsTheComponentAndWhetherNoHandlerRan() {
        Publish_Tasks tasks = Screens.launch();
        Screens.Recorder anyButton = new Screens.Recorder();
        tasks.addToFormEnvironment(symbol("any$Button$Click"), anyButton);

        tasks.Button1.getView().performClick();
        assertEquals(Arrays.asList(tasks.Button1, Boolean.FALSE), anyButton.calls.get(0));

        tasks.Label4.getView().performClick();
        AppStore appStore = follow(tasks, AppStore.class);
        Screens.Recorder anyAd = new Screens.Recorder();
        appStore.addToFormEnvironment(symbol("any$KodularUnityAds$AdClosed"), anyAd);
        appStore.Unity_Ads_Interstitial1.ShowAd();
        assertEquals(Arrays.asList(appStore.Unity_Ads_Interstitial1, Boolean.TRUE, "Interstitial_Android", Boolean.FALSE, Boolean.TRUE),
                anyAd.calls.get(0));
    }

    /**
     * Runs the same checks through each screen's procedure objects, so all three screens must
     * agree in argument count and results.
     */
    @Test
    public void dispatchAndExceptionProceduresTakeTheArgumentsOfTheirMethods() throws Throwable {
        Publish_Tasks tasks = Screens.launch();
        tasks.Label4.getView().performClick();
        AppStore appStore = follow(tasks, AppStore.class);
        checkProcedures(appStore.Label1, "Label1", "any$Label$Click", appStore.add$Mnto$Mnform$Mnenvironment, appStore.dispatchEvent, appStore.dispatchGenericEvent, appStore.process$Mnexception);
        tasks.In_App_Billing1.AfterPurchase("YOUR_PRODUCT_ID");
        Publish_Form form = follow(tasks, Publish_Form.class);
        checkProcedures(form.Clock1, "Clock1", "any$Clock$Click", form.add$Mnto$Mnform$Mnenvironment, form.dispatchEvent, form.dispatchGenericEvent, form.process$Mnexception);
        checkProcedures(tasks.Label4, "Label4", "any$Label$Click", tasks.add$Mnto$Mnform$Mnenvironment, tasks.dispatchEvent, tasks.dispatchGenericEvent, tasks.process$Mnexception);
    }

    /**
     * The handler receives only the dispatched arguments ("x") and dispatchEvent returns TRUE. The
     * generic handler receives the component and the flag passed to dispatchGenericEvent.
     * process$Mnexception ends in an alert that shows the exception's message.
     */
    private static void checkProcedures(Component component, String name, String anyHandler, ModuleMethod addToFormEnvironment,
            ModuleMethod dispatchEvent, ModuleMethod dispatchGenericEvent, ModuleMethod processException) throws Throwable {
        Screens.Recorder handler = new Screens.Recorder();
        Screens.Recorder generic = new Screens.Recorder();
        addToFormEnvironment.apply2(symbol(name + "$Click"), handler);
        addToFormEnvironment.apply2(symbol(anyHandler), generic);

        assertSame(Boolean.TRUE, dispatchEvent.apply4(component, name, "Click", new Object[]{"x"}));
        assertEquals(Arrays.asList(Arrays.asList("x")), handler.calls);
        dispatchGenericEvent.apply4(component, "Click", Boolean.TRUE, new Object[0]);
        assertEquals(Arrays.asList(Arrays.asList(component, Boolean.TRUE)), generic.calls);
        processException.apply1(new IllegalStateException("failed in " + name));
        assertEquals("failed in " + name, shadowOf(latestAlert()).getMessage().toString());
    }

    /**
     * Looking up an unbound name gives FALSE, or the default when one is passed. A bound name
     * gives its value.
     */
    @Test
    public void formEnvironmentLookupDefaultsAndRefusesNonSymbols() throws Throwable {
        Publish_Tasks tasks = Screens.launch();
        tasks.In_App_Billing1.AfterPurchase("YOUR_PRODUCT_ID");
        Publish_Form form = follow(tasks, Publish_Form.class);

        assertSame(Boolean.FALSE, form.lookupInFormEnvironment(symbol("Nothing")));
        assertEquals("default", form.lookupInFormEnvironment(symbol("Nothing"), "default"));
        assertSame(form.Clock1, form.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Clock1")));
        // Plain strings are refused, so names must always be symbols, both to look up and to bind.
        assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("Clock1"));
        assertThrows(WrongType.class, () -> form.add$Mnto$Mnform$Mnenvironment.apply2("Clock1", form));
    }

    /**
     * symbolAppend joins the names into one symbol. assertSame shows it is the same instance
     * symbol returns for "Clock1$Timer", and any element that is not a symbol raises WrongType.
     */
    @Test
    public void symbolAppendJoinsSymbolsAndRefusesOthers() {
        assertSame(symbol("Clock1$Timer"), AppStore.symbolAppend(new Object[]{symbol("Clock1"), symbol("$"), symbol("Timer")}));
        assertThrows(WrongType.class, () -> AppStore.symbolAppend(new Object[]{symbol("Clock1"), "Timer"}));
    }
}
