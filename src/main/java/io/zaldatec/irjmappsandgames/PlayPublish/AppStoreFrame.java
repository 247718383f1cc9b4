/*
 * Routes calls on AppStore's ModuleMethod handles back to the form by selector number. For a call
 * through a CallContext, a matchN method checks the argument types first. On success it stores the
 * arguments, the procedure and pc, and returns 0; on failure it returns a negative code naming the
 * first bad argument. The applyN methods cast the arguments and invoke the matching AppStore
 * method, returning Values.empty for void ones. Selectors not handled here fall back to
 * ModuleBody.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class AppStoreFrame extends ModuleBody {
  /**
   * Set by the AppStore constructor right after the frame is created; every case below
   * dereferences it.
   */
  AppStore form;

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) {
    try {
      Object obj2;
      switch (moduleMethod.selector) {
        case 1:
          obj2 = this.form.getSimpleName(obj);
          break;
        case 2:
          this.form.androidLogForm(obj);
          obj2 = Values.empty;
          break;
        case 4: {
          Symbol symbol;
          try {
            symbol = (Symbol) obj;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, obj);
          }
          obj2 = this.form.lookupInFormEnvironment(symbol);
          break;
        }
        case 6: {
          Symbol symbol2;
          try {
            symbol2 = (Symbol) obj;
          } catch (ClassCastException e2) {
            throw new WrongType(e2, "is-bound-in-form-environment", 1, obj);
          }
          // The Java boolean is converted to Boolean.TRUE or Boolean.FALSE, the values Scheme code
          // tests against.
          obj2 = this.form.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
          break;
        }
        // Cases 11 to 13 return directly because their AppStore methods are void and yield no
        // value.
        case 11:
          this.form.addToFormDoAfterCreation(obj);
          return Values.empty;
        case 12:
          this.form.sendError(obj);
          return Values.empty;
        case 13:
          this.form.processException(obj);
          return Values.empty;
        default:
          // Selectors with no single-argument form here are left to ModuleBody.
          obj2 = super.apply1(moduleMethod, obj);
          break;
      }
      return obj2;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        break;
      case 2:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        break;
      case 4:
        // -786431 rejects the call and marks the first argument as the bad one. The codes rise by
        // one per later position: -786430 for the second argument up to -786428 for the fourth.
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        break;
      case 6:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        break;
      case 11:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        break;
      case 12:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        break;
      case 13:
        // processException itself takes any Object, but this handle matches only Throwable
        // arguments.
        if (!(obj instanceof Throwable)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        break;
      default:
        return super.match1(moduleMethod, obj, callContext);
    }
    return 0;
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) {
    try {
      Object obj3;
      switch (moduleMethod.selector) {
        case 3: {
          Symbol symbol;
          try {
            symbol = (Symbol) obj;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, obj);
          }
          this.form.addToFormEnvironment(symbol, obj2);
          return Values.empty;
        }
        case 4: {
          Symbol symbol2;
          try {
            symbol2 = (Symbol) obj;
          } catch (ClassCastException e2) {
            throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
          }
          // obj2 is the caller's default, returned when the symbol is unbound or the environment
          // does not exist yet.
          obj3 = this.form.lookupInFormEnvironment(symbol2, obj2);
          break;
        }
        case 7: {
          Symbol symbol3;
          try {
            symbol3 = (Symbol) obj;
          } catch (ClassCastException e3) {
            throw new WrongType(e3, "add-to-global-var-environment", 1, obj);
          }
          this.form.addToGlobalVarEnvironment(symbol3, obj2);
          return Values.empty;
        }
        case 8:
          this.form.addToEvents(obj, obj2);
          return Values.empty;
        case 10:
          this.form.addToGlobalVars(obj, obj2);
          return Values.empty;
        case 16:
          obj3 = this.form.lookupHandler(obj, obj2);
          break;
        default:
          obj3 = super.apply2(moduleMethod, obj, obj2);
          break;
      }
      return obj3;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 3:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 4:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 7:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 8:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 10:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      case 16:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        break;
      default:
        return super.match2(moduleMethod, obj, obj2, callContext);
    }
    return 0;
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) {
    try {
      Object obj5;
      switch (moduleMethod.selector) {
        case 9:
          this.form.addToComponents(obj, obj2, obj3, obj4);
          return Values.empty;
        case 14: {
          Component component;
          try {
            component = (Component) obj;
          } catch (ClassCastException e4) {
            throw new WrongType(e4, "dispatchEvent", 1, obj);
          }
          String str;
          try {
            str = (String) obj2;
          } catch (ClassCastException e3) {
            throw new WrongType(e3, "dispatchEvent", 2, obj2);
          }
          String str2;
          try {
            str2 = (String) obj3;
          } catch (ClassCastException e2) {
            throw new WrongType(e2, "dispatchEvent", 3, obj3);
          }
          Object[] objArr;
          try {
            objArr = (Object[]) obj4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, obj4);
          }
          // The dispatch result becomes Boolean.TRUE or Boolean.FALSE for the Scheme caller.
          obj5 = this.form.dispatchEvent(component, str, str2, objArr) ? Boolean.TRUE : Boolean.FALSE;
          return obj5;
        }
        case 15: {
          Component component2;
          try {
            component2 = (Component) obj;
          } catch (ClassCastException e7) {
            throw new WrongType(e7, "dispatchGenericEvent", 1, obj);
          }
          String str3;
          try {
            str3 = (String) obj2;
          } catch (ClassCastException e6) {
            throw new WrongType(e6, "dispatchGenericEvent", 2, obj2);
          }
          // Any value other than Boolean.FALSE counts as true, following Scheme truthiness, so
          // null or 0 also mean notAlreadyHandled is true.
          boolean notAlreadyHandled = obj3 != Boolean.FALSE;
          Object[] objArr2;
          try {
            objArr2 = (Object[]) obj4;
          } catch (ClassCastException e5) {
            throw new WrongType(e5, "dispatchGenericEvent", 4, obj4);
          }
          this.form.dispatchGenericEvent(component2, str3, notAlreadyHandled, objArr2);
          return Values.empty;
        }
        default:
          obj5 = super.apply4(moduleMethod, obj, obj2, obj3, obj4);
          break;
      }
      return obj5;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Checks the four arguments in order, storing each as it passes, so a failure reports the first
   * bad position; selector 9 accepts any values.
   */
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
        break;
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
          return -786428;
        }
        callContext.value4 = obj4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        break;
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
        if (!(obj4 instanceof Object[])) {
          return -786428;
        }
        callContext.value4 = obj4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        break;
      default:
        return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
    }
    return 0;
  }

  /**
   * Zero-argument procedures. 17 yields null for *the-null-value*, 18 builds the form, 19 applies
   * the form properties, 20 runs the Initialize handler, 21 and 22 set Label1's properties, and 23
   * and 24 set the ad component's.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 17:
        return AppStore.returnNull();
      case 18:
        this.form.$define();
        return Values.empty;
      case 19:
        return AppStore.setFormProperties();
      case 20:
        return this.form.AppStore$Initialize();
      case 21:
        return AppStore.setLabel1PropertiesRepl();
      case 22:
        return AppStore.setLabel1Properties();
      case 23:
        return AppStore.setUnityAdsPropertiesRepl();
      case 24:
        return AppStore.setUnityAdsProperties();
      default:
        return super.apply0(moduleMethod);
    }
  }

  /**
   * With no arguments to check, each known selector only records the procedure with pc 0.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 17:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 18:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 19:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 20:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 21:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 22:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 23:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      case 24:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        break;
      default:
        return super.match0(moduleMethod, callContext);
    }
    return 0;
  }

  /**
   * Same unchecked rethrow helper as in AppStore, letting checked exceptions raised by the form
   * escape apply methods that declare none.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
