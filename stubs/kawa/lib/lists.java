// Small stand-in for the Scheme runtime's lists class, with only the members this app calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/** Scheme list operations. */
public final class lists {
    /** (car pair): the first element. */
    public static final Procedure car = new Accessor("car", 0, true);
    /** (cdr pair): the rest of the list. */
    public static final Procedure cdr = new Accessor("cdr", 1, false);
    /** (cadr list): the second element. */
    public static final Procedure cadr = new Accessor("cadr", 1, true);
    /** (caddr list): the third element. */
    public static final Procedure caddr = new Accessor("caddr", 2, true);
    /** (cadddr list): the fourth element. */
    public static final Procedure cadddr = new Accessor("cadddr", 3, true);

    private lists() {
    }

    /** A new pair (a . b). */
    public static Pair cons(Object a, Object b) {
        return new Pair(a, b);
    }

    /** A new list with the elements of {@code list} in reverse order. */
    public static LList reverse(Object list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; ) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "reverse", 1, list);
            }
            reversed = new Pair(pair.getCar(), reversed);
            rest = pair.getCdr();
        }
        return reversed;
    }

    /** Takes {@code cdrs} cdrs of its argument, then the car if {@code takeCar}. */
    private static final class Accessor extends Procedure {
        private final int cdrs;
        private final boolean takeCar;

        Accessor(String name, int cdrs, boolean takeCar) {
            super(name);
            this.cdrs = cdrs;
            this.takeCar = takeCar;
        }

        @Override
        public Object apply1(Object list) {
            Object rest = list;
            for (int i = 0; i < cdrs; i++) {
                rest = pair(rest, list).getCdr();
            }
            return takeCar ? pair(rest, list).getCar() : rest;
        }

        private Pair pair(Object value, Object list) {
            if (!(value instanceof Pair)) {
                throw new WrongType(this, 1, list);
            }
            return (Pair) value;
        }
    }
}
