// Stand-in for the component runtime's Button: an Android button whose tap raises Click.
package com.google.appinventor.components.runtime;

/**
 * A button with a text.
 */
public final class Button extends AndroidViewComponent {
    private final android.widget.Button button;

    public Button(ComponentContainer container) {
        super(container, new android.widget.Button(container.$form()));
        button = (android.widget.Button) getView();
        button.setOnClickListener(view -> Click());
    }

    public void Text(String text) {
        button.setText(text);
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
