// Stand-in for the component runtime's HandlesEventDispatching interface: what EventDispatcher
// calls on a screen.
package com.google.appinventor.components.runtime;

/**
 * A screen that runs the handlers bound for its components' events.
 */
public interface HandlesEventDispatching {
    /**
     * Runs the handler bound for componentName and eventName; true when one ran.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /**
     * Runs the handler for this event on any component of the component's type, if one is bound.
     */
    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
