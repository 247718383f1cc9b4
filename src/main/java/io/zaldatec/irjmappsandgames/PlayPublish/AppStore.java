/*
 * Builds one App Inventor screen on the Kawa Scheme runtime: a bold label with fixed text and an
 * interstitial ad component that is shown on Initialize if it reports ready. The constructor
 * creates ModuleMethod handles whose selector numbers AppStoreFrame routes back to this class.
 * run() builds the form and global environments. In REPL mode it applies properties and components
 * at once; otherwise it queues them in four LList fields. $define() calls run() and then drains
 * those queues in a fixed order, and later events reach handlers found by symbol in the form
 * environment.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularUnityAds;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class AppStore extends Form implements Runnable {
  /**
   * Holds this form once $define() has returned from run(), before the queues are drained; run()
   * resets it to null first.
   */
  public static AppStore AppStore;
  /**
   * These static thunks are shared by all instances, but each constructor call replaces them with
   * handles bound to its own frame, so they refer to the most recently built form.
   */
  static ModuleMethod nullThunk = null;
  static ModuleMethod afterCreationThunk = null;
  static ModuleMethod label1ReplThunk = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod unityAdsReplThunk = null;
  static ModuleMethod unityAdsThunk = null;
  static final SimpleSymbol LOOKUP_HANDLER;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  static final SimpleSymbol GET_SIMPLE_NAME;
  /**
   * UNITY_ADS_CLASS and UNITY_ADS_CLASS_REPL hold the same class name; the first is used on the
   * queued path of run(), the second on the REPL path. LABEL_CLASS and LABEL_CLASS_REPL pair up
   * the same way.
   */
  static final FString UNITY_ADS_CLASS;
  static final SimpleSymbol PLACEMENT_ID;
  static final SimpleSymbol GAME_ID;
  static final FString UNITY_ADS_CLASS_REPL;
  static final FString LABEL_CLASS;
  /**
   * Each IntNum constant is the value for the property symbol declared right after it, passed to
   * setAndCoerceProperty$Ex with NUMBER_TYPE.
   */
  static final IntNum WIDTH_VALUE;
  static final SimpleSymbol WIDTH;
  static final IntNum TEXT_ALIGNMENT_VALUE;
  static final SimpleSymbol TEXT_ALIGNMENT;
  static final SimpleSymbol TEXT;
  static final IntNum FONT_SIZE_VALUE;
  static final SimpleSymbol FONT_SIZE;
  static final SimpleSymbol FONT_BOLD;
  static final SimpleSymbol LABEL1;
  static final FString LABEL_CLASS_REPL;
  static final SimpleSymbol INITIALIZE;
  static final SimpleSymbol INITIALIZE_HANDLER;
  static final SimpleSymbol SHOW_AD;
  static final SimpleSymbol IS_READY;
  static final SimpleSymbol UNITY_ADS_INTERSTITIAL1;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol BOOLEAN_TYPE;
  static final SimpleSymbol SHOW_STATUS_BAR;
  static final SimpleSymbol RECEIVE_SHARED_TEXT;
  static final IntNum MIN_SDK_VALUE;
  static final SimpleSymbol MIN_SDK;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol TEXT_TYPE;
  static final SimpleSymbol APP_ID;
  static final IntNum ALIGN_VERTICAL_VALUE;
  static final SimpleSymbol ALIGN_VERTICAL;
  static final SimpleSymbol NUMBER_TYPE;
  static final IntNum ALIGN_HORIZONTAL_VALUE;
  static final SimpleSymbol ALIGN_HORIZONTAL;
  static final SimpleSymbol THE_NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol APP_STORE;
  public Boolean $Stdebug$Mnform$St;
  /**
   * $define() fills these fields through SlotSet, using the component symbol as the field name.
   * Each field name must therefore equal its component symbol, as Label1 does.
   */
  public Label Label1;
  public KodularUnityAds Unity_Ads_Interstitial1;
  /**
   * These queues are filled by run() outside REPL mode. Every add method conses at the head, so
   * each list is newest-first; $define() reverses every queue except events-to-register before
   * using it.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Binds symbols to the form itself, to its components and to event handlers; lookups and event
   * dispatch read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Named AppStore-global-vars by run(); $define() fills it with the result of each queued
   * variable thunk.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * One public handle per procedure; the number given at construction is the selector that
   * AppStoreFrame switches on.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod AppStore$Initialize;

  static {
    try {
      // readResolve returns the interned symbol for each name, so these constants are the same
      // objects that string$To$Symbol yields for the same text.
      LOOKUP_HANDLER = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      UNITY_ADS_CLASS = new FString("com.google.appinventor.components.runtime.KodularUnityAds");
      PLACEMENT_ID = (SimpleSymbol)new SimpleSymbol("PlacementID").readResolve();
      GAME_ID = (SimpleSymbol)new SimpleSymbol("GameID").readResolve();
      UNITY_ADS_CLASS_REPL = new FString("com.google.appinventor.components.runtime.KodularUnityAds");
      LABEL_CLASS = new FString("com.google.appinventor.components.runtime.Label");
      WIDTH_VALUE = IntNum.make(-2);
      WIDTH = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      TEXT_ALIGNMENT_VALUE = IntNum.make(1);
      TEXT_ALIGNMENT = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
      TEXT = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      FONT_SIZE_VALUE = IntNum.make(20);
      FONT_SIZE = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      FONT_BOLD = (SimpleSymbol)new SimpleSymbol("FontBold").readResolve();
      LABEL1 = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      LABEL_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
      INITIALIZE = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      INITIALIZE_HANDLER = (SimpleSymbol)new SimpleSymbol("AppStore$Initialize").readResolve();
      SHOW_AD = (SimpleSymbol)new SimpleSymbol("ShowAd").readResolve();
      IS_READY = (SimpleSymbol)new SimpleSymbol("IsReady").readResolve();
      UNITY_ADS_INTERSTITIAL1 = (SimpleSymbol)new SimpleSymbol("Unity_Ads_Interstitial1").readResolve();
      TITLE_VISIBLE = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      SHOW_STATUS_BAR = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      RECEIVE_SHARED_TEXT = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      MIN_SDK_VALUE = IntNum.make(21);
      MIN_SDK = (SimpleSymbol)new SimpleSymbol("MinSdk").readResolve();
      APP_NAME = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      TEXT_TYPE = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      APP_ID = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      ALIGN_VERTICAL_VALUE = IntNum.make(2);
      ALIGN_VERTICAL = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
      NUMBER_TYPE = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
      ALIGN_HORIZONTAL = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      THE_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      APP_STORE = (SimpleSymbol)new SimpleSymbol("AppStore").readResolve();
    }
    catch (Throwable th) {
      // rethrow lets any Throwable from the initializer propagate unchanged.
      throw rethrow(th);
    }
  }

  public AppStore() {
    ModuleInfo.register(this);
    AppStoreFrame frame = new AppStoreFrame();
    // The frame calls back into this form, so form must be set before any of the handles below is
    // applied.
    frame.form = this;

    // The last argument packs argument counts as minimum plus maximum times 4096. So 4097 means
    // exactly one argument, 8194 exactly two, 8193 one or two (lookup with optional default),
    // 16388 exactly four, and 0 none.
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME, 4097);

    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, ANDROID_LOG_FORM, 4097);

    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, ADD_TO_FORM_ENVIRONMENT, 8194);

    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, LOOKUP_IN_FORM_ENVIRONMENT, 8193);

    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);

    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);

    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, ADD_TO_EVENTS, 8194);

    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, ADD_TO_COMPONENTS, 16388);

    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, ADD_TO_GLOBAL_VARS, 8194);

    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, ADD_TO_FORM_DO_AFTER_CREATION, 4097);

    this.send$Mnerror = new ModuleMethod(frame, 12, SEND_ERROR, 4097);

    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);

    this.dispatchEvent = new ModuleMethod(frame, 14, DISPATCH_EVENT, 16388);

    this.dispatchGenericEvent = new ModuleMethod(frame, 15, DISPATCH_GENERIC_EVENT, 16388);

    this.lookup$Mnhandler = new ModuleMethod(frame, 16, LOOKUP_HANDLER, 8194);

    // Selectors 17 to 24 are zero-argument thunks. AppStoreFrame.apply0 maps 17 to returnNull, 18
    // to $define, 19 to setFormProperties, 20 to the Initialize handler, and 21 to 24 to the
    // Label1 and ad property setters.
    ModuleMethod moduleMethod = new ModuleMethod(frame, 17, null, 0);
    moduleMethod.setProperty("source-location", "/tmp/runtime8749511436616511662.scm:615");

    // nullThunk is the value thunk that $define() queues for *the-null-value*.
    nullThunk = moduleMethod;
    this.$define = new ModuleMethod(frame, 18, "$define", 0);
    afterCreationThunk = new ModuleMethod(frame, 19, null, 0);

    this.AppStore$Initialize = new ModuleMethod(frame, 20, INITIALIZE_HANDLER, 0);

    label1ReplThunk = new ModuleMethod(frame, 21, null, 0);
    label1Thunk = new ModuleMethod(frame, 22, null, 0);
    unityAdsReplThunk = new ModuleMethod(frame, 23, null, 0);
    unityAdsThunk = new ModuleMethod(frame, 24, null, 0);
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    // With one argument the default is Boolean.FALSE; dispatchGenericEvent tests for exactly that
    // value to detect a missing handler.
    return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override
  public void run() {
    // Swaps the context's consumer for VoidConsumer so values written by run(CallContext) are
    // discarded. It then hands the saved consumer and any caught Throwable to runCleanup.
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;

    instance.consumer = VoidConsumer.instance;

    Throwable th = null;

    try {
      this.run(instance);
    } catch (Throwable th2) {
      th = th2;
    }

    ModuleBody.runCleanup(instance, th, consumer);
  }

  public final void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();

    this.$Stdebug$Mnform$St = Boolean.FALSE;

    // The form environment is named after the AppStore symbol, and the global one after the same
    // text plus -global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(APP_STORE));

    FString globalVarsName = strings.stringAppend(new Object[]{misc.symbol$To$String(APP_STORE), "-global-vars"});
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here; $define() sets it again after run() returns.
    AppStore = null;

    this.form$Mnname$Mnsymbol = APP_STORE;
    // All four queues start empty, so a second run() does not keep entries from an earlier one.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();

    // With the REPL flag set, each property is applied to the live form at once; only the result
    // of the last setting is written to $result.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(APP_STORE, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER_TYPE);

      runtime.setAndCoerceProperty$Ex(APP_STORE, ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, NUMBER_TYPE);

      runtime.setAndCoerceProperty$Ex(APP_STORE, APP_ID, "YOUR_APP_ID", TEXT_TYPE);

      runtime.setAndCoerceProperty$Ex(APP_STORE, APP_NAME, "PlayPublish", TEXT_TYPE);

      runtime.setAndCoerceProperty$Ex(APP_STORE, MIN_SDK, MIN_SDK_VALUE, NUMBER_TYPE);

      runtime.setAndCoerceProperty$Ex(APP_STORE, RECEIVE_SHARED_TEXT, "none", TEXT_TYPE);

      runtime.setAndCoerceProperty$Ex(APP_STORE, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);

      runtime.setAndCoerceProperty$Ex(APP_STORE, TITLE, "AppStore", TEXT_TYPE);

      Values.writeValues(runtime.setAndCoerceProperty$Ex(APP_STORE, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), $result);
    }
    else {
      // Outside the REPL the same settings are deferred. A Promise around afterCreationThunk
      // (selector 19, setFormProperties) is forced in $define() after the global variables exist.
      this.addToFormDoAfterCreation(new Promise(afterCreationThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The Initialize handler is bound under the symbol AppStore$Initialize, either in the
      // runtime's current form environment (REPL) or in this form's own.
      runtime.addToCurrentFormEnvironment(INITIALIZE_HANDLER, this.AppStore$Initialize);
    }
    else {
      this.addToFormEnvironment(INITIALIZE_HANDLER, this.AppStore$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered at once against the runtime's current form; otherwise
      // the pair (AppStore . Initialize) waits in events-to-register.
      EventDispatcher.registerEventForDelegation(((HandlesEventDispatching)runtime.$Stthis$Mnform$St), "AppStore", "Initialize");
    }
    else {
      this.addToEvents(APP_STORE, INITIALIZE);
    }

    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Component entries are (container, class name, name, init thunk). Label1's container is the
      // form symbol AppStore, which $define() binds to this form before it creates any component.
      Values.writeValues(runtime.addComponentWithinRepl(APP_STORE, LABEL_CLASS_REPL, LABEL1, label1ReplThunk), $result);
    }
    else {
      this.addToComponents(APP_STORE, LABEL_CLASS, LABEL1, label1Thunk);
    }

    this.Unity_Ads_Interstitial1 = null;
    // Same pattern as Label1; the REPL path uses unityAdsReplThunk (selector 23) and the queued
    // path uses unityAdsThunk (selector 24).
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(APP_STORE, UNITY_ADS_CLASS_REPL, UNITY_ADS_INTERSTITIAL1, unityAdsReplThunk), $result);
    }
    else {
      this.addToComponents(APP_STORE, UNITY_ADS_CLASS, UNITY_ADS_INTERSTITIAL1, unityAdsThunk);
    }
    // initRuntime runs only after every component has been added or queued.
    runtime.initRuntime();
  }

  /**
   * Body of afterCreationThunk: the same nine settings that the REPL branch of run() applies
   * directly, returning the result of the last.
   */
  static Object setFormProperties() {
    runtime.setAndCoerceProperty$Ex(APP_STORE, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER_TYPE);

    runtime.setAndCoerceProperty$Ex(APP_STORE, ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, NUMBER_TYPE);

    runtime.setAndCoerceProperty$Ex(APP_STORE, APP_ID, "YOUR_APP_ID", TEXT_TYPE);

    runtime.setAndCoerceProperty$Ex(APP_STORE, APP_NAME, "PlayPublish", TEXT_TYPE);

    runtime.setAndCoerceProperty$Ex(APP_STORE, MIN_SDK, MIN_SDK_VALUE, NUMBER_TYPE);

    runtime.setAndCoerceProperty$Ex(APP_STORE, RECEIVE_SHARED_TEXT, "none", TEXT_TYPE);

    runtime.setAndCoerceProperty$Ex(APP_STORE, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);

    runtime.setAndCoerceProperty$Ex(APP_STORE, TITLE, "AppStore", TEXT_TYPE);

    return runtime.setAndCoerceProperty$Ex(APP_STORE, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  // Shows the interstitial ad as soon as the form opens, if it is ready.
  public Object AppStore$Initialize() {
    // setThisForm comes first so that the component lookups by symbol below resolve against this
    // form. Any IsReady result other than Boolean.FALSE leads to ShowAd; otherwise Values.empty is
    // returned.
    runtime.setThisForm();

    return (runtime.callComponentMethod(UNITY_ADS_INTERSTITIAL1, IS_READY, LList.Empty, LList.Empty) != Boolean.FALSE)
           ? runtime.callComponentMethod(UNITY_ADS_INTERSTITIAL1, SHOW_AD, LList.Empty, LList.Empty)
           : Values.empty;
  }

  /**
   * Thunk 21, used when Label1 is added within the REPL; it sets the same five properties as
   * setLabel1Properties (thunk 22).
   */
  static Object setLabel1PropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);

    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE, FONT_SIZE_VALUE, NUMBER_TYPE);

    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "App Store Service not Available ", TEXT_TYPE);

    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER_TYPE);

    return runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, WIDTH_VALUE, NUMBER_TYPE);
  }

  static Object setLabel1Properties() {
    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);

    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE, FONT_SIZE_VALUE, NUMBER_TYPE);

    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "App Store Service not Available ", TEXT_TYPE);

    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER_TYPE);

    return runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, WIDTH_VALUE, NUMBER_TYPE);
  }

  /**
   * Thunks 23 and 24 set the ad component's GameID and then its PlacementID, with identical values
   * on the REPL and queued paths.
   */
  static Object setUnityAdsPropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(UNITY_ADS_INTERSTITIAL1, GAME_ID, "YOUR_UNITY_GAME_ID", TEXT_TYPE);

    return runtime.setAndCoerceProperty$Ex(UNITY_ADS_INTERSTITIAL1, PLACEMENT_ID, "Interstitial_Android", TEXT_TYPE);
  }

  static Object setUnityAdsProperties() {
    runtime.setAndCoerceProperty$Ex(UNITY_ADS_INTERSTITIAL1, GAME_ID, "YOUR_UNITY_GAME_ID", TEXT_TYPE);

    return runtime.setAndCoerceProperty$Ex(UNITY_ADS_INTERSTITIAL1, PLACEMENT_ID, "Interstitial_Android", TEXT_TYPE);
  }

  /**
   * dispatchGenericEvent uses this to build handler names. component must be non-null, and the
   * result is the unqualified class name, for example Label.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Binding a symbol that is already bound replaces its earlier value.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    this.androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object}));
    this.form$Mnenvironment.put(name, object);
  }

  /**
   * Returns default$Mnvalue when the environment has not been built yet (before run()) or the name
   * is unbound, so callers can test for the default they chose.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
      return this.form$Mnenvironment.get(name);
    }
    else {
      return default$Mnvalue;
    }
  }

  /**
   * Unlike lookupInFormEnvironment, this reads form$Mnenvironment with no null check, so run()
   * must have built the environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  /**
   * Called by $define() once per queued global variable, with the value its thunk returned.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
    this.androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, object}));
    this.global$Mnvar$Mnenvironment.put(symbol, object);
  }

  /**
   * Prepends a (component . event) pair. $define() walks this list without reversing it, so events
   * added last are registered first.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element list (container, type, name, init thunk). $define() reverses the queue
   * so components are built in the order they were added: Label1 before Unity_Ads_Interstitial1.
   */
  public void addToComponents(Object component$Mncontainer, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(component$Mncontainer, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends a two-element list (var, thunk). In $define() the thunk is applied with no arguments,
   * and its result is bound to var in the global environment.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Entries are passed to misc.force, so a Promise such as the one run() queues is evaluated
   * there. Entries run in insertion order once $define() reverses the list.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Converts the error to a string, passing null through unchanged, before handing it to
   * RetValManager.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the message through a dynamic getMessage call on ex. The error type is the
   * YailRuntimeError's own, otherwise Runtime Error, and the alert offers an End Application
   * action.
   */
  public void processException(Object ex) {
    try {
      String errorType;
      String message;
      Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      if (messageValue == null) {
        message = null;
      }
      else {
        message = messageValue.toString();
      }

      if (ex instanceof YailRuntimeError) {
        errorType = ((YailRuntimeError)ex).getErrorType();
      }
      else {
        errorType = "Runtime Error";
      }
      RuntimeErrorAlert.alert(this, message, errorType, "End Application");
    }
    catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Delivers a component event to its handler, returning true only if the handler ran without
   * throwing. The component name must be bound to this very component object (an identity check),
   * else false is returned. If the name is not bound at all, the event is unregistered from
   * delegation for this form.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol symbol = misc.string$To$Symbol(componentName);
    if (this.isBoundInFormEnvironment(symbol)) {
      if (this.lookupInFormEnvironment(symbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list and are applied as the handler's parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        }
        catch (PermissionException exception) {
          exception.printStackTrace();
          // A PermissionNeeded event raised by the form itself goes to the error alert. Other
          // permission failures raise the form's PermissionDenied event with the permission named
          // in the exception, and the event counts as unhandled either way.
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(exception);
          }
          else {
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          }
          return false;
        }
        catch (Throwable th) {
          // Any other failure is logged, printed and shown through processException, and the event
          // is reported as unhandled.
          androidLogForm(th.getMessage());
          th.printStackTrace();
          processException(th);
          return false;
        }
      }
      return false;
    }
    else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
  }

  /**
   * Calls a handler bound under the name any$, the component's simple class name, $ and the event
   * name. For a Label and event Click that gives any$Label$Click. The handler receives the
   * component, notAlreadyHandled as a Boolean, then the event arguments. Errors are treated as in
   * dispatchEvent.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", this.getSimpleName(component), "$", eventName}));
    Object handler = lookupInFormEnvironment(handler$Mnsymbol);
    // Boolean.FALSE is the lookup default, so this is the case where no handler is bound; the
    // event is skipped silently.
    if (handler == Boolean.FALSE) {
      return;
    }
    try {
      Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
    }
    catch (PermissionException exception) {
      exception.printStackTrace();
      if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
        processException(exception);
      }
      else {
        PermissionDenied(component, eventName, exception.getPermissionNeeded());
      }
    }
    catch (Throwable th) {
      androidLogForm(th.getMessage());
      th.printStackTrace();
      processException(th);
    }
  }

  /**
   * Builds the full event name with EventDispatcher.makeFullEventName, passing nulls through, and
   * looks it up with the Boolean.FALSE default.
   */
  public Object lookupHandler(Object component$Mnname, Object event$Mnname) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component$Mnname == null ? null : component$Mnname.toString(), event$Mnname == null ? null : event$Mnname.toString())));
  }

  /**
   * Builds the whole form. An Exception from run() is reported and construction continues with
   * whatever was queued. The remaining steps run in a fixed order: bind the form, register events,
   * construct components, create global variables, force after-creation thunks, run component init
   * thunks, then callInitialize on each component. A YailRuntimeError stops those steps; any other
   * Throwable is rethrown.
   */
  @Override
  public void $define() {
    try {
      // Scheme is made Kawa's default language before any form code runs.
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      }
      catch (Exception arg0) {
        androidLogForm(arg0.getMessage());
        processException(arg0);
      }

      AppStore = this;
      // The form must be bound under AppStore before components are built, because each
      // component's container is looked up by that symbol.
      this.addToFormEnvironment(APP_STORE, this);
      LList events = this.events$Mnto$Mnregister;
      Pair remainingEvents;
      for (Object obj = events; obj != LList.Empty; obj = remainingEvents.getCdr()) {
        Object eventInfo2 = obj;
        try {
          remainingEvents = (Pair)eventInfo2;
        }
        catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, eventInfo2);
        }
        // Each event entry is a (component . event) pair; car and cdr are passed to the dispatcher
        // as strings.
        Object eventInfo3 = remainingEvents.getCar();
        Object componentName = lists.car.apply1(eventInfo3);
        Object eventName = lists.cdr.apply1(eventInfo3);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // *the-null-value* is queued here, before the global-variable queue is reversed, so it is
        // created together with the other variables.
        this.addToGlobalVars(THE_NULL_VALUE, nullThunk);
        Pair remainingComponents;
        for (Object obj = components; obj != LList.Empty; obj = remainingComponents.getCdr()) {
          Object componentInfo2 = obj;
          try {
            remainingComponents = (Pair)componentInfo2;
          }
          catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, componentInfo2);
          }
          Object componentInfo3 = remainingComponents.getCar();
          // caddr, cadr and car pick the name, type and container out of the (container type name
          // thunk) entry.
          Object componentName = lists.caddr.apply1(componentInfo3);
          Object componentType = lists.cadr.apply1(componentInfo3);
          Object containerName = lists.car.apply1(componentInfo3);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          }
          catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          }
          Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
          // Invoke.make instantiates the named class, passing the container as the constructor
          // argument.
          Object component = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new component in this form's field named by the component symbol, for
          // example the field Label1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          }
          catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          }
          // Binding the component by name lets dispatchEvent match it by identity and lets later
          // entries use it as a container.
          this.addToFormEnvironment(componentSymbol, component);
        }
        LList globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);

        Pair remainingGlobalVars;
        for (Object obj = globalVars; obj != LList.Empty; obj = remainingGlobalVars.getCdr()) {
          Object globalVarInfo2 = obj;
          try {
            remainingGlobalVars = (Pair)globalVarInfo2;
          }
          catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, globalVarInfo2);
          }
          Object globalVarInfo3 = remainingGlobalVars.getCar();
          Object var = lists.car.apply1(globalVarInfo3);
          Object valThunk = lists.cadr.apply1(globalVarInfo3);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          }
          catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          }
          // The thunk is applied with no arguments, and its result is what gets bound; for
          // *the-null-value* that result is null.
          this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair remainingThunks;
        // After-creation thunks run only once all components and global variables exist. Outside
        // the REPL, this is where the form's own properties get set.
        for (Object obj = lists.reverse(this.form$Mndo$Mnafter$Mncreation); obj != LList.Empty; obj = remainingThunks.getCdr()) {
          Object thunk2 = obj;
          try {
            remainingThunks = (Pair)thunk2;
          }
          catch (ClassCastException classCastException2) {
            throw new WrongType(classCastException2, "arg0", -2, thunk2);
          }
          misc.force(remainingThunks.getCar());
        }
        Pair remainingInits;
        // Reuses the reversed components list, so init thunks run in add order; an entry whose
        // thunk is Boolean.FALSE is skipped.
        for (Object obj = components; obj != LList.Empty; obj = remainingInits.getCdr()) {
          Object componentInfo2 = obj;
          try {
            remainingInits = (Pair)componentInfo2;
          }
          catch (ClassCastException classCastException2) {
            throw new WrongType(classCastException2, "arg0", -2, componentInfo2);
          }
          Object componentInfo3 = remainingInits.getCar();
          Object init$Mnthunk = lists.cadddr.apply1(componentInfo3);
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        Pair remainingInitializers;
        // Each component is read back from its field by name and passed to callInitialize. This
        // also goes in add order, after every component has its properties.
        for (Object obj = components; obj != LList.Empty; obj = remainingInitializers.getCdr()) {
          Object componentInfo2 = obj;
          try {
            remainingInitializers = (Pair)componentInfo2;
          }
          catch (ClassCastException classCastException3) {
            throw new WrongType(classCastException3, "arg0", -2, componentInfo2);
          }
          Object componentInfo3 = remainingInitializers.getCar();
          Object componentName = lists.caddr.apply1(componentInfo3);
          Object component = SlotGet.field.apply2(this, componentName);
          this.callInitialize(component);
        }
      }
      catch (YailRuntimeError yailRuntimeError) {
        // Only YailRuntimeError is caught here; it ends the remaining steps and is shown through
        // processException.
        this.processException(yailRuntimeError);
      }
    }
    catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol: symbols AppStore and $Initialize give
   * AppStore$Initialize. Each argument must be a Symbol, else WrongType names symbol->string. The
   * strings are collected newest-first and reversed in place, which restores argument order before
   * string-append.
   */
  public static SimpleSymbol symbolAppend(Object[] args) {
    try {
      Object list0 = LList.makeList(args, 0);
      Object list1 = LList.Empty;
      Object symbols = list0;
      while (symbols != LList.Empty) {
        Object pair2 = symbols;
        Pair pair3;
        try {
          pair3 = (Pair)pair2;
        }
        catch (ClassCastException th) {
          throw new WrongType(th, "arg0", -2, pair2);
        }
        symbols = pair3.getCdr();
        Object obj = pair3.getCar();
        Symbol symbol;
        try {
          symbol = (Symbol)obj;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "symbol->string", 1, obj);
        }
        list1 = Pair.make(misc.symbol$To$String(symbol), list1);
      }
      Object string = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(list1));
      CharSequence symbol2;
      try {
        symbol2 = (CharSequence)string;
      }
      catch (ClassCastException th2) {
        throw new WrongType(th2, "string->symbol", 1, string);
      }
      return misc.string$To$Symbol(symbol2);
    }
    catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Body of nullThunk (selector 17); its null result becomes the value of *the-null-value*.
   */
  static Object returnNull() {
    return null;
  }

  /**
   * Throws the given Throwable unchanged without declaring checked exceptions: T is erased, so the
   * cast is never checked. The RuntimeException return type lets callers write throw rethrow(th);
   * the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
