// Small stand-in for the Scheme runtime's Invoke class, with only the members this app calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/** Creates Java objects, as in (make class arg ...). */
public final class Invoke {
    /**
     * {@code apply2(className, arg)}, or more generally (className arg ...): loads the class
     * (className a string, symbol or Class) and calls its public constructor whose parameters
     * take the arguments.
     */
    public static final Procedure make = new Procedure("make") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            if (args.length == 0) {
                throw new WrongType(this, "expects a class and constructor arguments, got no arguments");
            }
            Class<?> type = classOf(this, args[0]);
            Object[] ctorArgs = Arrays.copyOfRange(args, 1, args.length);
            for (Constructor<?> ctor : type.getConstructors()) {
                if (ctor.getParameterCount() == ctorArgs.length && accepts(ctor.getParameterTypes(), ctorArgs)) {
                    if (!Modifier.isPublic(type.getModifiers())) {
                        ctor.trySetAccessible();
                    }
                    try {
                        return ctor.newInstance(ctorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new IllegalArgumentException("no public constructor of " + type.getName() + " takes "
                    + Arrays.toString(ctorArgs));
        }
    };

    private Invoke() {
    }

    /** The class named by a Class, a symbol or a string. */
    private static Class<?> classOf(Procedure proc, Object spec) throws ClassNotFoundException {
        if (spec instanceof Class) {
            return (Class<?>) spec;
        }
        if (!(spec instanceof Symbol || spec instanceof CharSequence)) {
            throw new WrongType(proc, 1, spec);
        }
        return Class.forName(spec.toString());
    }

    /** Whether each argument can be passed for the parameter of that position. */
    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            // Only an instance of the wrapper class fits a primitive parameter, so an IntNum is
            // refused for an int parameter, which Kawa's make converts.
            Class<?> type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
