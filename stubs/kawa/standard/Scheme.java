// Small stand-in for the Scheme runtime's Scheme class, with only the members this app calls.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Scheme language, with its apply procedures. */
public final class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    /**
     * (apply proc a ... list): calls proc with the arguments a ... followed by the elements of
     * the final list, so {@code apply2(proc, list)} spreads the list.
     */
    public static final Procedure apply = new Procedure("apply") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            if (args.length < 2) {
                throw new WrongType(this, "expects at least 2 arguments, got " + args.length);
            }
            Procedure proc = procedure(this, args[0]);
            List<Object> spread = new ArrayList<>(Arrays.asList(args).subList(1, args.length - 1));
            Object rest = args[args.length - 1];
            while (rest != LList.Empty) {
                if (!(rest instanceof Pair)) {
                    throw new WrongType(this, args.length, args[args.length - 1]);
                }
                spread.add(((Pair) rest).getCar());
                rest = ((Pair) rest).getCdr();
            }
            return proc.applyN(spread.toArray());
        }
    };

    /** (proc arg ...): calls its first argument with the others, so {@code apply1(proc)} calls proc.apply0(). */
    public static final Procedure applyToArgs = new Procedure("apply-to-args") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            if (args.length == 0) {
                throw new WrongType(this, "expects a procedure, got no arguments");
            }
            return procedure(this, args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };

    private Scheme() {
    }

    /** The single Scheme instance. */
    public static Scheme getInstance() {
        return instance;
    }

    private static Procedure procedure(Procedure caller, Object value) {
        try {
            return (Procedure) value;
        } catch (ClassCastException e) {
            throw new WrongType(e, String.valueOf(caller.getName()), 1, value);
        }
    }
}
