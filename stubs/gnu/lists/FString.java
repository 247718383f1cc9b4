// Small stand-in for the Scheme runtime's FString class, with only the members this app calls.
package gnu.lists;

/** A Scheme string; equal to another FString with the same characters. */
public class FString implements CharSequence {
    private final String value;

    /** A string with the characters of {@code value}. */
    public FString(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    /** A string with a copy of the characters of {@code value}. */
    public FString(CharSequence value) {
        this.value = value.toString();
    }

    @Override
    public int length() {
        return value.length();
    }

    @Override
    public char charAt(int index) {
        return value.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new FString(value.substring(start, end));
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FString && ((FString) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
