// Small stand-in for the Scheme runtime's SimpleSymbol class, with only the members this app calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** A symbol with no namespace, interned by name through {@link #readResolve()}. */
public class SimpleSymbol extends Symbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> INTERNED = new ConcurrentHashMap<>();

    /** A new, not yet interned symbol called {@code name}. */
    public SimpleSymbol(String name) {
        super(name);
    }

    /**
     * The interned symbol of this name: the first instance of the name that was resolved, which
     * is this one if no other was resolved before.
     */
    public Object readResolve() {
        SimpleSymbol earlier = INTERNED.putIfAbsent(getName(), this);
        return earlier == null ? this : earlier;
    }
}
