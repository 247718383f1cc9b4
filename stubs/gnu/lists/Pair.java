// Small stand-in for the Scheme runtime's Pair class, with only the members this app calls.
package gnu.lists;

/** A cons cell; a chain of them ending in {@link LList#Empty} is a proper list. */
public class Pair extends LList {
    Object car;
    Object cdr;

    /** The pair (car . cdr). */
    public Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    /** The pair (car . cdr). */
    public static Pair make(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    /** The first element. */
    public Object getCar() {
        return car;
    }

    /** The rest of the list. */
    public Object getCdr() {
        return cdr;
    }

    /** Like (a b c), or (a b . c) for an improper tail; null shows as #!null. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("(");
        Object rest = this;
        while (rest instanceof Pair) {
            Pair pair = (Pair) rest;
            if (pair != this) {
                out.append(' ');
            }
            out.append(pair.car == null ? "#!null" : pair.car);
            rest = pair.cdr;
        }
        if (rest != Empty) {
            out.append(" . ").append(rest == null ? "#!null" : rest);
        }
        return out.append(')').toString();
    }
}
