// Small stand-in for the Scheme runtime's Environment class, with only the members this app calls.
package gnu.mapping;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** A named table of bindings from symbols (compared by identity) to values. */
public class Environment {
    private final String name;
    private final Map<Symbol, Object> bindings = new LinkedHashMap<>();

    private Environment(String name) {
        this.name = name;
    }

    /** A new, empty environment called {@code name}. */
    public static Environment make(String name) {
        return new Environment(name);
    }

    /** Binds {@code symbol} to {@code value} (which may be null), replacing any earlier binding. */
    public synchronized void put(Symbol symbol, Object value) {
        if (symbol == null) {
            throw new NullPointerException("symbol");
        }
        bindings.put(symbol, value);
    }

    /** Whether {@code symbol} has a binding here. */
    public synchronized boolean isBound(Symbol symbol) {
        return bindings.containsKey(symbol);
    }

    /** The value bound to {@code symbol}; throws NoSuchElementException if it is unbound. */
    public synchronized Object get(Symbol symbol) {
        if (!bindings.containsKey(symbol)) {
            // An unbound symbol raises NoSuchElementException here, where Kawa's Environment
            // raises UnboundLocationException.
            throw new NoSuchElementException("unbound location: " + symbol + " in " + this);
        }
        return bindings.get(symbol);
    }

    @Override
    public String toString() {
        return "#<environment " + name + ">";
    }
}
