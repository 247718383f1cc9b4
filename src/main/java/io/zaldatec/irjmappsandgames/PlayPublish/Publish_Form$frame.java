/*
 * Forwards calls that the Kawa runtime makes on the form's ModuleMethod objects to the
 * Publish_Form instance that owns this frame. Each ModuleMethod carries a selector number. A
 * matchN method first checks the argument count and, for some selectors, the argument types, then
 * stores the arguments in the CallContext. The applyN method with the same count then switches on
 * the same selector and calls the owner's Java method, casting arguments and boxing results into
 * Scheme values. The selector numbers must stay in step with those given to the ModuleMethod
 * constructors in Publish_Form.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state of its own beyond the owning form; every selector from 1 to 27 is handled by
 * exactly one matchN/applyN pair of the argument count it accepts, except selector 4, which
 * appears in both the one- and two-argument pairs.
 */
public class Publish_Form$frame extends ModuleBody {
    /**
     * Assigned by the Publish_Form constructor right after the frame is created; every case that
     * calls the owner dereferences it, so it must be set before any ModuleMethod built on this
     * frame is invoked.
     */
    Publish_Form owner;

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Selectors 17 to 27 are the zero-argument thunks and handlers; storing the method with pc
        // 0 makes the later dispatch go to apply0, and returning 0 signals a match.
        switch (moduleMethod.selector) {
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                // Any other selector is refused by the superclass, so a ModuleMethod given the
                // wrong arity is rejected here.
                return super.match0(moduleMethod, callContext);
        }
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Maps each zero-argument selector to its owner call: 17 yields null, 18 runs the whole
        // form definition, 19 and 21 to 26 set component properties, and 20 and 27 run the
        // Initialize and Timer event handlers.
        switch (moduleMethod.selector) {
            case 17:
                // This thunk is registered as the value producer for the *the-null-value* global,
                // so that global ends up bound to Java null.
                return Publish_Form.returnNull();
            case 18:
                this.owner.$define();
                // Values.empty stands in for a Scheme result because $define returns void.
                return Values.empty;
            case 19:
                return Publish_Form.setFormProperties();
            case 20:
                return this.owner.Publish_Form$Initialize();
            case 21:
                return Publish_Form.setWebViewer1PropertiesRepl();
            case 22:
                return Publish_Form.setWebViewer1Properties();
            case 23:
                return Publish_Form.setUnityAdsPropertiesRepl();
            case 24:
                return Publish_Form.setUnityAdsProperties();
            case 25:
                return Publish_Form.setClock1PropertiesRepl();
            case 26:
                return Publish_Form.setClock1Properties();
            case 27:
                return this.owner.Clock1$Timer();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Handles the one-argument selectors; selector 4 here is lookup-in-form-environment
        // without a default, while its two-argument form is accepted in match2.
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 4:
                if (!(obj instanceof Symbol)) {
                    // Refusing a non-Symbol at match time means apply1 is not reached through the
                    // matcher with an argument its cast would reject; value1 is left unset on this
                    // path.
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                if (!(obj instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) {
        // The outer catch passes every throwable, including checked ones from the owner's methods
        // and the WrongType errors built below, through rethrow unchanged, so apply1 needs no
        // throws clause.
        try {
            switch (moduleMethod.selector) {
                case 1:
                    return this.owner.getSimpleName(obj);
                case 2:
                    this.owner.androidLogForm(obj);
                    return Values.empty;
                case 4:
                    try {
                        return this.owner.lookupInFormEnvironment((Symbol) obj);
                    } catch (ClassCastException e) {
                        // Turns a failed cast into a WrongType that names the Scheme procedure and
                        // argument position 1, which is what a caller going straight to apply1
                        // without match1 would see.
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                case 6:
                    try {
                        // The Java boolean is boxed into Boolean.TRUE or Boolean.FALSE, which
                        // Scheme code treats as true and false.
                        return this.owner.isBoundInFormEnvironment((Symbol) obj) ? Boolean.TRUE : Boolean.FALSE;
                    } catch (ClassCastException e2) {
                        throw new WrongType(e2, "is-bound-in-form-environment", 1, obj);
                    }
                case 11:
                    // The owner's queueing and error helpers return void, so these cases report
                    // Values.empty.
                    this.owner.addToFormDoAfterCreation(obj);
                    return Values.empty;
                case 12:
                    this.owner.sendError(obj);
                    return Values.empty;
                case 13:
                    this.owner.processException(obj);
                    return Values.empty;
                default:
                    return super.apply1(moduleMethod, obj);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        // Handles two-argument selectors; for 3, 4 and 7 only the first argument must be a Symbol,
        // the second may be any value.
        switch (moduleMethod.selector) {
            case 3:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 16:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) {
        try {
            switch (moduleMethod.selector) {
                case 3:
                    try {
                        this.owner.addToFormEnvironment((Symbol) obj, obj2);
                        return Values.empty;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, obj);
                    }
                case 4:
                    try {
                        // Returns obj2 when the form environment is null or the symbol is unbound,
                        // so obj2 acts as the caller's default.
                        return this.owner.lookupInFormEnvironment((Symbol) obj, obj2);
                    } catch (ClassCastException e2) {
                        throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                    }
                case 7:
                    try {
                        this.owner.addToGlobalVarEnvironment((Symbol) obj, obj2);
                        return Values.empty;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "add-to-global-var-environment", 1, obj);
                    }
                case 8:
                    this.owner.addToEvents(obj, obj2);
                    return Values.empty;
                case 10:
                    this.owner.addToGlobalVars(obj, obj2);
                    return Values.empty;
                case 16:
                    // Returns the bound handler, or Boolean.FALSE when no handler with the joined
                    // component and event name is bound.
                    return this.owner.lookupHandler(obj, obj2);
                default:
                    return super.apply2(moduleMethod, obj, obj2);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    // The event arguments must arrive as a Java Object[] array; a Scheme list
                    // fails this check.
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                // The third argument, the notAlreadyHandled flag, is accepted without a type check.
                callContext.value3 = obj3;
                if (obj4 instanceof Object[]) {
                    callContext.value4 = obj4;
                    callContext.proc = moduleMethod;
                    callContext.pc = 4;
                    return 0;
                }
                return -786428;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            switch (moduleMethod.selector) {
                case 9:
                    // Queues a component entry made of container, type name, component name and
                    // init thunk, which $define later builds.
                    this.owner.addToComponents(obj, obj2, obj3, obj4);
                    return Values.empty;
                // Each argument is cast separately so that a failure reports the exact position, 1
                // to 4, in the WrongType error.
                case 14: {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, obj);
                    }
                    String componentName;
                    try {
                        componentName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, obj2);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, obj3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, obj4);
                    }
                    // The result is converted to a Scheme boolean.
                    return this.owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                    }
                    // Any value other than false counts as true: no named handler ran.
                    boolean notAlreadyHandled = obj3 != Boolean.FALSE;
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                    }
                    // dispatchGenericEvent returns void, so the Scheme caller receives
                    // Values.empty.
                    this.owner.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                }
                default:
                    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable
        // leaves as it is; the RuntimeException return type lets callers write throw rethrow(...)
        // so the branch counts as ending.
        throw (T) thrown;
    }
}
