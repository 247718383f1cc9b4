// Small stand-in for the Scheme runtime's ModuleInfo class, with only the members this app calls.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Registry of module instances, one per class. */
public final class ModuleInfo {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private ModuleInfo() {
    }

    /** Records {@code module} as the instance of its class, replacing an earlier one. */
    public static void register(Object module) {
        INSTANCES.put(module.getClass(), module);
    }
}
