// Stand-in for the component runtime's EventDispatcher: keeps, for each screen, which component
// names are registered for which events, and raises components' events on their screen.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Routes each raised event to the handlers that its screen registered.
 */
public final class EventDispatcher {
    /** Screen -> event name -> component names registered for that event, in registration order. */
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registrations = new WeakHashMap<>();

    private EventDispatcher() {
    }

    public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatchDelegate, String componentName, String eventName) {
        registrations.computeIfAbsent(dispatchDelegate, d -> new HashMap<>())
                .computeIfAbsent(eventName, e -> new LinkedHashSet<>())
                .add(componentName);
    }

    public static synchronized void unregisterEventForDelegation(HandlesEventDispatching dispatchDelegate, String componentName, String eventName) {
        Set<String> names = registeredNames(dispatchDelegate, eventName);
        if (names != null) {
            names.remove(componentName);
        }
    }

    /**
     * Offers the event to the screen under each component name registered for it, then to the
     * screen's generic handler, telling it whether no named handler ran. True when one ran.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        HandlesEventDispatching dispatchDelegate = component.getDispatchDelegate();
        ArrayList<String> names;
        synchronized (EventDispatcher.class) {
            Set<String> registered = registeredNames(dispatchDelegate, eventName);
            // A copy, as a handler or the screen may unregister names while they are offered.
            names = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        boolean handled = false;
        for (String componentName : names) {
            if (dispatchDelegate.dispatchEvent(component, componentName, eventName, args)) {
                handled = true;
            }
        }
        dispatchDelegate.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }

    /**
     * The name a handler is bound under: Clock1 and Timer give Clock1$Timer.
     */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    private static Set<String> registeredNames(HandlesEventDispatching dispatchDelegate, String eventName) {
        Map<String, Set<String>> events = registrations.get(dispatchDelegate);
        return events == null ? null : events.get(eventName);
    }
}
