/*
 * A Runnable that carries many small, unrelated jobs and picks one by an integer type, with
 * primary and secondary holding that job's operands. The operands are cast only when run executes.
 * The jobs cover measurement service calls, engine start-up, event interceptor setup, install
 * state fan-out, a toast, a camera launch, coroutine resumption, and a batching loop for a bounded
 * dispatcher. Each type must be paired with operands of the matching classes, or run throws
 * ClassCastException. The three constructors differ in argument order, and one of them always
 * builds type 3.
 */
package app.tasks;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ToastTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 15 each have their own case, and every other value falls
     * into the dispatcher loop in default.
     */
    public final int type;
    public final Object primary;
    /**
     * Not final because the default branch overwrites it with each next task it pulls, so a
     * re-dispatched run resumes with that task.
     */
    public Object secondary;

    public ToastTask(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        int type = this.type;
        // Counts the tasks pulled in the default loop; no other branch uses it.
        int i = 0;
        Object primary = this.primary;
        switch (type) {
            case 0:
                ((Frontend) primary).applyEnabledState((Boolean) secondary, true);
                return;
            case 1:
                {
                    ServiceClient client = (ServiceClient) primary;
                    MeasurementService service = client.service;
                    // With no bound service, the screen update is only logged, not queued or
                    // retried.
                    if (service == null) {
                        Logger logger = ((MeasurementRuntime) client.runtime).logger;
                        MeasurementRuntime.checkReady(logger);
                        logger.error.log("Failed to send current screen to service");
                    } else {
                        // onServiceCallDone runs only after the remote call succeeds; a
                        // RemoteException skips it and is logged instead.
                        try {
                            ScreenInfo screen = (ScreenInfo) secondary;
                            // A null ScreenInfo sends id 0 with a null name and class, the same
                            // call used for a real screen.
                            if (screen == null) {
                                service.setCurrentScreen(0L, null, null,
                                        ((MeasurementRuntime) client.runtime).context.getPackageName());
                            } else {
                                service.setCurrentScreen(screen.screenInstanceId, screen.screenName,
                                        screen.screenClass,
                                        ((MeasurementRuntime) client.runtime).context.getPackageName());
                            }
                            ((ServiceClient) primary).onServiceCallDone();
                        } catch (RemoteException e) {
                            Logger logger = ((MeasurementRuntime) client.runtime).logger;
                            MeasurementRuntime.checkReady(logger);
                            logger.error.logWithValue(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            case 2:
                ServiceClient.onServiceDisconnected(((ServiceConnectionHandler) primary).client,
                        (ComponentName) secondary);
                return;
            // The job built by the two-argument constructor: after the engine passes its
            // initialization check and the worker-thread check, the runnable is appended to the
            // pending list and the queue is processed at once.
            case 3:
                {
                    ((MeasurementEngine) secondary).checkInitialized();
                    MeasurementEngine engine = (MeasurementEngine) secondary;
                    Runnable runnable = (Runnable) primary;
                    engine.getScheduler().checkOnWorkerThread();
                    // The pending list is created lazily on the first enqueue.
                    if (engine.pendingTasks == null) {
                        engine.pendingTasks = new ArrayList<>();
                    }
                    engine.pendingTasks.add(runnable);
                    ((MeasurementEngine) secondary).processPendingTasks();
                    return;
                }
            case 4:
                {
                    // Engine start-up on the worker thread: each part is built with the engine,
                    // initialized, and only then stored on the engine.
                    MeasurementEngine engine = (MeasurementEngine) primary;
                    engine.getScheduler().checkOnWorkerThread();
                    engine.networkReceiver = new NetworkReceiver(engine);
                    Database database = new Database(engine);
                    database.initialize();
                    engine.database = database;
                    Config config = engine.getConfig();
                    MetadataProvider metadataProvider = engine.metadataProvider;
                    // Start-up stops here with an exception if the engine has no metadata provider
                    // to hand to the config.
                    common.Guards.checkNotNull(metadataProvider);
                    config.metadataProvider = metadataProvider;
                    ServiceState serviceState = new ServiceState(engine);
                    serviceState.initialize();
                    engine.serviceState = serviceState;
                    EventFilter eventFilter = new EventFilter(engine);
                    eventFilter.initialize();
                    engine.eventFilter = eventFilter;
                    PropertyValidator propertyValidator = new PropertyValidator(engine);
                    propertyValidator.initialize();
                    engine.propertyValidator = propertyValidator;
                    SessionTracker sessionTracker = new SessionTracker(engine);
                    sessionTracker.initialize();
                    engine.sessionTracker = sessionTracker;
                    engine.deviceStatus = new DeviceStatus(engine);
                    // A component count mismatch is only logged; start-up goes on and initialized
                    // is still set.
                    if (engine.initializedComponents != engine.expectedComponents) {
                        Logger logger = engine.getLogger();
                        Integer initialized = engine.initializedComponents;
                        Integer expected = engine.expectedComponents;
                        logger.error.logWithValues(initialized, "Not all upload components initialized", expected);
                    }
                    engine.initialized = true;
                    engine.getScheduler().checkOnWorkerThread();
                    Database currentDatabase = engine.database;
                    MeasurementEngine.checkComponent(currentDatabase);
                    currentDatabase.onStartup();
                    // The init time is written only once. On a first start the stored value is 0,
                    // so the current wall-clock millis are saved; later starts find a non-zero
                    // value and leave it alone.
                    if (engine.serviceState.initTime.get() == 0L) {
                        LongPreference initTime = engine.serviceState.initTime;
                        ((time.WallClock) engine.getClock()).getClass();
                        initTime.set(System.currentTimeMillis());
                    }
                    engine.onInitialized();
                    return;
                }
            case 5:
                {
                    // Installs or clears the frontend's event interceptor, after the activity,
                    // worker-thread and initialization checks.
                    Frontend frontend = ((AppMeasurementDynamiteService) primary).a.frontend;
                    MeasurementRuntime.checkActive(frontend);
                    MeasurementEventInterceptor interceptor = (MeasurementEventInterceptor) secondary;
                    frontend.checkOnWorkerThread();
                    frontend.checkInitialized();
                    // A different non-null interceptor is rejected while one is already set.
                    // Passing the same one again is allowed, and passing null always clears it.
                    if (interceptor != null) {
                        EventInterceptor current = frontend.eventInterceptor;
                        if (interceptor != current) {
                            common.Guards.checkState(current == null, "EventInterceptor already set.");
                        }
                    }
                    frontend.eventInterceptor = interceptor;
                    return;
                }
            // A failure to remove already-installed splits is logged under the SplitCompat tag and
            // swallowed, so the task always returns normally.
            case 6:
                try {
                    splits.SplitStorage storage = (splits.SplitStorage) primary;
                    Set splitNames = (Set) secondary;
                    storage.removeInstalled(splitNames);
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed",
                            e);
                }
                return;
            case 7:
                {
                    // The same state goes to both listener groups, primary first.
                    support.SessionStateHub hub = (support.SessionStateHub) secondary;
                    install.InstallState state = (install.InstallState) primary;
                    hub.primaryListeners.dispatchState(state);
                    hub.secondaryListeners.dispatchState(state);
                    return;
                }
            case 8:
                {
                    // Builds a state bundle with session 0, status 5, error 0 and zero bytes for
                    // the request's modules and languages, then notifies the registry.
                    install.ListenerRegistry registry = ((install.InstallManager) primary).listenerRegistry;
                    install.InstallRequest request = (install.InstallRequest) secondary;
                    ArrayList moduleNames = request.moduleNames;
                    ArrayList languages = install.InstallManager.toLanguageList(request.languages);
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", 0);
                    bundle.putInt("status", 5);
                    bundle.putInt("error_code", 0);
                    // Empty module or language lists are left out of the bundle; non-empty ones
                    // are copied in as new lists.
                    if (!moduleNames.isEmpty()) {
                        bundle.putStringArrayList("module_names", new ArrayList<>(moduleNames));
                    }
                    if (!languages.isEmpty()) {
                        bundle.putStringArrayList("languages", new ArrayList<>(languages));
                    }
                    bundle.putLong("total_bytes_to_download", 0L);
                    bundle.putLong("bytes_downloaded", 0L);
                    registry.notifyListeners(install.InstallState.fromBundle(bundle));
                    return;
                }
            case 9:
                {
                    Iterator iterator = ((FirebaseAuth) secondary).c.iterator();
                    if (iterator.hasNext()) {
                        com.google.android.gms.internal.ads.a_2.u(iterator.next());
                        throw null;
                    }
                    Iterator iterator1 = ((FirebaseAuth) secondary).b.iterator();
                    if (iterator1.hasNext()) {
                        com.google.android.gms.internal.ads.a_2.u(iterator1.next());
                        throw null;
                    }
                    return;
                }
            case 10:
                {
                    // Hands the payload in secondary to the flow controller in primary.
                    flow.FlowController.deliver((flow.FlowController) primary, (data.Payload) secondary);
                    return;
                }
            // Calls the Callable and chains a type-6 TaskContinuation, built around this task,
            // onto the returned Task. An exception from the call fails the TaskCompletionSource in
            // primary instead.
            case 11:
                try {
                    ((Task) ((Callable) secondary).call()).continueWith(new support.TaskContinuation(this, 6));
                } catch (Exception e) {
                    ((TaskCompletionSource) primary).setException(e);
                }
                return;
            case 12:
                // Shows primary as a short toast in the Context held in secondary; Toast needs a
                // thread with a Looper, so this must run on one.
                Toast.makeText((Context) secondary, (String) primary, Toast.LENGTH_SHORT).show();
                return;
            // Clears the first-download flag, then starts the camera activity, resolving its class
            // by name at run time; any failure here is swallowed.
            case 13:
                try {
                    TranslatorActivity activity = (TranslatorActivity) primary;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
                    // The flag is written before the launch, so it stays false even when the class
                    // lookup or the start fails.
                    rating.AppRater.getPreferenceStore(activity).writeBoolean("IsDownFirstTime", false);
                    Intent intent = new Intent((TranslatorActivity) primary,
                            Class.forName("com.canhub.cropper.camera.CameraActivity"));
                    Log.e("aaaaaaaaaaaa", "intent--->>>" + intent);
                    ((TranslatorActivity) primary).startActivity(intent);
                } catch (Throwable ignored) {}
                // Kept in its own try so the dialog is still handled when the launch fails.
                try {
                    // The dialog is dismissed only while its activity is neither finishing nor
                    // destroyed.
                    if (!((TranslatorActivity) primary).isFinishing() && !((TranslatorActivity) primary).isDestroyed()) {
                        ((Dialog) secondary).dismiss();
                    }
                } catch (Throwable ignored) {}
                return;
            // Resumes the pending continuation without dispatching it again; cases 14 and 15 store
            // the continuation and the dispatcher in opposite fields.
            case 14:
                ((dispatch.PendingContinuation) primary).resumeUndispatched((dispatch.Dispatcher) secondary);
                return;
            case 15:
                ((dispatch.PendingContinuation) secondary).resumeUndispatched((handler.HandlerDispatcher) primary);
                return;
            default:
                {
                    // Runs the current task, then keeps pulling tasks from the bounded dispatcher.
                    // A throwing task is reported to the coroutine exception handler with an empty
                    // context and does not stop the loop.
                    scheduling.BoundedDispatcher boundedDispatcher;
                    dispatch.Dispatcher dispatcher;
                    while (true) {
                        try {
                            ((Runnable) secondary).run();
                        } catch (Throwable error) {
                            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, error);
                        }
                        boundedDispatcher = (scheduling.BoundedDispatcher) primary;
                        Runnable runnable = boundedDispatcher.nextTask();
                        // An empty queue ends the loop; nothing is re-dispatched.
                        if (runnable == null) {
                            return;
                        }
                        secondary = runnable;
                        // After 16 tasks in a row, hand the worker back to the dispatcher if it asks for it.
                        if (++i < 16) {
                            continue;
                        }
                        // Once i reaches 16, every later task checks isDispatchNeeded. For
                        // example, if it reports false at the 16th task, the 17th pull checks
                        // again, and the loop goes on until the queue empties or a dispatch is
                        // needed.
                        dispatcher = boundedDispatcher.dispatcher;
                        if (dispatcher.isDispatchNeeded()) {
                            break;
                        }
                    }
                    // Re-posts this same runnable with secondary already holding the pulled task,
                    // so that task runs first on the next turn.
                    dispatcher.dispatch(boundedDispatcher, this);
                    return;
                }
        }
    }

    /**
     * Builds a type-3 job that queues the runnable on the engine.
     */
    public ToastTask(MeasurementEngine engine, Runnable task) {
        type = 3;
        secondary = engine;
        this.primary = task;
    }

    /**
     * Takes secondary before primary, the reverse of the first constructor, with the type last.
     */
    public ToastTask(Object secondary, Object primary, int type) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }
}
