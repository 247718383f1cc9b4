// Small stand-in for the Scheme runtime's IntNum class, with only the members this app calls.
package gnu.math;

/** An exact integer (here limited to the int range). */
public final class IntNum extends Number {
    private static final long serialVersionUID = 1L;

    /**
     * An int holds the value, whereas Kawa's IntNum is arbitrary precision with no int-range
     * limit.
     */
    private final int value;

    private IntNum(int value) {
        this.value = value;
    }

    /** The integer {@code value}. */
    public static IntNum make(int value) {
        return new IntNum(value);
    }

    @Override
    public int intValue() {
        return value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntNum && ((IntNum) other).value == value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }
}
