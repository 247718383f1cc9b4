// Stand-in for the component runtime's ComponentContainer interface: a screen or an arrangement
// that the stand-in components are built in.
package com.google.appinventor.components.runtime;

/**
 * Holds visible components; every component is built with the container it sits in.
 */
public interface ComponentContainer {
    /**
     * The screen this container is on.
     */
    Form $form();

    /**
     * Adds a visible component's view at the end of this container.
     */
    void $add(AndroidViewComponent component);
}
