/*
 * Routes calls on the numbered procedures of the Publish_Tasks form to the form's methods, using
 * the ModuleMethod's selector, with one match/apply pair for each argument count from zero to
 * four. Each matchN tests the argument types a selector needs, stores the arguments, the procedure
 * and the argument count in the CallContext, and returns 0, or returns a negative code on a type
 * mismatch. Each applyN switches on the same selectors, casts arguments where the target takes a
 * typed parameter, and calls an instance method on $main or a static method of Publish_Tasks.
 * Calls with no useful result return Values.empty, and boolean results are boxed as Boolean.TRUE
 * or Boolean.FALSE.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Publish_Tasks$frame extends ModuleBody {

    /**
     * The form instance that every instance-method case calls into; it must be set before any such
     * selector is applied, or that call fails with a NullPointerException.
     */
    Publish_Tasks $main;

    /**
     * Dispatches one-argument procedures by selector; the case list must agree with match1, since
     * a selector that match1 accepts but apply1 lacks goes to ModuleBody.apply1 instead.
     */
    public Object apply1(ModuleMethod $proc, Object $arg1) {

        // Any throwable from a target method, checked or not, leaves through rethrow unchanged, so
        // apply1 needs no throws clause.
        try {
            switch ($proc.selector) {
                case 2:
                    // Logging, exception, error and creation-hook calls have no result, so their
                    // cases return Values.empty rather than the method's value.
                    $main.androidLogForm($arg1);
                    return Values.empty;
                case 13:
                    $main.processException($arg1);
                    return Values.empty;
                case 12:
                    $main.sendError($arg1);
                    return Values.empty;
                case 1:
                    return $main.getSimpleName($arg1);
                // Selector 4 also appears in apply2: the same procedure accepts one or two
                // arguments, and the argument count picks which lookupInFormEnvironment overload
                // runs.
                case 4:
                    {
                        Symbol symbol;
                        // The cast can still fail when apply1 is reached without a successful
                        // match1; the ClassCastException then becomes a WrongType that names the
                        // procedure and argument position 1.
                        try {
                            symbol = (Symbol) $arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "lookup-in-form-environment", 1, $arg1);
                        }
                        return $main.lookupInFormEnvironment(symbol);
                    }
                case 6:
                    {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) $arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "is-bound-in-form-environment", 1, $arg1);
                        }
                        // The primitive result is boxed to the shared Boolean constants, so
                        // callers that compare against Boolean.FALSE by identity see false
                        // correctly.
                        return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                    }
                // The handlers for the billing and ad components return their own result to the
                // caller, unlike the void calls above.
                case 46:
                    return $main.In_App_Billing1$ErrorOccurred($arg1);
                case 45:
                    return $main.In_App_Billing1$AfterPurchase($arg1);
                case 44:
                    return $main.Unity_Ads_Interstitial1$Error($arg1);
                case 11:
                    $main.addToFormDoAfterCreation($arg1);
                    return Values.empty;
                default:
                    // Unlisted selectors go to ModuleBody, so a new one-argument procedure needs a
                    // case both here and in match1.
                    return super.apply1($proc, $arg1);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Accepts an argument only after the same type test that apply1's cast relies on; selectors
     * 13, 4 and 6 test a type, and the rest accept any object. On success it records the argument
     * in value1, the procedure in proc, and pc = 1 (the argument count), then returns 0.
     */
    public int match1(ModuleMethod $proc, Object $arg1, CallContext $ctx) {

        switch ($proc.selector) {
            case 2:
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 13:
                // A mismatch returns a negative code instead of throwing, so the caller can report
                // it without running the procedure. Across this class the code grows by one per
                // argument position: -786431 for the first, -786430 for the second and -786428 for
                // the fourth.
                if (!(($arg1) instanceof Throwable)) return -786431;
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 12:
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 1:
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 4:
                if (!($arg1 instanceof Symbol)) return -786431;
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 6:
                if (!($arg1 instanceof Symbol)) return -786431;
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 46:
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 45:
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 44:
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            case 11:
                $ctx.value1 = $arg1;
                $ctx.proc = $proc;
                $ctx.pc = 1;
                return 0;
            default:
                return super.match1($proc, $arg1, $ctx);
        }
    }

    /**
     * Dispatches two-argument procedures and wraps failures through rethrow in the same way as
     * apply1; only selectors 7, 3 and 4 cast an argument, always the first one, to Symbol.
     */
    public Object apply2(ModuleMethod $proc, Object $arg1, Object $arg2) {

        try {
            switch ($proc.selector) {
                case 16:
                    return $main.lookupHandler($arg1, $arg2);
                case 10:
                    // addToGlobalVars takes both arguments unchecked, in line with the unchecked
                    // case 10 in match2.
                    $main.addToGlobalVars($arg1, $arg2);
                    return Values.empty;
                case 7:
                    {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) $arg1;
                        } catch (ClassCastException e) {
                            // The position reported here, 1, agrees with the code match2 returns
                            // for a non-Symbol first argument of this selector.
                            throw new WrongType(e, "add-to-global-var-environment", 1, $arg1);
                        }
                        $main.addToGlobalVarEnvironment(symbol, $arg2);
                        return Values.empty;
                    }
                case 8:
                    $main.addToEvents($arg1, $arg2);
                    return Values.empty;
                case 3:
                    {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) $arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "add-to-form-environment", 1, $arg1);
                        }
                        $main.addToFormEnvironment(symbol, $arg2);
                        return Values.empty;
                    }
                // This is the two-argument form of selector 4; the second argument is passed to
                // the lookupInFormEnvironment overload without any check.
                case 4:
                    {
                        Symbol symbol;
                        try {
                            symbol = (Symbol) $arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "lookup-in-form-environment", 1, $arg1);
                        }
                        return $main.lookupInFormEnvironment(symbol, $arg2);
                    }
                default:
                    // Selectors not listed here, including one-argument ones such as 2, fall to
                    // ModuleBody.apply2.
                    return super.apply2($proc, $arg1, $arg2);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Follows the same contract as match1 but fills value1 and value2 and sets pc = 2; only the
     * Symbol first argument of selectors 7, 3 and 4 is type-checked.
     */
    public int match2(ModuleMethod $proc, Object $arg1, Object $arg2, CallContext $ctx) {

        switch ($proc.selector) {
            case 16:
                $ctx.value1 = $arg1;
                $ctx.value2 = $arg2;
                $ctx.proc = $proc;
                $ctx.pc = 2;
                return 0;
            case 10:
                $ctx.value1 = $arg1;
                $ctx.value2 = $arg2;
                $ctx.proc = $proc;
                $ctx.pc = 2;
                return 0;
            case 7:
                if (!($arg1 instanceof Symbol)) return -786431;
                $ctx.value1 = $arg1;
                $ctx.value2 = $arg2;
                $ctx.proc = $proc;
                $ctx.pc = 2;
                return 0;
            case 8:
                $ctx.value1 = $arg1;
                $ctx.value2 = $arg2;
                $ctx.proc = $proc;
                $ctx.pc = 2;
                return 0;
            case 3:
                if (!($arg1 instanceof Symbol)) return -786431;
                $ctx.value1 = $arg1;
                $ctx.value2 = $arg2;
                $ctx.proc = $proc;
                $ctx.pc = 2;
                return 0;
            case 4:
                if (!($arg1 instanceof Symbol)) return -786431;
                $ctx.value1 = $arg1;
                $ctx.value2 = $arg2;
                $ctx.proc = $proc;
                $ctx.pc = 2;
                return 0;
            default:
                return super.match2($proc, $arg1, $arg2, $ctx);
        }
    }

    /**
     * Dispatches four-argument procedures: the generic and named event dispatchers and the
     * component registration, each wrapped through rethrow.
     */
    public Object apply4(ModuleMethod $proc, Object $arg1, Object $arg2, Object $arg3, Object $arg4) {

        try {
            switch ($proc.selector) {
                case 15:
                    {
                        Component component;
                        try {
                            // Typed arguments are cast in position order, and the first failed
                            // cast reports its own position, 1, 2 or 4; position 3 is the flag and
                            // is never cast.
                            component = (Component) $arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 1, $arg1);
                        }
                        String eventName;
                        try {
                            eventName = (String) $arg2;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 2, $arg2);
                        }
                        // Only the exact Boolean.FALSE object gives false; any other value, null
                        // included, makes notAlreadyHandled true.
                        boolean notAlreadyHandled = $arg3 != Boolean.FALSE;
                        Object[] args;
                        try {
                            args = (Object[]) $arg4;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 4, $arg4);
                        }
                        // A Component, an event name, the flag and the argument array are passed
                        // through unchanged; the call has no result, so Values.empty is returned.
                        $main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                        return Values.empty;
                    }
                case 14:
                    {
                        Component component;
                        try {
                            // All four positions are typed for selector 14, so a WrongType here
                            // can report any position from 1 to 4.
                            component = (Component) $arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 1, $arg1);
                        }
                        String componentName;
                        try {
                            componentName = (String) $arg2;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 2, $arg2);
                        }
                        String eventName;
                        try {
                            eventName = (String) $arg3;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 3, $arg3);
                        }
                        Object[] args;
                        try {
                            args = (Object[]) $arg4;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 4, $arg4);
                        }
                        // The dispatch result is boxed to the shared Boolean constants rather than
                        // returned as a primitive.
                        return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                    }
                case 9:
                    // addToComponents receives all four arguments unchecked, matching case 9 in
                    // match4.
                    $main.addToComponents($arg1, $arg2, $arg3, $arg4);
                    return Values.empty;
                default:
                    return super.apply4($proc, $arg1, $arg2, $arg3, $arg4);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Tests typed arguments in order and stops at the first failure, so earlier value slots may
     * already be written when a negative code returns; proc and pc = 4 are set only after every
     * check passes.
     */
    public int match4(ModuleMethod $proc, Object $arg1, Object $arg2, Object $arg3, Object $arg4, CallContext $ctx) {

        switch ($proc.selector) {
            case 15:
                if (!(($arg1) instanceof Component)) return -786431;
                $ctx.value1 = $arg1;
                if (!(($arg2) instanceof String)) return -786430;
                $ctx.value2 = $arg2;
                // value3, the notAlreadyHandled flag, is stored with no type check.
                $ctx.value3 = $arg3;
                // The fourth argument must be an Object[]; a List or any other collection fails
                // with -786428 even if it holds the right elements.
                if (($arg4) instanceof Object[]) {
                    $ctx.value4 = $arg4;
                    $ctx.proc = $proc;
                    $ctx.pc = 4;
                    return 0;
                } else
                    return -786428;
            case 14:
                if (!(($arg1) instanceof Component)) return -786431;
                $ctx.value1 = $arg1;
                if (!(($arg2) instanceof String)) return -786430;
                $ctx.value2 = $arg2;
                if (!(($arg3) instanceof String)) return -786429;
                $ctx.value3 = $arg3;
                // Selector 14 checks all four positions, whereas selector 15 skips position 3.
                if (!(($arg4) instanceof Object[])) return -786428;
                $ctx.value4 = $arg4;
                $ctx.proc = $proc;
                $ctx.pc = 4;
                return 0;
            case 9:
                $ctx.value1 = $arg1;
                $ctx.value2 = $arg2;
                $ctx.value3 = $arg3;
                $ctx.value4 = $arg4;
                $ctx.proc = $proc;
                $ctx.pc = 4;
                return 0;
            default:
                return super.match4($proc, $arg1, $arg2, $arg3, $arg4, $ctx);
        }
    }

    /**
     * Runs a zero-argument procedure: a static property thunk, a Click handler on $main, or $define.
     */
    public Object apply0(ModuleMethod $proc) throws Throwable {

        // Property setters come in pairs, a plain one and a Repl one, each reached through its own
        // selector; only the Click handlers and $define use $main.
        switch ($proc.selector) {
            case 42:
                return Publish_Tasks.setUnityAdsProperties();
            case 41:
                return Publish_Tasks.setUnityAdsPropertiesRepl();
            case 40:
                return $main.Label4$Click();
            case 39:
                return Publish_Tasks.setLabel4Properties();
            case 38:
                return Publish_Tasks.setLabel4PropertiesRepl();
            // $define has no result, so the call returns Values.empty.
            case 18:
                $main.$define();
                return Values.empty;
            case 37:
                return $main.Button1$Click();
            case 36:
                return Publish_Tasks.setButton1Properties();
            case 35:
                return Publish_Tasks.setButton1PropertiesRepl();
            case 34:
                return Publish_Tasks.setVerticalArrangement3Properties();
            case 33:
                return Publish_Tasks.setVerticalArrangement3PropertiesRepl();
            case 32:
                return $main.Watch_Ad$Click();
            case 17:
                // returnNull is the one static case that does not set properties; its value is
                // returned as is.
                return Publish_Tasks.returnNull();
            case 19:
                return Publish_Tasks.setFormProperties();
            case 20:
                return Publish_Tasks.setVerticalArrangement1PropertiesRepl();
            case 21:
                return Publish_Tasks.setVerticalArrangement1Properties();
            case 22:
                return Publish_Tasks.setLabel1PropertiesRepl();
            case 23:
                return Publish_Tasks.setLabel1Properties();
            case 24:
                return Publish_Tasks.setLabel2PropertiesRepl();
            case 25:
                return Publish_Tasks.setLabel2Properties();
            case 26:
                return Publish_Tasks.setVerticalArrangement2PropertiesRepl();
            case 27:
                return Publish_Tasks.setVerticalArrangement2Properties();
            case 28:
                return Publish_Tasks.setLabel3PropertiesRepl();
            case 29:
                return Publish_Tasks.setLabel3Properties();
            case 30:
                return Publish_Tasks.setWatchAdPropertiesRepl();
            case 31:
                return Publish_Tasks.setWatchAdProperties();
            default:
                // apply0 declares throws Throwable, so failures from these calls reach the caller
                // directly instead of passing through rethrow.
                return super.apply0($proc);
        }
    }

    /**
     * With no arguments to check, every listed selector matches with pc = 0. This list must hold
     * the same selectors as apply0, which it does for 17 through 42; a selector matched here but
     * missing there would go to ModuleBody.apply0.
     */
    public int match0(ModuleMethod $proc, CallContext $ctx) {

        switch ($proc.selector) {
            case 42:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 41:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 40:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 39:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 38:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 18:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 37:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 36:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 35:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 34:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 33:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 32:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 17:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 19:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 20:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 21:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 22:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 23:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 24:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 25:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 26:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 27:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 28:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 29:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 30:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            case 31:
                $ctx.proc = $proc;
                $ctx.pc = 0;
                return 0;
            default:
                return super.match0($proc, $ctx);
        }
    }

    /**
     * Only selector 43 takes three arguments; like apply0, this method declares throws Throwable
     * instead of routing failures through rethrow.
     */
    public Object apply3(ModuleMethod $proc, Object $arg1, Object $arg2, Object $arg3) throws Throwable {

        switch ($proc.selector) {
            case 43:
                // The three arguments go to the AdClosed handler unchecked, and its result is
                // returned to the caller.
                return $main.Unity_Ads_Interstitial1$AdClosed($arg1, $arg2, $arg3);
            default:
                return super.apply3($proc, $arg1, $arg2, $arg3);
        }
    }

    /**
     * Accepts any three objects for selector 43, storing them in value1 to value3 with pc = 3;
     * other selectors go to ModuleBody.match3.
     */
    public int match3(ModuleMethod $proc, Object $arg1, Object $arg2, Object $arg3, CallContext $ctx) {

        switch ($proc.selector) {
            case 43:
                $ctx.value1 = $arg1;
                $ctx.value2 = $arg2;
                $ctx.value3 = $arg3;
                $ctx.proc = $proc;
                $ctx.pc = 3;
                return 0;
            default:
                return super.match3($proc, $arg1, $arg2, $arg3, $ctx);
        }
    }

    // Rethrows any throwable unchecked so the apply methods need no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is. The RuntimeException
        // return type lets callers write "throw rethrow(...)" so the compiler sees that the
        // branch ends.
        throw (T) thrown;
    }
}
