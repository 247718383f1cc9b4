/*
 * Builds a launcher screen whose components, properties and event bindings are declared in one
 * body and then brought to life by $define. Components are found by symbol in a per-screen
 * Environment, stored in public fields of the same name, and placed inside containers that were
 * bound earlier. Events come back through dispatchEvent, which applies the handler found under the
 * component and event name only when the bound object is the event source, or through
 * dispatchGenericEvent, which looks for any$Type$Event handlers. Handler failures end in
 * processException, which raises an alert on this form. The constructor must run before the body,
 * since it fills the static thunk fields that run and $define read.
 */
package io.zaldatec.irjmappsandgames.PlayPublish;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularInAppBilling;
import com.google.appinventor.components.runtime.KodularUnityAds;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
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
 * Launcher screen with two tasks that lead to Publish_Form: watching an interstitial ad to the end,
 * or buying the publish product in-app. A third label opens the AppStore screen. Building has two
 * phases: run either applies everything at once (REPL flag set) or queues properties, handlers,
 * events and components, and $define later creates the components and applies the queues in
 * declaration order.
 */
public class Publish_Tasks extends Form implements Runnable {
    /**
     * Cleared at the start of run and set to this instance only after $define has run the body, so
     * it stays null while the screen is being built.
     */
    public static Publish_Tasks Publish_Tasks;
    /**
     * Placed on the form itself and used as the outer column: Label1, Label2,
     * Vertical_Arrangement2, Vertical_Arrangement3 and Label4 are all queued with it as their
     * container.
     */
    public VerticalArrangement Vertical_Arrangement1;
    public Label Label1;
    public Label Label2;
    /**
     * Nested in Vertical_Arrangement1 and holding Label3 and the Watch_Ad button, so it has to be
     * created before either of them.
     */
    public VerticalArrangement Vertical_Arrangement2;
    public Label Label3;
    /**
     * Its Click handler only shows the interstitial; reaching Publish_Form depends on
     * Unity_Ads_Interstitial1$AdClosed.
     */
    public Button Watch_Ad;
    /**
     * Holds only Button1 and is added to Vertical_Arrangement1 after Vertical_Arrangement2,
     * because it is queued after it.
     */
    public VerticalArrangement Vertical_Arrangement3;
    /**
     * Starts the in-app purchase through In_App_Billing1 when clicked.
     */
    public Button Button1;
    /**
     * A label with a Click handler that opens the AppStore screen.
     */
    public Label Label4;
    /**
     * Takes the form as its container; its AdClosed and Error events are bound to handlers in this
     * class.
     */
    public KodularUnityAds Unity_Ads_Interstitial1;
    /**
     * Takes the form as its container and sets no properties; its AfterPurchase and ErrorOccurred
     * events are bound to handlers in this class.
     */
    public KodularInAppBilling In_App_Billing1;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Maps symbols to the form, its components and its event handlers. Recreated by each run, so
     * bindings from an earlier run are dropped.
     */
    public Environment form$Mnenvironment;
    /**
     * Holds global variable values once $define has evaluated their thunks; kept apart from
     * form$Mnenvironment, so a variable binding never overwrites a component or handler binding.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Always publishTasksSymbol after run.
     */
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Pairs of (component name . event name) queued by addToEvents on the compiled path.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Four-element entries from addToComponents; $define reverses this list once and walks it
     * three times.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pairs of (symbol value-thunk). run queues none, so $define only ever finds the
     * *the-null-value* entry it adds itself.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Promises forced in $define after globals are evaluated and before the component property
     * thunks run.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Each ...Symbol field gives the Scheme name of the ModuleMethod declared after it; the
     * constructor builds every ModuleMethod over one shared frame with a selector number and an
     * arity.
     */
    static final SimpleSymbol lookupHandlerSymbol;
    public final ModuleMethod lookup$Mnhandler;
    static final SimpleSymbol dispatchGenericEventSymbol;
    public final ModuleMethod dispatchGenericEvent;
    static final SimpleSymbol dispatchEventSymbol;
    public final ModuleMethod dispatchEvent;
    /**
     * Built with a plain string name rather than an interned symbol field.
     */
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
    /**
     * The zero-argument procedure for the build entry point, selector 18.
     */
    public final ModuleMethod $define;
    static final SimpleSymbol errorOccurredSymbol;
    static final SimpleSymbol inAppBilling1ErrorOccurredSymbol;
    /**
     * Handler procedures: run binds each under its component$event symbol in the form environment,
     * which is where lookupHandler finds it.
     */
    public final ModuleMethod In_App_Billing1$ErrorOccurred;
    static final SimpleSymbol afterPurchaseSymbol;
    static final SimpleSymbol inAppBilling1AfterPurchaseSymbol;
    public final ModuleMethod In_App_Billing1$AfterPurchase;
    /**
     * Class names from which Invoke.make in $define constructs each component on the compiled
     * path.
     */
    static final FString inAppBillingType;
    /**
     * Same class name, passed instead to runtime.addComponentWithinRepl on the REPL path.
     */
    static final FString inAppBillingTypeRepl;
    static final SimpleSymbol errorSymbol;
    static final SimpleSymbol unityAdsInterstitial1ErrorSymbol;
    public final ModuleMethod Unity_Ads_Interstitial1$Error;
    static final SimpleSymbol adClosedSymbol;
    static final SimpleSymbol unityAdsInterstitial1AdClosedSymbol;
    public final ModuleMethod Unity_Ads_Interstitial1$AdClosed;
    static final FString unityAdsType;
    /**
     * Property names for the two Unity Ads identifiers set by the ads thunks.
     */
    static final SimpleSymbol placementIdSymbol;
    static final SimpleSymbol gameIdSymbol;
    static final FString unityAdsTypeRepl;
    static final SimpleSymbol label4ClickSymbol;
    public final ModuleMethod Label4$Click;
    static final SimpleSymbol label4Symbol;
    static final SimpleSymbol button1ClickSymbol;
    public final ModuleMethod Button1$Click;
    static final SimpleSymbol purchaseSymbol;
    static final SimpleSymbol inAppBilling1Symbol;
    static final PairWithPosition textArgTypes;
    static final SimpleSymbol button1Symbol;
    static final SimpleSymbol verticalArrangement3Symbol;
    static final SimpleSymbol clickSymbol;
    static final SimpleSymbol watchAdClickSymbol;
    public final ModuleMethod Watch_Ad$Click;
    /**
     * Method names invoked on Unity_Ads_Interstitial1 by Watch_Ad$Click.
     */
    static final SimpleSymbol showAdSymbol;
    static final SimpleSymbol isReadySymbol;
    static final SimpleSymbol unityAdsInterstitial1Symbol;
    static final FString buttonType;
    static final SimpleSymbol watchAdSymbol;
    static final FString buttonTypeRepl;
    static final SimpleSymbol label3Symbol;
    static final SimpleSymbol verticalArrangement2Symbol;
    static final SimpleSymbol label2Symbol;
    static final FString labelType;
    static final IntNum textAlignmentValue;
    static final SimpleSymbol textAlignmentSymbol;
    static final SimpleSymbol textSymbol;
    /**
     * Font size 20, used for Label1 only.
     */
    static final IntNum fontSizeValue;
    static final SimpleSymbol fontSizeSymbol;
    static final SimpleSymbol fontBoldSymbol;
    static final SimpleSymbol label1Symbol;
    static final FString labelTypeRepl;
    static final FString verticalArrangementType;
    static final IntNum fillParentValue;
    static final SimpleSymbol widthSymbol;
    static final SimpleSymbol verticalArrangement1Symbol;
    static final FString verticalArrangementTypeRepl;
    static final SimpleSymbol titleVisibleSymbol;
    static final SimpleSymbol titleSymbol;
    /**
     * Type tags passed as the last argument of setAndCoerceProperty$Ex, naming the type that each
     * property value is coerced to.
     */
    static final SimpleSymbol booleanType;
    static final SimpleSymbol showStatusBarSymbol;
    static final SimpleSymbol receiveSharedTextSymbol;
    /**
     * MinSdk value for the form.
     */
    static final IntNum minSdkValue;
    static final SimpleSymbol minSdkSymbol;
    static final SimpleSymbol appNameSymbol;
    static final SimpleSymbol textType;
    static final SimpleSymbol appIdSymbol;
    /**
     * AlignVertical value for the form; no component in this screen sets that property.
     */
    static final IntNum alignVerticalValue;
    static final SimpleSymbol alignVerticalSymbol;
    static final SimpleSymbol numberType;
    static final IntNum alignHorizontalValue;
    static final SimpleSymbol alignHorizontalSymbol;
    /**
     * Name of the one global variable, bound in $define to whatever nullValueThunk returns.
     */
    static final SimpleSymbol nullValueSymbol;
    /**
     * Member name resolved on a thrown object by processException.
     */
    static final SimpleSymbol getMessageSymbol;
    /**
     * Names the screen: both environments are named from it, top-level components use it as their
     * container, and $define binds it to this instance.
     */
    static final SimpleSymbol publishTasksSymbol;
    /**
     * Assigned by the constructor and read by run, so an instance must be constructed before its
     * body runs. Each new instance overwrites them.
     */
    static ModuleMethod nullValueThunk = null;
    /**
     * Wrapped in a Promise and queued by run on the compiled path; the only deferred entry run
     * creates.
     */
    static ModuleMethod setupThunk = null;
    /**
     * Each component has a Repl thunk, handed to addComponentWithinRepl on the REPL path, and a
     * plain thunk, queued with addToComponents and called in the property pass of $define.
     */
    static ModuleMethod verticalArrangement1ReplThunk = null;
    static ModuleMethod verticalArrangement1Thunk = null;
    static ModuleMethod label1ReplThunk = null;
    static ModuleMethod label1Thunk = null;
    static ModuleMethod label2ReplThunk = null;
    static ModuleMethod label2Thunk = null;
    static ModuleMethod verticalArrangement2ReplThunk = null;
    static ModuleMethod verticalArrangement2Thunk = null;
    static ModuleMethod label3ReplThunk = null;
    static ModuleMethod label3Thunk = null;
    static ModuleMethod watchAdReplThunk = null;
    static ModuleMethod watchAdThunk = null;
    static ModuleMethod verticalArrangement3ReplThunk = null;
    static ModuleMethod verticalArrangement3Thunk = null;
    static ModuleMethod button1ReplThunk = null;
    static ModuleMethod button1Thunk = null;
    static ModuleMethod label4ReplThunk = null;
    static ModuleMethod label4Thunk = null;
    /**
     * In_App_Billing1 has no thunk pair here; it is queued with false instead.
     */
    static ModuleMethod unityAdsReplThunk = null;
    static ModuleMethod unityAdsThunk = null;

    static {
        // A failure while building any constant is rethrown unchecked, so loading the class fails.
        try {
            // readResolve interns the symbol, so equal names give the same object; the form
            // environment is keyed on these symbols.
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
            errorOccurredSymbol = (SimpleSymbol) new SimpleSymbol("ErrorOccurred").readResolve();
            inAppBilling1ErrorOccurredSymbol = (SimpleSymbol) new SimpleSymbol("In_App_Billing1$ErrorOccurred").readResolve();
            afterPurchaseSymbol = (SimpleSymbol) new SimpleSymbol("AfterPurchase").readResolve();
            inAppBilling1AfterPurchaseSymbol = (SimpleSymbol) new SimpleSymbol("In_App_Billing1$AfterPurchase").readResolve();
            // Holds the same text as inAppBillingTypeRepl; each build path reads only one of the
            // two.
            inAppBillingType = new FString("com.google.appinventor.components.runtime.KodularInAppBilling");
            inAppBillingTypeRepl = new FString("com.google.appinventor.components.runtime.KodularInAppBilling");
            errorSymbol = (SimpleSymbol) new SimpleSymbol("Error").readResolve();
            unityAdsInterstitial1ErrorSymbol = (SimpleSymbol) new SimpleSymbol("Unity_Ads_Interstitial1$Error").readResolve();
            adClosedSymbol = (SimpleSymbol) new SimpleSymbol("AdClosed").readResolve();
            unityAdsInterstitial1AdClosedSymbol = (SimpleSymbol) new SimpleSymbol("Unity_Ads_Interstitial1$AdClosed").readResolve();
            unityAdsType = new FString("com.google.appinventor.components.runtime.KodularUnityAds");
            // Property names for the Unity Ads identifiers.
            placementIdSymbol = (SimpleSymbol) new SimpleSymbol("PlacementID").readResolve();
            gameIdSymbol = (SimpleSymbol) new SimpleSymbol("GameID").readResolve();
            unityAdsTypeRepl = new FString("com.google.appinventor.components.runtime.KodularUnityAds");
            label4ClickSymbol = (SimpleSymbol) new SimpleSymbol("Label4$Click").readResolve();
            label4Symbol = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
            button1ClickSymbol = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            // Method name called on In_App_Billing1 by Button1$Click.
            purchaseSymbol = (SimpleSymbol) new SimpleSymbol("Purchase").readResolve();
            inAppBilling1Symbol = (SimpleSymbol) new SimpleSymbol("In_App_Billing1").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Argument type list for Purchase: one text argument (the product id). The path and
            // offset only record a source position.
            textArgTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1633960921337_0.7391068776828937-0/youngandroidproject/../src/io/zaldatec/sampleproject/PlayPublish/Publish_Tasks.yail", 254011);
            button1Symbol = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            verticalArrangement3Symbol = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement3").readResolve();
            // Shared event name for the Watch_Ad, Button1 and Label4 registrations.
            clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            watchAdClickSymbol = (SimpleSymbol) new SimpleSymbol("Watch_Ad$Click").readResolve();
            showAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowAd").readResolve();
            isReadySymbol = (SimpleSymbol) new SimpleSymbol("IsReady").readResolve();
            unityAdsInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("Unity_Ads_Interstitial1").readResolve();
            buttonType = new FString("com.google.appinventor.components.runtime.Button");
            watchAdSymbol = (SimpleSymbol) new SimpleSymbol("Watch_Ad").readResolve();
            buttonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
            label3Symbol = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            verticalArrangement2Symbol = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement2").readResolve();
            label2Symbol = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            labelType = new FString("com.google.appinventor.components.runtime.Label");
            // TextAlignment 1 centres the label text.
            textAlignmentValue = IntNum.make(1);
            textAlignmentSymbol = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            textSymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            fontSizeValue = IntNum.make(20);
            fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            labelTypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            verticalArrangementType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            // -2 is the fill-parent length, used for the width of the arrangements and of the
            // full-width labels.
            fillParentValue = IntNum.make(-2);
            widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            verticalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement1").readResolve();
            verticalArrangementTypeRepl = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            // Form property names; both the REPL branch and setFormProperties apply them in
            // alphabetical order.
            titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            showStatusBarSymbol = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            // MinSdk 21 for the form.
            minSdkValue = IntNum.make(21);
            minSdkSymbol = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            alignVerticalValue = IntNum.make(2);
            alignVerticalSymbol = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Shared by the form and the three arrangements, which all centre horizontally.
            alignHorizontalValue = IntNum.make(3);
            alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            publishTasksSymbol = (SimpleSymbol) new SimpleSymbol("Publish_Tasks").readResolve();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Order matters here: form properties, then each component followed by its event handlers, in
     * declaration order. Containers come before the components they hold. Outside the REPL each
     * add call conses onto the front of its list, so $define reverses the lists to recover this
     * order.
     */
    public final void run(CallContext callContext) {
        // Only the REPL branches write to this consumer; when entered through run(), it is
        // VoidConsumer and those results are discarded.
        Consumer consumer = callContext.consumer;
        // Runs the runtime module's body before any of its globals are read here.
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // Named from the symbol's text, Publish_Tasks; a fresh environment on every run.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(publishTasksSymbol));
        // Global variables live in their own environment, named after the form plus
        // "-global-vars", giving Publish_Tasks-global-vars.
        this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(new Object[]{misc.symbol$To$String(publishTasksSymbol), "-global-vars"}).toString());
        Publish_Tasks = null;
        // Every queue starts empty on each run, so a second run does not inherit entries from the
        // first.
        this.form$Mnname$Mnsymbol = publishTasksSymbol;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        // Runs the runtime module body again, now after this form's state has been reset and
        // before the REPL flag is first read.
        runtime.$instance.run();
        // In the REPL the properties are applied at once and the result written to the consumer;
        // otherwise they become a promise that $define forces after components and global
        // variables exist.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // REPL path: each property is set on the live form at once, in the same order as
            // setFormProperties.
            runtime.setAndCoerceProperty$Ex(publishTasksSymbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
            runtime.setAndCoerceProperty$Ex(publishTasksSymbol, alignVerticalSymbol, alignVerticalValue, numberType);
            runtime.setAndCoerceProperty$Ex(publishTasksSymbol, appIdSymbol, "YOUR_APP_ID", textType);
            runtime.setAndCoerceProperty$Ex(publishTasksSymbol, appNameSymbol, "PlayPublish", textType);
            runtime.setAndCoerceProperty$Ex(publishTasksSymbol, minSdkSymbol, minSdkValue, numberType);
            runtime.setAndCoerceProperty$Ex(publishTasksSymbol, receiveSharedTextSymbol, "none", textType);
            runtime.setAndCoerceProperty$Ex(publishTasksSymbol, showStatusBarSymbol, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(publishTasksSymbol, titleSymbol, "Publish_Tasks", textType);
            // Only this last property's result is written to the consumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(publishTasksSymbol, titleVisibleSymbol, Boolean.FALSE, booleanType), consumer);
        } else {
            // The Promise evaluates setupThunk once, at the moment $define forces it.
            addToFormDoAfterCreation(new Promise(setupThunk));
        }
        // Each component field is cleared here and filled in by $define, which assigns it by
        // component name; field names must therefore equal the component symbols.
        this.Vertical_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // REPL path: the component is added at once under its container, and its Repl thunk
            // sets its properties.
            Values.writeValues(runtime.addComponentWithinRepl(publishTasksSymbol, verticalArrangementTypeRepl, verticalArrangement1Symbol, verticalArrangement1ReplThunk), consumer);
        } else {
            // Compiled path: queued as (container type name thunk) with the form as container.
            addToComponents(publishTasksSymbol, verticalArrangementType, verticalArrangement1Symbol, verticalArrangement1Thunk);
        }
        this.Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Label1 goes inside Vertical_Arrangement1, which is queued just above it, so the
            // container exists first when $define creates them.
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, labelTypeRepl, label1Symbol, label1ReplThunk), consumer);
        } else {
            addToComponents(verticalArrangement1Symbol, labelType, label1Symbol, label1Thunk);
        }
        this.Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, labelTypeRepl, label2Symbol, label2ReplThunk), consumer);
        } else {
            addToComponents(verticalArrangement1Symbol, labelType, label2Symbol, label2Thunk);
        }
        this.Vertical_Arrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Vertical_Arrangement2 is nested in Vertical_Arrangement1 and must stay queued before
            // Label3 and Watch_Ad, which name it as their container.
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, verticalArrangementTypeRepl, verticalArrangement2Symbol, verticalArrangement2ReplThunk), consumer);
        } else {
            addToComponents(verticalArrangement1Symbol, verticalArrangementType, verticalArrangement2Symbol, verticalArrangement2Thunk);
        }
        this.Label3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Label3 and then Watch_Ad are the two children of Vertical_Arrangement2, added in
            // this order.
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Symbol, labelTypeRepl, label3Symbol, label3ReplThunk), consumer);
        } else {
            addToComponents(verticalArrangement2Symbol, labelType, label3Symbol, label3Thunk);
        }
        this.Watch_Ad = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Symbol, buttonTypeRepl, watchAdSymbol, watchAdReplThunk), consumer);
        } else {
            addToComponents(verticalArrangement2Symbol, buttonType, watchAdSymbol, watchAdThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Bound under Watch_Ad$Click because dispatchEvent finds handlers by component name
            // plus event name.
            runtime.addToCurrentFormEnvironment(watchAdClickSymbol, this.Watch_Ad$Click);
        } else {
            addToFormEnvironment(watchAdClickSymbol, this.Watch_Ad$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the event is registered for the runtime's current form, which is read
            // from runtime.$Stthis$Mnform$St rather than taken from this instance.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Watch_Ad", "Click");
        } else {
            // Compiled path: the pair is queued, and $define registers it for this instance after
            // run returns.
            addToEvents(watchAdSymbol, clickSymbol);
        }
        this.Vertical_Arrangement3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Queued after Watch_Ad, so it is added to Vertical_Arrangement1 after
            // Vertical_Arrangement2.
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, verticalArrangementTypeRepl, verticalArrangement3Symbol, verticalArrangement3ReplThunk), consumer);
        } else {
            addToComponents(verticalArrangement1Symbol, verticalArrangementType, verticalArrangement3Symbol, verticalArrangement3Thunk);
        }
        this.Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement3Symbol, buttonTypeRepl, button1Symbol, button1ReplThunk), consumer);
        } else {
            addToComponents(verticalArrangement3Symbol, buttonType, button1Symbol, button1Thunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The Button1 handler is bound and registered in the same two steps as Watch_Ad's.
            runtime.addToCurrentFormEnvironment(button1ClickSymbol, this.Button1$Click);
        } else {
            addToFormEnvironment(button1ClickSymbol, this.Button1$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
        } else {
            addToEvents(button1Symbol, clickSymbol);
        }
        this.Label4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Label4 is a direct child of Vertical_Arrangement1, added after
            // Vertical_Arrangement3.
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, labelTypeRepl, label4Symbol, label4ReplThunk), consumer);
        } else {
            addToComponents(verticalArrangement1Symbol, labelType, label4Symbol, label4Thunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(label4ClickSymbol, this.Label4$Click);
        } else {
            addToFormEnvironment(label4ClickSymbol, this.Label4$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Label4", "Click");
        } else {
            addToEvents(label4Symbol, clickSymbol);
        }
        this.Unity_Ads_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The ads component takes the form as its container, like In_App_Billing1.
            Values.writeValues(runtime.addComponentWithinRepl(publishTasksSymbol, unityAdsTypeRepl, unityAdsInterstitial1Symbol, unityAdsReplThunk), consumer);
        } else {
            addToComponents(publishTasksSymbol, unityAdsType, unityAdsInterstitial1Symbol, unityAdsThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Two handlers for the ads component, AdClosed and then Error, each bound first and
            // registered second.
            runtime.addToCurrentFormEnvironment(unityAdsInterstitial1AdClosedSymbol, this.Unity_Ads_Interstitial1$AdClosed);
        } else {
            addToFormEnvironment(unityAdsInterstitial1AdClosedSymbol, this.Unity_Ads_Interstitial1$AdClosed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Unity_Ads_Interstitial1", "AdClosed");
        } else {
            addToEvents(unityAdsInterstitial1Symbol, adClosedSymbol);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(unityAdsInterstitial1ErrorSymbol, this.Unity_Ads_Interstitial1$Error);
        } else {
            addToFormEnvironment(unityAdsInterstitial1ErrorSymbol, this.Unity_Ads_Interstitial1$Error);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Unity_Ads_Interstitial1", "Error");
        } else {
            addToEvents(unityAdsInterstitial1Symbol, errorSymbol);
        }
        this.In_App_Billing1 = null;
        // The billing component sets no properties, so it has no init thunk: false in both
        // branches, which $define skips.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(publishTasksSymbol, inAppBillingTypeRepl, inAppBilling1Symbol, Boolean.FALSE), consumer);
        } else {
            addToComponents(publishTasksSymbol, inAppBillingType, inAppBilling1Symbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Two billing handlers, AfterPurchase and then ErrorOccurred, following the same
            // bind-then-register order.
            runtime.addToCurrentFormEnvironment(inAppBilling1AfterPurchaseSymbol, this.In_App_Billing1$AfterPurchase);
        } else {
            addToFormEnvironment(inAppBilling1AfterPurchaseSymbol, this.In_App_Billing1$AfterPurchase);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "In_App_Billing1", "AfterPurchase");
        } else {
            addToEvents(inAppBilling1Symbol, afterPurchaseSymbol);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(inAppBilling1ErrorOccurredSymbol, this.In_App_Billing1$ErrorOccurred);
        } else {
            addToFormEnvironment(inAppBilling1ErrorOccurredSymbol, this.In_App_Billing1$ErrorOccurred);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "In_App_Billing1", "ErrorOccurred");
        } else {
            addToEvents(inAppBilling1Symbol, errorOccurredSymbol);
        }
        // Last step of the body, after every property, component and event has been applied or
        // queued.
        runtime.initRuntime();
    }

    /**
     * Value thunk for the global *the-null-value*; always returns null.
     */
    static Object returnNull() {
        return null;
    }

    /**
     * Form properties, deferred through setupThunk outside the REPL. Keep these values in step
     * with the inline REPL branch in run.
     */
    static Object setFormProperties() {
        // Each call sets one property on the form; the result of the last call is returned and
        // becomes the promise's value.
        runtime.setAndCoerceProperty$Ex(publishTasksSymbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        runtime.setAndCoerceProperty$Ex(publishTasksSymbol, alignVerticalSymbol, alignVerticalValue, numberType);
        runtime.setAndCoerceProperty$Ex(publishTasksSymbol, appIdSymbol, "YOUR_APP_ID", textType);
        runtime.setAndCoerceProperty$Ex(publishTasksSymbol, appNameSymbol, "PlayPublish", textType);
        runtime.setAndCoerceProperty$Ex(publishTasksSymbol, minSdkSymbol, minSdkValue, numberType);
        runtime.setAndCoerceProperty$Ex(publishTasksSymbol, receiveSharedTextSymbol, "none", textType);
        runtime.setAndCoerceProperty$Ex(publishTasksSymbol, showStatusBarSymbol, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(publishTasksSymbol, titleSymbol, "Publish_Tasks", textType);
        return runtime.setAndCoerceProperty$Ex(publishTasksSymbol, titleVisibleSymbol, Boolean.FALSE, booleanType);
    }

    /**
     * Each REPL and compiled thunk pair sets identical values, and each build path uses only one
     * of them, so both must be changed together.
     */
    static Object setVerticalArrangement1PropertiesRepl() {
        // All three arrangements centre their children horizontally and take the full width.
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setVerticalArrangement1Properties() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthSymbol, fillParentValue, numberType);
    }

    /**
     * Label1 becomes the bold, 20-point, centred title Publish Tasks across the full width.
     */
    static Object setLabel1PropertiesRepl() {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "Publish Tasks", textType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberType);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setLabel1Properties() {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "Publish Tasks", textType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberType);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, fillParentValue, numberType);
    }

    /**
     * Label2 starts with the instructions; the error handlers below overwrite its text.
     */
    static Object setLabel2PropertiesRepl() {
        runtime.setAndCoerceProperty$Ex(label2Symbol, textSymbol, "Finish one task to open the publish form", textType);
        runtime.setAndCoerceProperty$Ex(label2Symbol, textAlignmentSymbol, textAlignmentValue, numberType);
        return runtime.setAndCoerceProperty$Ex(label2Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setLabel2Properties() {
        runtime.setAndCoerceProperty$Ex(label2Symbol, textSymbol, "Finish one task to open the publish form", textType);
        runtime.setAndCoerceProperty$Ex(label2Symbol, textAlignmentSymbol, textAlignmentValue, numberType);
        return runtime.setAndCoerceProperty$Ex(label2Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setVerticalArrangement2PropertiesRepl() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement2Symbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement2Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setVerticalArrangement2Properties() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement2Symbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement2Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setLabel3PropertiesRepl() {
        // Label3 gets no width, unlike Label1, Label2 and Label4.
        runtime.setAndCoerceProperty$Ex(label3Symbol, textSymbol, "Task 1: watch an ad to the end. It is free.", textType);
        return runtime.setAndCoerceProperty$Ex(label3Symbol, textAlignmentSymbol, textAlignmentValue, numberType);
    }

    static Object setLabel3Properties() {
        runtime.setAndCoerceProperty$Ex(label3Symbol, textSymbol, "Task 1: watch an ad to the end. It is free.", textType);
        return runtime.setAndCoerceProperty$Ex(label3Symbol, textAlignmentSymbol, textAlignmentValue, numberType);
    }

    static Object setWatchAdPropertiesRepl() {
        // Watch_Ad gets only its caption.
        return runtime.setAndCoerceProperty$Ex(watchAdSymbol, textSymbol, "Watch Ad", textType);
    }

    static Object setWatchAdProperties() {
        return runtime.setAndCoerceProperty$Ex(watchAdSymbol, textSymbol, "Watch Ad", textType);
    }

    /**
     * Shows the interstitial only when IsReady returns anything but false; otherwise the tap does
     * nothing and returns Values.empty. Publish_Form opens from AdClosed, not from here.
     */
    public Object Watch_Ad$Click() {
        runtime.setThisForm();
        // IsReady is called with empty argument and type lists; ShowAd runs only after it returns
        // something other than false.
        return runtime.callComponentMethod(unityAdsInterstitial1Symbol, isReadySymbol, LList.Empty, LList.Empty) != Boolean.FALSE ? runtime.callComponentMethod(unityAdsInterstitial1Symbol, showAdSymbol, LList.Empty, LList.Empty) : Values.empty;
    }

    static Object setVerticalArrangement3PropertiesRepl() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement3Symbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement3Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setVerticalArrangement3Properties() {
        runtime.setAndCoerceProperty$Ex(verticalArrangement3Symbol, alignHorizontalSymbol, alignHorizontalValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement3Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setButton1PropertiesRepl() {
        // Caption only; Button1 has no width or alignment of its own.
        return runtime.setAndCoerceProperty$Ex(button1Symbol, textSymbol, "Task 2: Pay and Publish", textType);
    }

    static Object setButton1Properties() {
        return runtime.setAndCoerceProperty$Ex(button1Symbol, textSymbol, "Task 2: Pay and Publish", textType);
    }

    /**
     * Starts the purchase; the outcome arrives later through In_App_Billing1$AfterPurchase or
     * In_App_Billing1$ErrorOccurred.
     */
    public Object Button1$Click() {
        runtime.setThisForm();
        // The single argument is paired with the single text type in textArgTypes, so the value
        // list and the type list have the same length.
        return runtime.callComponentMethod(inAppBilling1Symbol, purchaseSymbol, LList.list1("YOUR_PRODUCT_ID"), textArgTypes);
    }

    static Object setLabel4PropertiesRepl() {
        runtime.setAndCoerceProperty$Ex(label4Symbol, textSymbol, "Publish on App Store", textType);
        runtime.setAndCoerceProperty$Ex(label4Symbol, textAlignmentSymbol, textAlignmentValue, numberType);
        return runtime.setAndCoerceProperty$Ex(label4Symbol, widthSymbol, fillParentValue, numberType);
    }

    static Object setLabel4Properties() {
        runtime.setAndCoerceProperty$Ex(label4Symbol, textSymbol, "Publish on App Store", textType);
        runtime.setAndCoerceProperty$Ex(label4Symbol, textAlignmentSymbol, textAlignmentValue, numberType);
        return runtime.setAndCoerceProperty$Ex(label4Symbol, widthSymbol, fillParentValue, numberType);
    }

    public Object Label4$Click() {
        runtime.setThisForm();
        // The screen name string must match a screen named AppStore; the handler returns the
        // result of openAnotherScreen.
        return runtime.openAnotherScreen("AppStore");
    }

    static Object setUnityAdsPropertiesRepl() {
        // GameID and PlacementID are set as text; Watch_Ad$Click refers to this component only
        // through its symbol.
        runtime.setAndCoerceProperty$Ex(unityAdsInterstitial1Symbol, gameIdSymbol, "YOUR_UNITY_GAME_ID", textType);
        return runtime.setAndCoerceProperty$Ex(unityAdsInterstitial1Symbol, placementIdSymbol, "Interstitial_Android", textType);
    }

    static Object setUnityAdsProperties() {
        runtime.setAndCoerceProperty$Ex(unityAdsInterstitial1Symbol, gameIdSymbol, "YOUR_UNITY_GAME_ID", textType);
        return runtime.setAndCoerceProperty$Ex(unityAdsInterstitial1Symbol, placementIdSymbol, "Interstitial_Android", textType);
    }

    /**
     * Task 1 counts as done only when the ad was watched to the end: any wasCompleted other than
     * false opens Publish_Form. A skipped ad leaves the screen as it is.
     */
    public Object Unity_Ads_Interstitial1$AdClosed(Object placementId, Object wasSkipped, Object wasCompleted) {
        runtime.setThisForm();
        return wasCompleted != Boolean.FALSE ? runtime.openAnotherScreen("Publish_Form") : Values.empty;
    }

    /**
     * Shows the ad error in Label2, replacing the instructions.
     */
    public Object Unity_Ads_Interstitial1$Error(Object error) {
        runtime.setThisForm();
        // The error value is coerced to text before it becomes Label2's Text.
        return runtime.setAndCoerceProperty$Ex(label2Symbol, textSymbol, error, textType);
    }

    /**
     * Task 2 is done once the purchase goes through; the product id is not checked.
     */
    public Object In_App_Billing1$AfterPurchase(Object productId) {
        runtime.setThisForm();
        return runtime.openAnotherScreen("Publish_Form");
    }

    /**
     * Shows the billing error in Label2, replacing the instructions.
     */
    public Object In_App_Billing1$ErrorOccurred(Object message) {
        runtime.setThisForm();
        // The billing message is coerced to text, like the ad error above.
        return runtime.setAndCoerceProperty$Ex(label2Symbol, textSymbol, message, textType);
    }

    /**
     * Used to build generic handler names such as any$Button$Click. A null argument throws
     * NullPointerException.
     */
    public String getSimpleName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Logging hook; this body ignores the text, so callers only pay for formatting the message.
     */
    public void androidLogForm(Object text) {
    }

    /**
     * The form and every component are bound here by name; dispatchEvent and $define find them
     * through this environment.
     */
    public void addToFormEnvironment(Symbol symbol, Object obj) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, obj}));
        // Environment.put replaces an existing binding, so binding a name twice keeps only the
        // latest object.
        this.form$Mnenvironment.put(symbol, obj);
    }

    public Object lookupInFormEnvironment(Symbol symbol) {
        // Defaults to false, so callers compare the result with Boolean.FALSE to detect an unbound
        // name, as dispatchGenericEvent does.
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Returns defaultValue when the environment is null or the symbol is unbound.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        // isBound is checked first, so an unbound name yields the default instead of reaching get.
        return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment, this has no null-environment guard.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    public void addToGlobalVarEnvironment(Symbol symbol, Object obj) {
        // Same logging and put as addToFormEnvironment, but on the global variable environment.
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, obj}));
        this.global$Mnvar$Mnenvironment.put(symbol, obj);
    }

    /**
     * Pairs are consed to the front, so the list is newest first.
     */
    public void addToEvents(Object componentName, Object eventName) {
        // A dotted pair: car is the component name and cdr is the event name, which $define reads
        // back with car and cdr.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Each entry is (container type name init-thunk). Newest first; $define reverses it so a
     * container is created before the components it holds.
     */
    public void addToComponents(Object componentContainer, Object componentType, Object componentName, Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(componentContainer, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object var, Object valThunk) {
        // Each entry is a two-element list (var thunk), read back in $define with car and cadr.
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Newest first; $define forces the promises in the order they were added.
     */
    public void addToFormDoAfterCreation(Object promise) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(promise, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null message is passed on as null.
     */
    public void sendError(Object errorMessage) {
        // Any other message is converted with toString before RetValManager.sendError receives it.
        RetValManager.sendError(errorMessage == null ? null : errorMessage.toString());
    }

    /**
     * The message comes from a dynamic getMessage call on whatever object was thrown. A
     * YailRuntimeError supplies its own error type as the title; anything else shows "Runtime
     * Error", with "End Application" as the button.
     */
    public void processException(Object exception) {
        try {
            // getNamedPart resolves getMessage on the thrown object and applyToArgs calls it with
            // no arguments; if that fails, the catch rethrows and no alert is raised.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
            // The alert is raised on this form; a null message is passed on as null.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // A handler runs only when the name is bound and bound to this very component object; a
        // different object under the same name returns false without unregistering.
        SimpleSymbol simpleSymbol = misc.string$To$Symbol(componentName);
        // The component name string is turned into a symbol so it matches the symbols bound in
        // $define.
        if (isBoundInFormEnvironment(simpleSymbol)) {
            if (lookupInFormEnvironment(simpleSymbol) == component) {
                // Looked up only after the identity check, under the full event name.
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // Event arguments become a Scheme list and are spread as the handler's
                    // parameters, e.g. the three AdClosed arguments.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                } catch (PermissionException e) {
                    // The stack trace is printed before the code decides how to report the
                    // failure.
                    e.printStackTrace();
                    // True only when the component is this form and the event is PermissionNeeded;
                    // that case goes to the error alert, every other permission failure to
                    // PermissionDenied.
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e);
                        return false;
                    }
                    // Hands the component, the event name and the permission carried by the
                    // exception to PermissionDenied.
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                    return false;
                } catch (Throwable th) {
                    // Any other failure is logged, printed and shown through processException;
                    // false tells the caller that the event was not handled.
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                    return false;
                }
            }
            return false;
        }
        // Names missing from the form environment are removed from delegation, so later events for
        // them are no longer routed here.
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // Generic handlers are bound as any$ + class simple name + $ + event, so a Button's Click
        // looks up any$Button$Click. A missing handler yields false and the event is ignored.
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", getSimpleName(component), "$", eventName})));
        // False is the lookup default, so only a bound handler is applied.
        if (handler != Boolean.FALSE) {
            try {
                // Generic handlers get the component and the notAlreadyHandled flag ahead of the
                // event arguments.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                e.printStackTrace();
                // Same permission rule as dispatchEvent; this method returns nothing in either
                // case.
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

    /**
     * The full event name must match the symbols bound in run, such as Watch_Ad$Click.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        // Null names pass through as null; otherwise their toString values go to
        // EventDispatcher.makeFullEventName and the result is turned into a symbol.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the screen in a fixed order: run the body, bind the form, register events, create
     * components, evaluate global variables, force deferred promises, run each component's
     * property thunk, then call Initialize on each component. A YailRuntimeError after the event
     * step is reported and skips the remaining steps.
     */
    @Override
    public void $define() {
        try {
            // Scheme becomes the default Kawa language before the body and the Scheme calls below,
            // such as apply and force, run.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in the body is reported but does not stop creation; whatever was
                // queued before it is still built.
                run();
            } catch (Exception e) {
                // The message is logged before the alert is raised.
                androidLogForm(e.getMessage());
                processException(e);
            }
            // Set even when run failed above, so the instance is published before any component is
            // created.
            Publish_Tasks = this;
            // Bound before the component loop because components placed directly on the screen
            // look up Publish_Tasks as their container.
            addToFormEnvironment(publishTasksSymbol, this);
            Pair pair;
            // This list is not reversed, so events are registered newest first, each for this
            // instance.
            for (Object obj = this.events$Mnto$Mnregister; obj != LList.Empty; obj = pair.getCdr()) {
                try {
                    pair = (Pair) obj;
                } catch (ClassCastException e2) {
                    // A list that is not a proper chain of pairs raises WrongType naming the bad
                    // value.
                    throw new WrongType(e2, "arg0", -2, obj);
                }
                Object eventInfo = pair.getCar();
                Object obj2;
                Object obj3;
                // The component and event symbols are converted to strings for the dispatcher.
                EventDispatcher.registerEventForDelegation(this, (obj2 = lists.car.apply1(eventInfo)) == null ? null : obj2.toString(), (obj3 = lists.cdr.apply1(eventInfo)) == null ? null : obj3.toString());
            }
            try {
                // Reversed once and reused by three loops, so all three walk the components in
                // declaration order.
                LList reverse = lists.reverse(this.components$Mnto$Mncreate);
                // Consed last, so after reversal *the-null-value* is evaluated after every other
                // queued global.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                Pair pair2;
                for (Object obj = reverse; obj != LList.Empty; obj = pair2.getCdr()) {
                    try {
                        pair2 = (Pair) obj;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "arg0", -2, obj);
                    }
                    Object car = pair2.getCar();
                    // Entries are read as car container, cadr type, caddr name and cadddr init
                    // thunk, the order addToComponents built.
                    Object componentName = lists.caddr.apply1(car);
                    Object componentType = lists.cadr.apply1(car);
                    Object containerName = lists.car.apply1(car);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "lookup-in-form-environment", 0, containerName);
                    }
                    // Arrangements are created before their children, so a nested container is
                    // already bound when its children look it up.
                    Object componentContainer = lookupInFormEnvironment(containerSymbol);
                    // Constructs the component from its type name string, passing the container
                    // object as the argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Sets the public field whose name equals the component symbol, e.g. Watch_Ad.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "add-to-form-environment", 0, componentName);
                    }
                    // Bound under its own name, so later children find it as a container and
                    // dispatchEvent can compare it with the event source.
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                Pair pair3;
                // run queues no globals, so this loop meets only the entry added above.
                for (Object obj = lists.reverse(this.global$Mnvars$Mnto$Mncreate); obj != LList.Empty; obj = pair3.getCdr()) {
                    try {
                        pair3 = (Pair) obj;
                    } catch (ClassCastException e32) {
                        throw new WrongType(e32, "arg0", -2, obj);
                    }
                    Object varVal = pair3.getCar();
                    // car is the variable's symbol and cadr is its value thunk.
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol symbol;
                    try {
                        symbol = (Symbol) var;
                    } catch (ClassCastException e32) {
                        throw new WrongType(e32, "add-to-global-var-environment", 0, var);
                    }
                    // Each value is a thunk, called only now that every component exists.
                    addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
                }
                Pair pair4;
                for (Object obj = lists.reverse(this.form$Mndo$Mnafter$Mncreation); obj != LList.Empty; obj = pair4.getCdr()) {
                    try {
                        pair4 = (Pair) obj;
                    } catch (ClassCastException e222) {
                        throw new WrongType(e222, "arg0", -2, obj);
                    }
                    // Outside the REPL this applies the form properties queued as setupThunk.
                    misc.force(pair4.getCar());
                }
                Pair pair5;
                // Second pass over the same reversed list: every component now exists before any
                // property thunk runs.
                for (Object cdr = reverse; cdr != LList.Empty; cdr = pair5.getCdr()) {
                    try {
                        pair5 = (Pair) cdr;
                    } catch (ClassCastException e2222) {
                        throw new WrongType(e2222, "arg0", -2, cdr);
                    }
                    Object componentInfo = pair5.getCar();
                    // cadddr is the fourth element, the init thunk or false.
                    Object init = lists.cadddr.apply1(componentInfo);
                    // A false entry means the component has no property thunk, as for
                    // In_App_Billing1.
                    if (init != Boolean.FALSE) {
                        // applyToArgs calls the thunk with no arguments.
                        Scheme.applyToArgs.apply1(init);
                    }
                }
                Pair pair6;
                // Third pass, again in declaration order.
                for (Object obj = reverse; obj != LList.Empty; obj = pair6.getCdr()) {
                    try {
                        pair6 = (Pair) obj;
                    } catch (ClassCastException e22222) {
                        throw new WrongType(e22222, "arg0", -2, obj);
                    }
                    Object car2 = pair6.getCar();
                    // caddr is the component name, which is also the field name written by SlotSet
                    // in the first pass.
                    Object car3 = lists.caddr.apply1(car2);
                    // Initialize runs only after every component has its properties; each
                    // component is read back from its field.
                    callInitialize(SlotGet.field.apply2(this, car3));
                }
            } catch (YailRuntimeError e4) {
                // Only YailRuntimeError is reported here; any other throwable reaches the outer
                // catch and is rethrown.
                processException(e4);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins symbol names into one symbol: Watch_Ad and Click give Watch_AdClick. Any argument that
     * is not a symbol raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] objArr) {
        // Every element must be a symbol; the names are collected and then joined with
        // string-append.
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
                // Built in reverse, then reversed in place so the names keep argument order.
                lList = Pair.make(misc.symbol$To$String(symbol), lList);
            }
            // Scheme.apply spreads the list, so each name becomes a separate argument to
            // string-append.
            Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(lList));
            CharSequence charSequence;
            try {
                // The joined value must be a CharSequence; otherwise WrongType names
                // string->symbol.
                charSequence = (CharSequence) joined;
            } catch (ClassCastException e) {
                throw new WrongType(e, "string->symbol", 1, joined);
            }
            // The text is turned back into a symbol, so equal names give the same symbol object.
            return misc.string$To$Symbol(charSequence);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Selector numbers must match the switch cases in Publish_Tasks$frame.
     * lookup-in-form-environment uses selector 4 for both its one- and two-argument forms. The
     * last argument packs the arity as max * 4096 + min: 0 takes no arguments, 4097 one, 8194
     * two, 12291 three, 16388 four, and 8193 one or two.
     */
    public Publish_Tasks() {
        // Registers this instance with Kawa's module registry before its procedures are created.
        ModuleInfo.register(this);
        // $main is set before any ModuleMethod can call an instance method through the frame.
        Publish_Tasks$frame frame = new Publish_Tasks$frame();
        frame.$main = this;
        // Selectors 1 to 16 cover the helper methods; get-simple-name and android-log-form each
        // take one argument, as 4097 = 1 * 4096 + 1.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
        // 16388 is 4 * 4096 + 4, so add-to-components, dispatchEvent and dispatchGenericEvent each
        // take exactly four arguments.
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
        // Named by a plain string rather than an interned symbol field.
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
        // Selector 17 has no name and no arguments, carries a source-location property, and is
        // stored as nullValueThunk for the global added in $define.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime8749511436616511662.scm:615");
        nullValueThunk = nullValueMethod;
        // $define is selector 18 and takes no arguments.
        $define = new ModuleMethod(frame, 18, "$define", 0);
        // Selectors 19 to 42 are the zero-argument thunks, stored in the static fields that run
        // reads, with the Click handlers interleaved among them.
        setupThunk = new ModuleMethod(frame, 19, null, 0);
        verticalArrangement1ReplThunk = new ModuleMethod(frame, 20, null, 0);
        verticalArrangement1Thunk = new ModuleMethod(frame, 21, null, 0);
        label1ReplThunk = new ModuleMethod(frame, 22, null, 0);
        label1Thunk = new ModuleMethod(frame, 23, null, 0);
        label2ReplThunk = new ModuleMethod(frame, 24, null, 0);
        label2Thunk = new ModuleMethod(frame, 25, null, 0);
        verticalArrangement2ReplThunk = new ModuleMethod(frame, 26, null, 0);
        verticalArrangement2Thunk = new ModuleMethod(frame, 27, null, 0);
        label3ReplThunk = new ModuleMethod(frame, 28, null, 0);
        label3Thunk = new ModuleMethod(frame, 29, null, 0);
        watchAdReplThunk = new ModuleMethod(frame, 30, null, 0);
        watchAdThunk = new ModuleMethod(frame, 31, null, 0);
        // Click handlers take no arguments, so their arity is 0.
        Watch_Ad$Click = new ModuleMethod(frame, 32, watchAdClickSymbol, 0);
        verticalArrangement3ReplThunk = new ModuleMethod(frame, 33, null, 0);
        verticalArrangement3Thunk = new ModuleMethod(frame, 34, null, 0);
        button1ReplThunk = new ModuleMethod(frame, 35, null, 0);
        button1Thunk = new ModuleMethod(frame, 36, null, 0);
        Button1$Click = new ModuleMethod(frame, 37, button1ClickSymbol, 0);
        label4ReplThunk = new ModuleMethod(frame, 38, null, 0);
        label4Thunk = new ModuleMethod(frame, 39, null, 0);
        Label4$Click = new ModuleMethod(frame, 40, label4ClickSymbol, 0);
        unityAdsReplThunk = new ModuleMethod(frame, 41, null, 0);
        unityAdsThunk = new ModuleMethod(frame, 42, null, 0);
        // AdClosed takes three arguments: 12291 = 3 * 4096 + 3.
        Unity_Ads_Interstitial1$AdClosed = new ModuleMethod(frame, 43, unityAdsInterstitial1AdClosedSymbol, 12291);
        // The remaining three handlers take one argument each, 4097.
        Unity_Ads_Interstitial1$Error = new ModuleMethod(frame, 44, unityAdsInterstitial1ErrorSymbol, 4097);
        In_App_Billing1$AfterPurchase = new ModuleMethod(frame, 45, inAppBilling1AfterPurchaseSymbol, 4097);
        In_App_Billing1$ErrorOccurred = new ModuleMethod(frame, 46, inAppBilling1ErrorOccurredSymbol, 4097);
    }

    @Override
    public void run() {
        // CallContext.getInstance gives the context of the calling thread.
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        // The caller's consumer is saved and replaced with VoidConsumer, so anything the body
        // writes is dropped.
        instance.consumer = VoidConsumer.instance;
        Throwable th;
        try {
            // Any throwable is captured here instead of propagating at once.
            run(instance);
            th = null;
        } catch (Throwable th2) {
            th = th2;
        }
        // runCleanup puts the saved consumer back and rethrows the captured throwable, if there is
        // one.
        ModuleBody.runCleanup(instance, th, consumer);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable leaves unchanged; the declared return type lets
        // callers write throw rethrow(x) and end every path.
        throw (T) thrown;
    }
}
