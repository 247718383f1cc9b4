// Small stand-in for the Scheme runtime's Values class, with only the members this app calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple return values; only the empty (void) result is needed here. */
public final class Values {
    /** The result of a procedure that returns nothing. */
    public static final Values empty = new Values();

    private Values() {
    }

    /** Writes {@code value} to {@code out}, writing nothing for {@link #empty}. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }

    @Override
    public String toString() {
        return "#!void";
    }
}
