// Small stand-in for the Scheme runtime's GetNamedPart class, with only the members this app calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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

        /** Calls the receiver's public method of this name that takes as many arguments. */
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // Kawa's named-part lookup also finds fields and class members and chooses an overload
            // by the argument types; here the first public method with that name and argument
            // count is called, whatever its parameter types.
            for (Method method : receiver.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                    // Lets a public method of a class that is not public be called.
                    method.trySetAccessible();
                    try {
                        return method.invoke(receiver, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new IllegalArgumentException("no public method " + methodName + " taking " + args.length
                    + " arguments in " + receiver.getClass().getName());
        }
    }
}
