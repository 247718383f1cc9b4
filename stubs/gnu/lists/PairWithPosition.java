// Small stand-in for the Scheme runtime's PairWithPosition class, with only the members this app calls.
package gnu.lists;

/** A pair that also records the source file and position it was read from. */
public class PairWithPosition extends Pair {
    private final String fileName;
    private final int position;

    private PairWithPosition(Object car, Object cdr, String fileName, int position) {
        super(car, cdr);
        this.fileName = fileName;
        this.position = position;
    }

    /** The pair (car . cdr), read from {@code filename} at {@code position}. */
    public static PairWithPosition make(Object car, Object cdr, String filename, int position) {
        return new PairWithPosition(car, cdr, filename, position);
    }

    /** The source file recorded by {@link #make}. */
    public String getFileName() {
        return fileName;
    }

    /** The source position recorded by {@link #make}. */
    public int getPosition() {
        return position;
    }
}
