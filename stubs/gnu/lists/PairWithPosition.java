// Small stand-in for the Scheme runtime's PairWithPosition class, with only the members this app calls.
package gnu.lists;

/** A pair read from a source file; the file and position only matter to error reports, so they are not kept. */
public class PairWithPosition extends Pair {
    private PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    /** The pair (car . cdr), read from {@code filename} at {@code position}. */
    public static PairWithPosition make(Object car, Object cdr, String filename, int position) {
        // Drops filename and position, which Kawa's PairWithPosition keeps.
        return new PairWithPosition(car, cdr);
    }
}
