// Stand-in for the component runtime's Form: the Android activity each screen extends. It lays out
// a vertical root view, has the screen build itself ($define) and then raises its Initialize event.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.youngandroid.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A screen of the app.
 */
public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    /** The screen created or resumed last: the one the user sees. */
    private static Form activeForm;

    private LinearLayout layout;
    private int horizontalGravity = Gravity.LEFT;
    private int verticalGravity = Gravity.TOP;
    // Values the blocks set that Android has no run-time setting for.
    private String appId;
    private String appName;
    private int minSdk;
    private String receiveSharedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        runtime.setThisForm();
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeForm = this;
    }

    public static Form getActiveForm() {
        return activeForm;
    }

    /**
     * Builds the screen: its properties, components and handlers.
     */
    public abstract void $define();

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView());
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    /**
     * Runs the component's Initialize where it has one, once all of the screen's properties are set.
     */
    public void callInitialize(Object component) throws Throwable {
        Method initialize;
        try {
            initialize = component.getClass().getMethod("Initialize");
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            initialize.invoke(component);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Raises this screen's PermissionDenied event for a component's function that lacked the
     * permission.
     */
    public void PermissionDenied(Component component, String functionName, String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    /**
     * Opens the screen of that name: the activity of that name in this screen's package.
     */
    public void switchForm(String formName) {
        // This stub uses plain startActivity and passes no start value; App Inventor's Form opens
        // the screen through startNewForm, which passes a start value and starts the screen for a
        // result.
        startActivity(new Intent().setClassName(this, getClass().getPackage().getName() + "." + formName));
    }

    /**
     * 1 is left, 2 right and 3 centre.
     */
    public void AlignHorizontal(int alignment) {
        horizontalGravity = horizontalGravity(alignment);
        layout.setGravity(horizontalGravity | verticalGravity);
    }

    /**
     * 1 is top, 2 centre and 3 bottom.
     */
    public void AlignVertical(int alignment) {
        // Here any value other than 2 or 3 quietly gives top, and AlignHorizontal likewise gives
        // left; App Inventor's Form instead raises ErrorOccurred for a bad alignment value.
        verticalGravity = alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP;
        layout.setGravity(horizontalGravity | verticalGravity);
    }

    static int horizontalGravity(int alignment) {
        return alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT;
    }

    public void AppId(String appId) {
        this.appId = appId;
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    public void MinSdk(int minSdk) {
        this.minSdk = minSdk;
    }

    public void ReceiveSharedText(String receiveSharedText) {
        this.receiveSharedText = receiveSharedText;
    }

    public void ShowStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void TitleVisible(boolean visible) {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
