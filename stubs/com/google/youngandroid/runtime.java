// Stand-in for the blocks language's run-time module, with only the procedures that this app's
// screens call: it finds components by name in the current screen's environment, sets their
// properties and calls their methods with the values coerced to the blocks' types.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    /** True only while the live-testing companion builds the screens. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The screen whose components the procedures below work on. */
    public static Object $Stthis$Mnform$St;

    /**
     * The module body. Its definitions are the static fields above, made when the class loads, so
     * running it again has nothing left to do.
     */
    @Override
    public void run() {
    }

    /**
     * Makes the screen the user sees the current one.
     */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /**
     * Called at the end of a screen's body: binds the runtime to the screen being built.
     */
    public static void initRuntime() {
        setThisForm();
    }

    /**
     * Sets the named component's property to the value coerced to type (number, text or boolean).
     */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        Object target = lookupComponent(component);
        Method setter = findMethod(target, property.toString(), 1);
        return invoke(target, setter, new Object[]{coerce(value, type, setter.getParameterTypes()[0], property)});
    }

    /**
     * Calls the named component's method with the arguments of the list args, each coerced to the
     * type at the same place in types; returns its result, or the empty value for none.
     */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
        Object target = lookupComponent(component);
        ArrayList<Object> values = toArrayList(args);
        ArrayList<Object> valueTypes = toArrayList(types);
        Method called = findMethod(target, method.toString(), values.size());
        Class<?>[] parameterTypes = called.getParameterTypes();
        Object[] coerced = new Object[values.size()];
        for (int i = 0; i < coerced.length; i++) {
            coerced[i] = i < valueTypes.size() ? coerce(values.get(i), valueTypes.get(i), parameterTypes[i], method) : values.get(i);
        }
        return invoke(target, called, coerced);
    }

    /**
     * Live build of one component: makes it in its container at once, sets the screen's field of
     * that name, binds it in the screen's environment, runs its property thunk unless that is
     * false, then has the screen initialise it.
     */
    public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk) {
        try {
            Object component = Invoke.make.apply2(type, lookupComponent(container));
            SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
            addToCurrentFormEnvironment(name, component);
            if (initThunk != Boolean.FALSE) {
                Scheme.applyToArgs.apply1(initThunk);
            }
            ((Form) $Stthis$Mnform$St).callInitialize(component);
            return component;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Object addToCurrentFormEnvironment(Object name, Object value) {
        formEnvironment().put((Symbol) name, value);
        return Values.empty;
    }

    /**
     * Opens the screen of that name on top of the current one.
     */
    public static Object openAnotherScreen(Object screenName) {
        ((Form) $Stthis$Mnform$St).switchForm(screenName.toString());
        return Values.empty;
    }

    /**
     * A name bound in the current screen's environment, or the screen's own name for the screen.
     */
    private static Object lookupComponent(Object name) {
        Environment environment = formEnvironment();
        Symbol symbol = (Symbol) name;
        if (environment != null && environment.isBound(symbol)) {
            return environment.get(symbol);
        }
        if (symbol == field($Stthis$Mnform$St, "form$Mnname$Mnsymbol")) {
            return $Stthis$Mnform$St;
        }
        throw new YailRuntimeError("There is no component named " + name + " on this screen", "Runtime Error");
    }

    private static Environment formEnvironment() {
        return (Environment) field($Stthis$Mnform$St, "form$Mnenvironment");
    }

    private static Object field(Object object, String name) {
        try {
            return SlotGet.field.apply2(object, name);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Method findMethod(Object target, String name, int argumentCount) {
        // App Inventor's runtime calls components through Kawa's invoke, which chooses an overload
        // by the argument types; this stub takes the first public method with that name and count.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argumentCount) {
                return method;
            }
        }
        throw new YailRuntimeError(target.getClass().getSimpleName() + " has no " + name + " taking " + argumentCount + " arguments", "Runtime Error");
    }

    private static Object invoke(Object target, Method method, Object[] args) {
        try {
            Object result = method.invoke(target, args);
            return method.getReturnType() == void.class ? Values.empty : result;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw rethrow(e);
        }
    }

    /**
     * Coerces a blocks value to the type named by the symbol type, then to the Java parameter type.
     * A value that is not of that type raises a YailRuntimeError naming what it was for.
     */
    private static Object coerce(Object value, Object type, Class<?> parameterType, Object usedFor) {
        String typeName = type.toString();
        if (typeName.equals("number")) {
            Number number = null;
            if (value instanceof Number) {
                number = (Number) value;
            } else if (value instanceof CharSequence) {
                try {
                    number = Double.valueOf(value.toString().trim());
                } catch (NumberFormatException e) {
                    number = null;
                }
            }
            if (number != null) {
                if (parameterType == int.class || parameterType == Integer.class) {
                    return number.intValue();
                }
                if (parameterType == float.class || parameterType == Float.class) {
                    return number.floatValue();
                }
                if (parameterType == long.class || parameterType == Long.class) {
                    return number.longValue();
                }
                return parameterType == double.class || parameterType == Double.class ? (Object) number.doubleValue() : number;
            }
        } else if (typeName.equals("text")) {
            if (value != null) {
                return value.toString();
            }
        } else if (typeName.equals("boolean")) {
            if (value instanceof Boolean) {
                return value;
            }
        } else {
            return value;
        }
        throw new YailRuntimeError(usedFor + " expects a " + typeName + ", not: " + value, "Bad Value");
    }

    private static ArrayList<Object> toArrayList(Object list) {
        ArrayList<Object> items = new ArrayList<>();
        for (Object rest = list; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            items.add(((Pair) rest).getCar());
        }
        return items;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
