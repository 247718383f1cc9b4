// Small stand-in for the Scheme runtime's Procedure class, with only the members this app calls.
package gnu.mapping;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A callable Scheme value. A subclass overrides either the fixed-arity methods apply0 to apply4,
 * or applyN, or both; the defaults route each form to the other.
 */
public abstract class Procedure {
    /** For each subclass, which of apply0..apply4 it overrides (so applyN may call them). */
    private static final Map<Class<?>, boolean[]> OVERRIDES = new ConcurrentHashMap<>();

    private final Object name;

    /** A procedure named by {@code name} (a symbol or string, or null). */
    protected Procedure(Object name) {
        this.name = name;
    }

    /** The name object given at construction, or null. */
    public Object getName() {
        return name;
    }

    /** Calls with no arguments; by default through applyN. */
    public Object apply0() throws Throwable {
        return applyN(new Object[0]);
    }

    /** Calls with one argument; by default through applyN. */
    public Object apply1(Object a) throws Throwable {
        return applyN(new Object[] {a});
    }

    /** Calls with two arguments; by default through applyN. */
    public Object apply2(Object a, Object b) throws Throwable {
        return applyN(new Object[] {a, b});
    }

    /** Calls with three arguments; by default through applyN. */
    public Object apply3(Object a, Object b, Object c) throws Throwable {
        return applyN(new Object[] {a, b, c});
    }

    /** Calls with four arguments; by default through applyN. */
    public Object apply4(Object a, Object b, Object c, Object d) throws Throwable {
        return applyN(new Object[] {a, b, c, d});
    }

    /**
     * Calls with any number of arguments. By default dispatches to the apply0..apply4 method for
     * that count when the subclass overrides it, and otherwise throws WrongType.
     */
    public Object applyN(Object[] args) throws Throwable {
        int n = args.length;
        if (n <= 4 && OVERRIDES.computeIfAbsent(getClass(), Procedure::overrides)[n]) {
            switch (n) {
                case 0:
                    return apply0();
                case 1:
                    return apply1(args[0]);
                case 2:
                    return apply2(args[0], args[1]);
                case 3:
                    return apply3(args[0], args[1], args[2]);
                default:
                    return apply4(args[0], args[1], args[2], args[3]);
            }
        }
        throw new WrongType(this, "cannot be called with " + n + " argument" + (n == 1 ? "" : "s"));
    }

    private static boolean[] overrides(Class<?> type) {
        boolean[] overridden = new boolean[5];
        for (int k = 0; k < overridden.length; k++) {
            Class<?>[] params = new Class<?>[k];
            Arrays.fill(params, Object.class);
            try {
                overridden[k] = type.getMethod("apply" + k, params).getDeclaringClass() != Procedure.class;
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
        return overridden;
    }

    @Override
    public String toString() {
        return name == null ? "#<procedure>" : "#<procedure " + name + ">";
    }
}
