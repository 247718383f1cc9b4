// Small stand-in for the Scheme runtime's ModuleMethod class, with only the members this app calls.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.HashMap;
import java.util.Map;

/**
 * A procedure whose code lives in a {@link ModuleBody}, picked by {@link #selector}. A call with
 * k arguments (k up to 4) is first offered to the module's matchK, which may refuse an argument,
 * and then run by its applyK. Calls with more arguments, and all calls of a procedure that takes
 * any number of arguments, go to the module's applyN.
 */
public class ModuleMethod extends Procedure {
    /** The module that runs this procedure. */
    public final ModuleBody module;
    /** Which of the module's procedures this is. */
    public final int selector;
    private final int minArgs;
    private final int maxArgs;
    private final Map<String, Object> properties = new HashMap<>(2);

    /**
     * @param numArgs arity packed as max * 4096 + min, e.g. 4097 for exactly one argument, 8193
     *     for one or two; a negative max (e.g. -4096) allows any number of arguments
     */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        super(name);
        this.module = module;
        this.selector = selector;
        this.minArgs = numArgs & 0xfff;
        this.maxArgs = numArgs >> 12;
    }

    /** Records a property such as "source-location". */
    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    @Override
    public Object apply0() throws Throwable {
        if (maxArgs < 0) {
            return applyN(new Object[0]);
        }
        // Kawa's ModuleMethod passes applyK straight to the module's applyK; this stub first
        // checks the arity and asks the module's matchK, so a module that keeps the default matchK
        // refuses every call as an unknown selector.
        checkArity(0);
        int code = module.match0(this, CallContext.getInstance());
        if (code != 0) {
            throw refused(code);
        }
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object a) throws Throwable {
        if (maxArgs < 0) {
            return applyN(new Object[] {a});
        }
        checkArity(1);
        int code = module.match1(this, a, CallContext.getInstance());
        if (code != 0) {
            throw refused(code, a);
        }
        return module.apply1(this, a);
    }

    @Override
    public Object apply2(Object a, Object b) throws Throwable {
        if (maxArgs < 0) {
            return applyN(new Object[] {a, b});
        }
        checkArity(2);
        int code = module.match2(this, a, b, CallContext.getInstance());
        if (code != 0) {
            throw refused(code, a, b);
        }
        return module.apply2(this, a, b);
    }

    @Override
    public Object apply3(Object a, Object b, Object c) throws Throwable {
        if (maxArgs < 0) {
            return applyN(new Object[] {a, b, c});
        }
        checkArity(3);
        int code = module.match3(this, a, b, c, CallContext.getInstance());
        if (code != 0) {
            throw refused(code, a, b, c);
        }
        return module.apply3(this, a, b, c);
    }

    @Override
    public Object apply4(Object a, Object b, Object c, Object d) throws Throwable {
        if (maxArgs < 0) {
            return applyN(new Object[] {a, b, c, d});
        }
        checkArity(4);
        int code = module.match4(this, a, b, c, d, CallContext.getInstance());
        if (code != 0) {
            throw refused(code, a, b, c, d);
        }
        return module.apply4(this, a, b, c, d);
    }

    /**
     * Up to 4 arguments of a fixed-arity procedure go through the matching applyK above; anything
     * else is checked against the arity and passed to the module's applyN.
     */
    @Override
    public Object applyN(Object[] args) throws Throwable {
        int n = args.length;
        if (maxArgs >= 0 && n <= 4) {
            switch (n) {
                case 0:
                    return apply0();
                case 1:
                    return apply1(args[0]);
                case 2:
                    return apply2(args[0], args[1]);
                case 3:
                    return apply3(args[0], args[1], args[2]);
                default:
                    return apply4(args[0], args[1], args[2], args[3]);
            }
        }
        checkArity(n);
        return module.applyN(this, args);
    }

    /** Shows the name, or for an anonymous procedure its source location when one was recorded. */
    @Override
    public String toString() {
        Object location = properties.get("source-location");
        return getName() == null && location != null ? "#<procedure " + location + ">" : super.toString();
    }

    private void checkArity(int n) {
        if (n < minArgs || (maxArgs >= 0 && n > maxArgs)) {
            String expected = maxArgs < 0 ? "at least " + minArgs
                    : minArgs == maxArgs ? Integer.toString(minArgs) : minArgs + " to " + maxArgs;
            throw new WrongType(this, "expects " + expected + (expected.equals("1") ? " argument" : " arguments")
                    + ", got " + n);
        }
    }

    /** The error for a non-zero match code; its low 16 bits give the refused argument's position. */
    private WrongType refused(int code, Object... args) {
        int position = code & 0xffff;
        if (position >= 1 && position <= args.length) {
            return new WrongType(this, position, args[position - 1]);
        }
        String problem = code == ModuleBody.NO_SUCH_SELECTOR ? "has unknown selector " : "was refused by match code "
                + code + " for selector ";
        return new WrongType(this, problem + selector + " in " + module.getClass().getName() + " (argument count "
                + args.length + ")");
    }
}
