// Stand-in for the component runtime's VerticalArrangement: a vertical linear layout that holds
// its child components.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/**
 * Shows its components one below the other.
 */
public final class VerticalArrangement extends AndroidViewComponent implements ComponentContainer {
    private final LinearLayout layout;

    public VerticalArrangement(ComponentContainer container) {
        super(container, new LinearLayout(container.$form()));
        layout = (LinearLayout) getView();
        layout.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 1 is left, 2 right and 3 centre.
     */
    public void AlignHorizontal(int alignment) {
        layout.setGravity(Form.horizontalGravity(alignment));
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView());
    }
}
