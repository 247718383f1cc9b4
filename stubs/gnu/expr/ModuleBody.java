// Small stand-in for the Scheme runtime's ModuleBody class, with only the members this app calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * Holds the code of a module's procedures. Each {@link ModuleMethod} names one of them by its
 * selector; a subclass overrides matchK to accept or refuse k arguments (returning 0 to accept)
 * and applyK to run the call. The defaults know no selector.
 */
public abstract class ModuleBody {
    /** Match code for an unknown selector: it names no argument position (low 16 bits are 0). */
    static final int NO_SUCH_SELECTOR = -0x100000;

    /** Accepts (0) or refuses a call with no arguments; by default the selector is unknown. */
    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_SUCH_SELECTOR;
    }

    /** Accepts (0) or refuses a call with one argument; by default the selector is unknown. */
    public int match1(ModuleMethod proc, Object a, CallContext ctx) {
        return NO_SUCH_SELECTOR;
    }

    /** Accepts (0) or refuses a call with two arguments; by default the selector is unknown. */
    public int match2(ModuleMethod proc, Object a, Object b, CallContext ctx) {
        return NO_SUCH_SELECTOR;
    }

    /** Accepts (0) or refuses a call with three arguments; by default the selector is unknown. */
    public int match3(ModuleMethod proc, Object a, Object b, Object c, CallContext ctx) {
        return NO_SUCH_SELECTOR;
    }

    /** Accepts (0) or refuses a call with four arguments; by default the selector is unknown. */
    public int match4(ModuleMethod proc, Object a, Object b, Object c, Object d, CallContext ctx) {
        return NO_SUCH_SELECTOR;
    }

    /** Runs {@code proc} with no arguments; by default through applyN. */
    public Object apply0(ModuleMethod proc) throws Throwable {
        return applyN(proc, new Object[0]);
    }

    /** Runs {@code proc} with one argument; by default through applyN. */
    public Object apply1(ModuleMethod proc, Object a) throws Throwable {
        return applyN(proc, new Object[] {a});
    }

    /** Runs {@code proc} with two arguments; by default through applyN. */
    public Object apply2(ModuleMethod proc, Object a, Object b) throws Throwable {
        return applyN(proc, new Object[] {a, b});
    }

    /** Runs {@code proc} with three arguments; by default through applyN. */
    public Object apply3(ModuleMethod proc, Object a, Object b, Object c) throws Throwable {
        return applyN(proc, new Object[] {a, b, c});
    }

    /** Runs {@code proc} with four arguments; by default through applyN. */
    public Object apply4(ModuleMethod proc, Object a, Object b, Object c, Object d) throws Throwable {
        return applyN(proc, new Object[] {a, b, c, d});
    }

    /** Runs {@code proc} with any number of arguments; by default throws WrongType (unknown selector). */
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        throw new WrongType(proc, "has unknown selector " + proc.selector + " in " + getClass().getName()
                + " (argument count " + args.length + ")");
    }

    /**
     * Ends a module run: puts {@code saved} back as the context's consumer, then rethrows
     * {@code th} (unchecked, as is) when it is not null.
     */
    public static void runCleanup(CallContext ctx, Throwable th, Consumer saved) {
        // Kawa's runCleanup first runs the context until done when no throwable is given, and it
        // wraps a checked throwable in WrappedException; this stub only restores the consumer and
        // rethrows any throwable unwrapped.
        ctx.consumer = saved;
        if (th != null) {
            ModuleBody.<RuntimeException>sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
