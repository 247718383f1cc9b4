// Small stand-in for the Scheme runtime's GetNamedPart class, with only the members this app calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** Looks up a named method of an object, as in obj:name. */
public final class GetNamedPart {
    /**
     * {@code apply2(object, name)}, name a symbol or string: a procedure that, applied to k
     * arguments, calls the object's public method of that name taking k arguments.
     */
    public static final Procedure getNamedPart = new Procedure("get-named-part") {
        @Override
        public Object apply2(Object object, Object name) {
            if (object == null) {
                throw new WrongType(this, 1, null);
            }
            String methodName;
            if (name instanceof Symbol) {
                methodName = ((Symbol) name).getName();
            } else if (name instanceof CharSequence) {
                methodName = name.toString();
            } else {
                throw new WrongType(this, 2, name);
            }
            return new BoundMethod(object, methodName);
        }
    };

    private GetNamedPart() {
    }

    /** A method name bound to its receiver. */
    private static final class BoundMethod extends Procedure {
        private final Object receiver;
        private final String methodName;

        BoundMethod(Object receiver, String methodName) {
            super(methodName);
            this.receiver = receiver;
            this.methodName = methodName;
        }

        @Override
        public Object applyN(Object[] args) throws Throwable {
            Method method = accessible(find(args));
            try {
                return method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        /** The public method of this name and argument count, preferring one whose types fit. */
        private Method find(Object[] args) {
            Method byCount = null;
            for (Method m : receiver.getClass().getMethods()) {
                if (m.getName().equals(methodName) && m.getParameterCount() == args.length) {
                    if (accepts(m.getParameterTypes(), args)) {
                        return m;
                    }
                    byCount = byCount == null ? m : byCount;
                }
            }
            if (byCount == null) {
                throw new IllegalArgumentException("no public method " + methodName + " taking " + args.length
                        + " arguments in " + receiver.getClass().getName());
            }
            return byCount;
        }
    }

    /**
     * {@code method} itself when its class is public or it can be made accessible; otherwise the
     * same method as declared by a public superclass or interface, if there is one.
     */
    private static Method accessible(Method method) {
        Class<?> declaring = method.getDeclaringClass();
        if (Modifier.isPublic(declaring.getModifiers()) || method.trySetAccessible()) {
            return method;
        }
        Deque<Class<?>> supertypes = new ArrayDeque<>(List.of(declaring.getInterfaces()));
        if (declaring.getSuperclass() != null) {
            supertypes.add(declaring.getSuperclass());
        }
        while (!supertypes.isEmpty()) {
            Class<?> type = supertypes.remove();
            if (Modifier.isPublic(type.getModifiers())) {
                try {
                    return type.getMethod(method.getName(), method.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    // not declared by this type; keep looking further up
                }
            }
            supertypes.addAll(List.of(type.getInterfaces()));
            if (type.getSuperclass() != null) {
                supertypes.add(type.getSuperclass());
            }
        }
        return method;
    }

    /** Whether each argument can be passed for the parameter of that position. */
    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (args[i] == null ? type.isPrimitive() : !box(type).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        return type.isPrimitive() ? java.lang.invoke.MethodType.methodType(type).wrap().returnType() : type;
    }
}
