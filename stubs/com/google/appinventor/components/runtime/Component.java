// Stand-in for the component runtime's Component interface, with only what this app's screens and
// the stand-in components use.
package com.google.appinventor.components.runtime;

/**
 * A block component: a screen, a visible view or a non-visible service.
 */
public interface Component {
    /**
     * The screen that handles this component's events.
     */
    HandlesEventDispatching getDispatchDelegate();
}
