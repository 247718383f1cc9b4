// Small stand-in for the Scheme runtime's Procedure class, with only the members this app calls.
package gnu.mapping;

/**
 * A callable Scheme value. A subclass overrides the fixed-arity methods apply0 to apply4 that it
 * takes, or applyN, which they default to.
 */
public abstract class Procedure {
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
     * Calls with any number of arguments. A subclass that takes a list of arguments overrides
     * this; by default it throws WrongType.
     */
    public Object applyN(Object[] args) throws Throwable {
        int n = args.length;
        throw new WrongType(this, "cannot be called with " + n + " argument" + (n == 1 ? "" : "s"));
    }

    @Override
    public String toString() {
        return name == null ? "#<procedure>" : "#<procedure " + name + ">";
    }
}
