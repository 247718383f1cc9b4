// Small stand-in for the Scheme runtime's IsEqual class, with only the members this app calls.
package gnu.kawa.functions;

import gnu.lists.Pair;
import gnu.math.IntNum;

import java.util.Objects;

/** Scheme's equal? test. */
public final class IsEqual {
    private IsEqual() {
    }

    /**
     * True for the same object, two char sequences with the same characters, two numbers of equal
     * value, two pairs whose elements are equal in turn, or objects that are Objects.equals.
     */
    public static boolean apply(Object a, Object b) {
        while (a instanceof Pair && b instanceof Pair) {
            if (a == b) {
                return true;
            }
            if (!apply(((Pair) a).getCar(), ((Pair) b).getCar())) {
                return false;
            }
            a = ((Pair) a).getCdr();
            b = ((Pair) b).getCdr();
        }
        if (a == b) {
            return true;
        }
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().contentEquals((CharSequence) b);
        }
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            // IntNum 1 and Double 1.0 compare equal here through doubleValue, whereas Scheme's
            // equal?, by eqv?, keeps exact and inexact numbers apart.
            return isIntegral(x) && isIntegral(y) ? x.longValue() == y.longValue()
                    : x.doubleValue() == y.doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte || n instanceof IntNum;
    }
}
