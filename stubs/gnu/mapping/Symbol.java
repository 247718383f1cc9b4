// Small stand-in for the Scheme runtime's Symbol class, with only the members this app calls.
package gnu.mapping;

import java.util.Objects;

/** A named symbol; symbols compare by identity. */
public class Symbol {
    private final String name;

    /** A symbol called {@code name} (not null). */
    protected Symbol(String name) {
        this.name = Objects.requireNonNull(name, "name");
    }

    /** The symbol's name. */
    public String getName() {
        return name;
    }

    /** The symbol's name. */
    @Override
    public String toString() {
        return name;
    }
}
