// Small stand-in for the Scheme runtime's LList class, with only the members this app calls.
package gnu.lists;

import gnu.mapping.WrongType;

/** A Scheme list: either {@link #Empty} or a {@link Pair}. */
public class LList {
    /** The empty list (not a Pair). */
    public static final LList Empty = new LList();

    LList() {
    }

    /** The list (a). */
    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    /** The list (a b). */
    public static Pair list2(Object a, Object b) {
        return new Pair(a, new Pair(b, Empty));
    }

    /** The list (a b c d). */
    public static Pair list4(Object a, Object b, Object c, Object d) {
        return new Pair(a, new Pair(b, new Pair(c, new Pair(d, Empty))));
    }

    /** A new list of the array's elements from index {@code offset} on. */
    public static LList makeList(Object[] arr, int offset) {
        LList list = Empty;
        for (int i = arr.length - 1; i >= offset; i--) {
            list = new Pair(arr[i], list);
        }
        return list;
    }

    /** Reverses a proper list by relinking its pairs, and returns the new head. */
    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        Object rest = list;
        while (rest != Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "reverse!", 1, list);
            }
            rest = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }

    /** "()" for the empty list. */
    @Override
    public String toString() {
        return "()";
    }
}
