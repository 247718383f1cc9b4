/*
 * Defines an Android screen on the App Inventor runtime that shows a web viewer, an interstitial
 * ad component and a clock. run(CallContext) resets the form's environments and queues its work in
 * lists. In REPL mode it applies form properties and adds components and event registrations right
 * away. $define then runs run and, in order, registers the queued events, builds each component,
 * evaluates global variables, runs deferred promises, applies each component's property setters
 * and calls each component's Initialize. The form's Initialize handler loads a page, starts the
 * clock and shows an ad if one is ready, and each clock tick repeats the ad check. Scheme-side
 * calls reach these methods through ModuleMethod objects dispatched by Publish_Form$frame.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularUnityAds;
import com.google.appinventor.components.runtime.WebViewer;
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
import gnu.lists.PairWithPosition;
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

/**
 * Serves both as the Android form and as a Kawa module body, and Runnable.run is the entry point
 * that evaluates the form's body.
 */
public class Publish_Form extends Form implements Runnable {
    /**
     * Cleared during run and set to the instance at the start of $define's second step, so it
     * refers to the most recently defined form.
     */
    public static Publish_Form Publish_Form;
    public Clock Clock1;
    public WebViewer Web_Viewer1;
    public KodularUnityAds Unity_Ads_Interstitial1;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Keyed by symbol; holds event handlers such as Clock1$Timer, every created component and the
     * form itself under Publish_Form, and it is where dispatchEvent looks for both.
     */
    public Environment form$Mnenvironment;
    /**
     * Named from the form symbol plus a suffix, so for this form the environment name is
     * "Publish_Form-global-vars".
     */
    public Environment global$Mnvar$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * These four queues are built by consing onto the front, so the newest entry is first; $define
     * reverses them to process entries in the order they were added.
     */
    public LList events$Mnto$Mnregister;
    public LList components$Mnto$Mncreate;
    public LList global$Mnvars$Mnto$Mncreate;
    public LList form$Mndo$Mnafter$Mncreation;
    static final SimpleSymbol lookupHandlerSymbol;
    /**
     * Each ModuleMethod field is created in the constructor with the selector that
     * Publish_Form$frame switches on; the matching SimpleSymbol gives it its Scheme name.
     */
    public final ModuleMethod lookup$Mnhandler;
    static final SimpleSymbol dispatchGenericEventSymbol;
    public final ModuleMethod dispatchGenericEvent;
    static final SimpleSymbol dispatchEventSymbol;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod process$Mnexception;
    static final SimpleSymbol sendErrorSymbol;
    public final ModuleMethod send$Mnerror;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    static final SimpleSymbol addToGlobalVarsSymbol;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    static final SimpleSymbol addToComponentsSymbol;
    public final ModuleMethod add$Mnto$Mncomponents;
    static final SimpleSymbol addToEventsSymbol;
    public final ModuleMethod add$Mnto$Mnevents;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    static final SimpleSymbol androidLogFormSymbol;
    public final ModuleMethod android$Mnlog$Mnform;
    static final SimpleSymbol getSimpleNameSymbol;
    public final ModuleMethod get$Mnsimple$Mnname;
    static final SimpleSymbol timerSymbol;
    static final SimpleSymbol clock1TimerSymbol;
    public final ModuleMethod Clock1$Timer;
    static final FString clockType;
    static final IntNum timerIntervalValue;
    static final SimpleSymbol timerIntervalSymbol;
    static final SimpleSymbol timerAlwaysFiresSymbol;
    static final FString clockTypeRepl;
    static final FString unityAdsType;
    static final SimpleSymbol placementIdSymbol;
    static final SimpleSymbol gameIdSymbol;
    static final FString unityAdsTypeRepl;
    static final FString webViewerType;
    static final SimpleSymbol zoomEnabledSymbol;
    static final SimpleSymbol widthSymbol;
    static final SimpleSymbol homeUrlSymbol;
    static final IntNum fillParentValue;
    static final SimpleSymbol heightSymbol;
    static final FString webViewerTypeRepl;
    static final SimpleSymbol initializeSymbol;
    public final ModuleMethod $define;
    static final SimpleSymbol publishFormInitializeSymbol;
    public final ModuleMethod Publish_Form$Initialize;
    static final SimpleSymbol showAdSymbol;
    static final SimpleSymbol isReadySymbol;
    static final SimpleSymbol unityAdsInterstitial1Symbol;
    static final SimpleSymbol timerEnabledSymbol;
    static final SimpleSymbol clock1Symbol;
    static final SimpleSymbol textType;
    static final PairWithPosition textArgTypes;
    static final SimpleSymbol goToUrlSymbol;
    static final SimpleSymbol webViewer1Symbol;
    static final SimpleSymbol titleVisibleSymbol;
    static final SimpleSymbol titleSymbol;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol showStatusBarSymbol;
    static final SimpleSymbol receiveSharedTextSymbol;
    static final IntNum minSdkValue;
    static final SimpleSymbol minSdkSymbol;
    static final SimpleSymbol appNameSymbol;
    static final SimpleSymbol appIdSymbol;
    static final IntNum alignVerticalValue;
    static final SimpleSymbol alignVerticalSymbol;
    static final SimpleSymbol numberType;
    static final IntNum alignHorizontalValue;
    static final SimpleSymbol alignHorizontalSymbol;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol publishFormSymbol;
    /**
     * These thunks are static, but each constructor call replaces them with methods bound to its
     * own frame; run reads them, so the constructor must have run first.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod setupThunk = null;
    static ModuleMethod webViewer1ReplThunk = null;
    static ModuleMethod webViewer1Thunk = null;
    static ModuleMethod unityAdsReplThunk = null;
    static ModuleMethod unityAdsThunk = null;
    static ModuleMethod clock1ReplThunk = null;
    static ModuleMethod clock1Thunk = null;

    static {
        try {
            // readResolve maps each new symbol onto the shared symbol for that name, so identity
            // comparisons against symbols created elsewhere in the runtime hold.
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            timerSymbol = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
            clock1TimerSymbol = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
            clockType = new FString("com.google.appinventor.components.runtime.Clock");
            // The clock's TimerInterval, 20000 milliseconds, so Clock1$Timer fires about every 20
            // seconds once the timer is enabled.
            timerIntervalValue = IntNum.make(20000);
            timerIntervalSymbol = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            timerAlwaysFiresSymbol = (SimpleSymbol) new SimpleSymbol("TimerAlwaysFires").readResolve();
            clockTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
            unityAdsType = new FString("com.google.appinventor.components.runtime.KodularUnityAds");
            placementIdSymbol = (SimpleSymbol) new SimpleSymbol("PlacementID").readResolve();
            gameIdSymbol = (SimpleSymbol) new SimpleSymbol("GameID").readResolve();
            unityAdsTypeRepl = new FString("com.google.appinventor.components.runtime.KodularUnityAds");
            webViewerType = new FString("com.google.appinventor.components.runtime.WebViewer");
            zoomEnabledSymbol = (SimpleSymbol) new SimpleSymbol("ZoomEnabled").readResolve();
            widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            homeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            // Used for both Height and Width of Web_Viewer1.
            fillParentValue = IntNum.make(-2);
            heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            webViewerTypeRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
            initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            publishFormInitializeSymbol = (SimpleSymbol) new SimpleSymbol("Publish_Form$Initialize").readResolve();
            showAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowAd").readResolve();
            isReadySymbol = (SimpleSymbol) new SimpleSymbol("IsReady").readResolve();
            unityAdsInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("Unity_Ads_Interstitial1").readResolve();
            timerEnabledSymbol = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
            clock1Symbol = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // A one-element argument type list, (text), passed with GoToUrl so the runtime coerces
            // its single argument to text.
            textArgTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1633960921337_0.7391068776828937-0/youngandroidproject/../src/io/zaldatec/sampleproject/PlayPublish/Publish_Form.yail", 90247);
            goToUrlSymbol = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
            webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            showStatusBarSymbol = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            minSdkValue = IntNum.make(21);
            minSdkSymbol = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            alignVerticalValue = IntNum.make(2);
            alignVerticalSymbol = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            alignHorizontalValue = IntNum.make(3);
            alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            publishFormSymbol = (SimpleSymbol) new SimpleSymbol("Publish_Form").readResolve();
        } catch (Throwable thrown) {
            // Any failure while building the constants propagates unchanged out of class
            // initialization.
            throw rethrow(thrown);
        }
    }

    /**
     * Resets all per-form state and then either applies everything at once (REPL) or queues it for
     * $define; the consumer only receives values in the REPL branches.
     */
    public final void run(CallContext callContext) {
        Consumer consumer = callContext.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(publishFormSymbol));
        // Joins the form symbol's name with the suffix, for example "Publish_Form" becomes
        // "Publish_Form-global-vars".
        this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(new Object[]{misc.symbol$To$String(publishFormSymbol), "-global-vars"}).toString());
        // Cleared here; $define sets it back to this instance once run returns.
        Publish_Form = null;
        this.form$Mnname$Mnsymbol = publishFormSymbol;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In REPL mode the form properties are set now and the last result is written out;
        // otherwise setupThunk is wrapped in a Promise and only runs when $define forces the
        // after-creation queue.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(publishFormSymbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
            runtime.setAndCoerceProperty$Ex(publishFormSymbol, alignVerticalSymbol, alignVerticalValue, numberType);
            runtime.setAndCoerceProperty$Ex(publishFormSymbol, appIdSymbol, "YOUR_APP_ID", textType);
            runtime.setAndCoerceProperty$Ex(publishFormSymbol, appNameSymbol, "PlayPublish", textType);
            runtime.setAndCoerceProperty$Ex(publishFormSymbol, minSdkSymbol, minSdkValue, numberType);
            runtime.setAndCoerceProperty$Ex(publishFormSymbol, receiveSharedTextSymbol, "none", textType);
            runtime.setAndCoerceProperty$Ex(publishFormSymbol, showStatusBarSymbol, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(publishFormSymbol, titleSymbol, "Publish_Form", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(publishFormSymbol, titleVisibleSymbol, Boolean.FALSE, booleanType), consumer);
        } else {
            addToFormDoAfterCreation(new Promise(setupThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In REPL mode the handler goes into the runtime's current form environment, otherwise
            // into this instance's form environment, where dispatchEvent finds it.
            runtime.addToCurrentFormEnvironment(publishFormInitializeSymbol, this.Publish_Form$Initialize);
        } else {
            addToFormEnvironment(publishFormInitializeSymbol, this.Publish_Form$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The REPL path registers delegation for the form's Initialize at once; otherwise the
            // pair (Publish_Form . Initialize) is queued and registered in $define.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Publish_Form", "Initialize");
        } else {
            addToEvents(publishFormSymbol, initializeSymbol);
        }
        // The field stays null until $define creates the component and stores it by name through
        // SlotSet.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(publishFormSymbol, webViewerTypeRepl, webViewer1Symbol, webViewer1ReplThunk), consumer);
        } else {
            // The container is the form's own symbol, which resolves only after $define binds the
            // form in its environment; these three calls fix creation order as Web_Viewer1,
            // Unity_Ads_Interstitial1, then Clock1.
            addToComponents(publishFormSymbol, webViewerType, webViewer1Symbol, webViewer1Thunk);
        }
        this.Unity_Ads_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(publishFormSymbol, unityAdsTypeRepl, unityAdsInterstitial1Symbol, unityAdsReplThunk), consumer);
        } else {
            addToComponents(publishFormSymbol, unityAdsType, unityAdsInterstitial1Symbol, unityAdsThunk);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(publishFormSymbol, clockTypeRepl, clock1Symbol, clock1ReplThunk), consumer);
        } else {
            addToComponents(publishFormSymbol, clockType, clock1Symbol, clock1Thunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the tick handler under Clock1$Timer, the name lookupHandler builds from
            // component Clock1 and event Timer.
            runtime.addToCurrentFormEnvironment(clock1TimerSymbol, this.Clock1$Timer);
        } else {
            addToFormEnvironment(clock1TimerSymbol, this.Clock1$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1", "Timer");
        } else {
            addToEvents(clock1Symbol, timerSymbol);
        }
        // Called last, after every property, component and event has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Each tick shows an interstitial when one is ready and then sets TimerEnabled to true again;
     * the result of that property set is returned to the caller.
     */
    public Object Clock1$Timer() {
        // Points the runtime at this form before the name-based component calls below are
        // resolved.
        runtime.setThisForm();
        // Only Boolean.FALSE counts as not ready; any other result, including null, leads to
        // ShowAd.
        if (runtime.callComponentMethod(unityAdsInterstitial1Symbol, isReadySymbol, LList.Empty, LList.Empty) != Boolean.FALSE) {
            runtime.callComponentMethod(unityAdsInterstitial1Symbol, showAdSymbol, LList.Empty, LList.Empty);
        }
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerEnabledSymbol, Boolean.TRUE, booleanType);
    }

    /**
     * Backs nullValueThunk, whose null result becomes the value of *the-null-value*.
     */
    static Object returnNull() {
        return null;
    }

    /**
     * Applies the same form property values as the REPL branch of run; it runs through the queued
     * Promise after components exist and returns the result of the last set.
     */
    static Object setFormProperties() {
        runtime.setAndCoerceProperty$Ex(publishFormSymbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        runtime.setAndCoerceProperty$Ex(publishFormSymbol, alignVerticalSymbol, alignVerticalValue, numberType);
        runtime.setAndCoerceProperty$Ex(publishFormSymbol, appIdSymbol, "YOUR_APP_ID", textType);
        runtime.setAndCoerceProperty$Ex(publishFormSymbol, appNameSymbol, "PlayPublish", textType);
        runtime.setAndCoerceProperty$Ex(publishFormSymbol, minSdkSymbol, minSdkValue, numberType);
        runtime.setAndCoerceProperty$Ex(publishFormSymbol, receiveSharedTextSymbol, "none", textType);
        runtime.setAndCoerceProperty$Ex(publishFormSymbol, showStatusBarSymbol, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(publishFormSymbol, titleSymbol, "Publish_Form", textType);
        return runtime.setAndCoerceProperty$Ex(publishFormSymbol, titleVisibleSymbol, Boolean.FALSE, booleanType);
    }

    /**
     * Runs on the form's Initialize event: loads the page, enables the clock and then returns
     * either ShowAd's result when the ad reports ready or Values.empty.
     */
    public Object Publish_Form$Initialize() {
        runtime.setThisForm();
        // The URL is wrapped in a one-element list to pair with the one-element type list (text).
        runtime.callComponentMethod(webViewer1Symbol, goToUrlSymbol, LList.list1("https://surveyheart.com/form/YOUR_FORM_ID#form/0"), textArgTypes);
        runtime.setAndCoerceProperty$Ex(clock1Symbol, timerEnabledSymbol, Boolean.TRUE, booleanType);
        return runtime.callComponentMethod(unityAdsInterstitial1Symbol, isReadySymbol, LList.Empty, LList.Empty) != Boolean.FALSE ? runtime.callComponentMethod(unityAdsInterstitial1Symbol, showAdSymbol, LList.Empty, LList.Empty) : Values.empty;
    }

    /**
     * Used as the init thunk passed to addComponentWithinRepl in REPL mode; sets the same values
     * as setWebViewer1Properties.
     */
    static Object setWebViewer1PropertiesRepl() {
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, heightSymbol, fillParentValue, numberType);
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://surveyheart.com/form/YOUR_FORM_ID#form/0", textType);
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, widthSymbol, fillParentValue, numberType);
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomEnabledSymbol, Boolean.FALSE, booleanType);
    }

    /**
     * Stored as the fourth element of the queued component entry and run during $define's
     * init-thunk pass, before callInitialize.
     */
    static Object setWebViewer1Properties() {
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, heightSymbol, fillParentValue, numberType);
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://surveyheart.com/form/YOUR_FORM_ID#form/0", textType);
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, widthSymbol, fillParentValue, numberType);
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomEnabledSymbol, Boolean.FALSE, booleanType);
    }

    /**
     * REPL counterpart of setUnityAdsProperties; GameID is set before PlacementID, and the second
     * result is returned.
     */
    static Object setUnityAdsPropertiesRepl() {
        runtime.setAndCoerceProperty$Ex(unityAdsInterstitial1Symbol, gameIdSymbol, "YOUR_UNITY_GAME_ID", textType);
        return runtime.setAndCoerceProperty$Ex(unityAdsInterstitial1Symbol, placementIdSymbol, "Interstitial_Android", textType);
    }

    /**
     * Run by $define after every component has been built, so the ad component already exists in
     * the form environment.
     */
    static Object setUnityAdsProperties() {
        runtime.setAndCoerceProperty$Ex(unityAdsInterstitial1Symbol, gameIdSymbol, "YOUR_UNITY_GAME_ID", textType);
        return runtime.setAndCoerceProperty$Ex(unityAdsInterstitial1Symbol, placementIdSymbol, "Interstitial_Android", textType);
    }

    /**
     * REPL counterpart of setClock1Properties; it only configures the clock, while enabling it
     * happens in the event handlers.
     */
    static Object setClock1PropertiesRepl() {
        runtime.setAndCoerceProperty$Ex(clock1Symbol, timerAlwaysFiresSymbol, Boolean.FALSE, booleanType);
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, timerIntervalValue, numberType);
    }

    /**
     * Sets TimerAlwaysFires to false and the interval to 20000; the result of the interval set is
     * returned.
     */
    static Object setClock1Properties() {
        runtime.setAndCoerceProperty$Ex(clock1Symbol, timerAlwaysFiresSymbol, Boolean.FALSE, booleanType);
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, timerIntervalValue, numberType);
    }

    /**
     * A null argument throws NullPointerException; a Clock gives "Clock", which
     * dispatchGenericEvent turns into a handler name such as any$Clock$Timer.
     */
    public String getSimpleName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Discards its argument, though callers still build the formatted message before calling it.
     */
    public void androidLogForm(Object text) {
    }

    public void addToFormEnvironment(Symbol symbol, Object obj) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, obj}));
        // A later put with the same symbol replaces the earlier value, so re-registering a handler
        // or component overwrites it.
        this.form$Mnenvironment.put(symbol, obj);
    }

    public Object lookupInFormEnvironment(Symbol symbol) {
        // Boolean.FALSE is the default, which is why callers test results against Boolean.FALSE to
        // mean not found.
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Returns defaultValue when the environment is null or the symbol is unbound.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment, this has no null check, so run must have created the
     * environment before it is called.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    public void addToGlobalVarEnvironment(Symbol symbol, Object obj) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, obj}));
        this.global$Mnvar$Mnenvironment.put(symbol, obj);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Stores the pair (componentName . eventName); $define reads the car and cdr back as the
        // two names to register.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    public void addToComponents(Object componentContainer, Object componentType, Object componentName, Object initThunk) {
        // Each entry is the list (container type name thunk); $define reads them back with car,
        // cadr, caddr and cadddr.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(componentContainer, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object var, Object valThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object promise) {
        // Items are expected to be promises, because $define forces each one in the order added.
        this.form$Mndo$Mnafter$Mncreation = lists.cons(promise, this.form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object errorMessage) {
        // Converts the message to a string before sending; a null message is passed on as null.
        RetValManager.sendError(errorMessage == null ? null : errorMessage.toString());
    }

    /**
     * Calls the exception's getMessage through Scheme's named-part access, then shows a runtime
     * error alert that uses the error type for a YailRuntimeError or "Runtime Error" otherwise,
     * with an "End Application" button; any failure is rethrown unchanged.
     */
    public void processException(Object exception) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol simpleSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(simpleSymbol)) {
            if (lookupInFormEnvironment(simpleSymbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The args array becomes a Scheme list, so an event with no arguments calls
                    // the handler with no arguments.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                } catch (PermissionException e) {
                    e.printStackTrace();
                    // A PermissionNeeded event raised by the form itself is reported as an error;
                    // any other permission failure goes to PermissionDenied with the needed
                    // permission.
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e);
                        return false;
                    }
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                    return false;
                } catch (Throwable th) {
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                    return false;
                }
            }
            return false;
        }
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", getSimpleName(component), "$", eventName})));
        if (handler != Boolean.FALSE) {
            try {
                // Generic handlers get the component and the notAlreadyHandled flag ahead of the
                // event arguments.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                e.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable th) {
                androidLogForm(th.getMessage());
                th.printStackTrace();
                processException(th);
            }
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Null names are passed through as null, and the joined event name is turned into a symbol
        // for the form-environment lookup, which yields Boolean.FALSE when nothing is bound.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in run is reported but definition continues with whatever was queued
                // before the failure.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            Publish_Form = this;
            // Binding the form under its own symbol must come before component creation, because
            // every queued container name is Publish_Form and is looked up here.
            addToFormEnvironment(publishFormSymbol, this);
            Pair pair;
            // Walks the queued events in stored order, newest first, registering each for
            // delegation to this form.
            for (Object obj = this.events$Mnto$Mnregister; obj != LList.Empty; obj = pair.getCdr()) {
                try {
                    pair = (Pair) obj;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "arg0", -2, obj);
                }
                Object eventInfo = pair.getCar();
                Object obj2;
                Object obj3;
                // The car of each entry is the component name and the cdr the event name; both are
                // converted to strings.
                EventDispatcher.registerEventForDelegation(this, (obj2 = lists.car.apply1(eventInfo)) == null ? null : obj2.toString(), (obj3 = lists.cdr.apply1(eventInfo)) == null ? null : obj3.toString());
            }
            try {
                // Reversed once and reused by three loops, so creation, property thunks and
                // Initialize calls all follow the order components were queued: Web_Viewer1,
                // Unity_Ads_Interstitial1, Clock1.
                LList reverse = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after every other global, so after the reverse below *the-null-value* is
                // evaluated last.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                Pair pair2;
                for (Object obj = reverse; obj != LList.Empty; obj = pair2.getCdr()) {
                    try {
                        pair2 = (Pair) obj;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "arg0", -2, obj);
                    }
                    Object car = pair2.getCar();
                    Object componentName = lists.caddr.apply1(car);
                    Object componentType = lists.cadr.apply1(car);
                    Object containerName = lists.car.apply1(car);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "lookup-in-form-environment", 0, containerName);
                    }
                    Object componentContainer = lookupInFormEnvironment(containerSymbol);
                    // Constructs the component from its class name string, passing the container
                    // object, for example a WebViewer built with this form.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Stores the new object into the public field whose name matches the component
                    // symbol, for example Web_Viewer1, so field names must match the component
                    // names.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "add-to-form-environment", 0, componentName);
                    }
                    // The component becomes reachable by name, which dispatchEvent and the
                    // runtime's symbol-based property calls rely on.
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                Pair pair3;
                for (Object obj = lists.reverse(this.global$Mnvars$Mnto$Mncreate); obj != LList.Empty; obj = pair3.getCdr()) {
                    try {
                        pair3 = (Pair) obj;
                    } catch (ClassCastException e32) {
                        throw new WrongType(e32, "arg0", -2, obj);
                    }
                    Object varVal = pair3.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol symbol;
                    try {
                        symbol = (Symbol) var;
                    } catch (ClassCastException e32) {
                        throw new WrongType(e32, "add-to-global-var-environment", 0, var);
                    }
                    // Each value thunk is called now and its result bound in the global-variable
                    // environment; nullValueThunk yields null.
                    addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
                }
                Pair pair4;
                for (Object obj = lists.reverse(this.form$Mndo$Mnafter$Mncreation); obj != LList.Empty; obj = pair4.getCdr()) {
                    try {
                        pair4 = (Pair) obj;
                    } catch (ClassCastException e222) {
                        throw new WrongType(e222, "arg0", -2, obj);
                    }
                    // Forcing the promise runs the deferred setup, here setFormProperties, now
                    // that all components exist.
                    misc.force(pair4.getCar());
                }
                Pair pair5;
                for (Object cdr = reverse; cdr != LList.Empty; cdr = pair5.getCdr()) {
                    try {
                        pair5 = (Pair) cdr;
                    } catch (ClassCastException e2222) {
                        throw new WrongType(e2222, "arg0", -2, cdr);
                    }
                    Object componentInfo = pair5.getCar();
                    Object init = lists.cadddr.apply1(componentInfo);
                    // An init thunk of Boolean.FALSE is skipped; every entry queued by run carries
                    // a property-setting thunk.
                    if (init != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init);
                    }
                }
                Pair pair6;
                for (Object obj = reverse; obj != LList.Empty; obj = pair6.getCdr()) {
                    try {
                        pair6 = (Pair) obj;
                    } catch (ClassCastException e22222) {
                        throw new WrongType(e22222, "arg0", -2, obj);
                    }
                    Object car2 = pair6.getCar();
                    Object car3 = lists.caddr.apply1(car2);
                    // Reads the component back from its field by name and triggers its Initialize
                    // after all property thunks have run.
                    callInitialize(SlotGet.field.apply2(this, car3));
                }
            } catch (YailRuntimeError e4) {
                processException(e4);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol, for example Clock1 and Timer give
     * Clock1Timer; any element that is not a Symbol raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] objArr) {
        try {
            Object list = LList.makeList(objArr, 0);
            LList lList = LList.Empty;
            while (list != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) list;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "arg0", -2, list);
                }
                list = pair.getCdr();
                Object car = pair.getCar();
                Symbol symbol;
                try {
                    symbol = (Symbol) car;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "symbol->string", 1, car);
                }
                // Names are collected in reverse by prepending, and reverseInPlace restores their
                // order before string-append joins them.
                lList = Pair.make(misc.symbol$To$String(symbol), lList);
            }
            Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(lList));
            CharSequence charSequence;
            try {
                charSequence = (CharSequence) joined;
            } catch (ClassCastException e) {
                throw new WrongType(e, "string->symbol", 1, joined);
            }
            return misc.string$To$Symbol(charSequence);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers the module, ties a new frame to this instance and builds each ModuleMethod with
     * the selector the frame dispatches on; changing a selector here requires the same change in
     * the frame's switch cases.
     */
    public Publish_Form() {
        ModuleInfo.register(this);
        Publish_Form$frame frame = new Publish_Form$frame();
        frame.owner = this;
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
        // Named by a plain string rather than a prebuilt symbol, unlike the other helpers.
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime8749511436616511662.scm:615");
        // Stored in a static field, so the most recent instance's null-value thunk is the one run
        // queues.
        nullValueThunk = nullValueMethod;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        setupThunk = new ModuleMethod(frame, 19, null, 0);
        Publish_Form$Initialize = new ModuleMethod(frame, 20, publishFormInitializeSymbol, 0);
        webViewer1ReplThunk = new ModuleMethod(frame, 21, null, 0);
        webViewer1Thunk = new ModuleMethod(frame, 22, null, 0);
        unityAdsReplThunk = new ModuleMethod(frame, 23, null, 0);
        unityAdsThunk = new ModuleMethod(frame, 24, null, 0);
        clock1ReplThunk = new ModuleMethod(frame, 25, null, 0);
        clock1Thunk = new ModuleMethod(frame, 26, null, 0);
        Clock1$Timer = new ModuleMethod(frame, 27, clock1TimerSymbol, 0);
    }

    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable th;
        try {
            run(instance);
            th = null;
        } catch (Throwable th2) {
            th = th2;
        }
        ModuleBody.runCleanup(instance, th, consumer);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
