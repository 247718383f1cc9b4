// Stand-in for the component runtime's base of visible components: an Android view placed in its
// container, with the Width and Height properties.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A component shown as one Android view, added to its container when it is built.
 */
public abstract class AndroidViewComponent implements Component {
    /** Width or Height value meaning "fill the container". */
    static final int LENGTH_FILL_PARENT = -2;
    /** Width or Height value meaning "as large as the content". */
    static final int LENGTH_AUTOMATIC = -1;

    protected final ComponentContainer container;
    private final View view;

    protected AndroidViewComponent(ComponentContainer container, View view) {
        this.container = container;
        this.view = view;
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.$add(this);
    }

    public View getView() {
        return view;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container.$form();
    }

    /**
     * -2 fills the container, -1 fits the content, any other value is in density-independent pixels.
     */
    public void Width(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = toPixels(width);
        view.setLayoutParams(params);
    }

    public void Height(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = toPixels(height);
        view.setLayoutParams(params);
    }

    private int toPixels(int length) {
        if (length == LENGTH_FILL_PARENT) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (length == LENGTH_AUTOMATIC) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // This stub treats values of -1000 and below as density-independent pixels, which gives a
        // negative size; App Inventor's component reads them as a percentage of the screen.
        return Math.round(length * view.getResources().getDisplayMetrics().density);
    }
}
