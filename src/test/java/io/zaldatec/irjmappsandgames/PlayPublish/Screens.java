/*
 * Shared helpers for the Robolectric tests. launch and follow start screens the way the app does:
 * launch goes from the manifest, and follow uses the intent that a screen actually fired, so that
 * the extras and the class name travel as they would on a device. view reads a component as its
 * TextView, and symbol builds the key that a screen's name lookup takes. throwing and Recorder are
 * ready-made Procedure handlers: one fails on every call, the other records each call.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import kawa.lib.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * What the tests share: screens started as the app starts them, and handlers of their own.
 */
final class Screens {
    private Screens() {
    }

    static Publish_Tasks launch() {
        // Throws ClassCastException if the manifest's launcher is not Publish_Tasks.
        return (Publish_Tasks) PlayPublishLauncher.launch();
    }

    /**
     * The screen that {@code from} opened last, checked to be of the given class and started from
     * its intent.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Each call takes the next started intent off the activity's queue, so two screens opened
        // in a row need two follows; the result is null when nothing is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        // Compared by class name, because switchForm fills in only a class name; if the wrong
        // screen was opened, the test fails here before anything is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the fired intent, so it sees the same extras, and it goes
        // through the full lifecycle just as launch does.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static TextView view(AndroidViewComponent component) {
        // Only for components whose view is a TextView, such as labels and buttons; any other
        // component throws ClassCastException.
        return (TextView) component.getView();
    }

    static SimpleSymbol symbol(String name) {
        // Returns the kind of key that lookupInFormEnvironment accepts, as ScreensTest uses it.
        return misc.string$To$Symbol(name);
    }

    /** A handler that throws the given exception. */
    static Procedure throwing(RuntimeException exception) {
        return new Procedure(null) {
            @Override
            public Object applyN(Object[] args) {
                throw exception;
            }
        };
    }

    /** A handler that keeps the arguments of each call. */
    static final class Recorder extends Procedure {
        /**
         * One entry per call, in call order, each one holding that call's arguments.
         */
        final List<List<Object>> calls = new ArrayList<>();

        Recorder() {
            super(null);
        }

        @Override
        public Object applyN(Object[] args) {
            // Arrays.asList wraps the argument array without copying it, so the list shows any
            // later change to that array.
            calls.add(Arrays.asList(args));
            return null;
        }
    }
}
