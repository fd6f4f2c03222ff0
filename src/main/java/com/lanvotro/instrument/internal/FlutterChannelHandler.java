/*
 * Bridges a Flutter plugin's method channel to the native instrumentation SDK in both directions.
 * attachView finds the plugin registered on a FlutterView's engine, wraps it in a
 * FlutterPluginBridge stored per view, and marks it resumed; a later ON_VIEW_STATES_CREATED event
 * or an initialize call from Dart then pushes configuration, caches and a page request to that
 * bridge. onMethodCall decodes calls coming from Dart: initialization, network request logging,
 * and bridge actions keyed by "k" with a payload in "v". Bridges call back into Dart through a
 * reflectively found plugin method. The bridges map, the per-caller hash map, the static
 * pendingInit and version fields, and the single session cookie listener are shared across all of
 * these paths.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.lanvotro.instrument.CriticalErrorListener;
import com.lanvotro.instrument.LanvoTro;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class FlutterChannelHandler {
    /**
     * Resolved with Class.forName in attachView and used as the key for the engine's plugin
     * registry; if the class cannot be loaded, the exception is swallowed there and no bridge is
     * made.
     */
    private static final String PLUGIN_CLASS_NAME = "com.lanvotro.instrument.flutter.LanvoTroPlugin";
    private static final String TRIGGER_DART_METHOD = "triggerDartFunction";
    private static final String INITIALIZED_CHECK_METHOD = "isInitialized";

    /**
     * Set only in the initialize path, when the core is not running and a non-empty version is
     * known; nothing in this class resets it to false.
     */
    public static boolean pendingInit = false;
    /**
     * Holds the last "version" option sent from Dart and stays empty until one arrives; being
     * static, it carries over to later initialize calls that omit the option.
     */
    public static String version = "";

    private final QuantumCore core;
    private final PageTracker pageTracker;
    private final ConfigStore settings;
    /**
     * Keyed weakly by view, so an entry disappears once its view is garbage collected; attachView
     * keeps at most one bridge per view.
     */
    private final WeakHashMap<FlutterView, FlutterPluginBridge> bridges = new WeakHashMap<>();
    /**
     * Maps the caller's hashCode to the last "hash" option it sent; a missing entry reads as 0,
     * which counts as "no earlier hash" when detecting a restart.
     */
    private final HashMap<Integer, Integer> hashByActivity = new HashMap<>();
    private FlutterSessionListener sessionListener;

    public static void reportError(String message) {
        logError(message);
    }

    /**
     * Sends the pair to every bridge currently in the map; it is also called from
     * FlutterSessionListener whenever the SDK reports new cookies.
     */
    public final void pushSessionCookies(String sid, String uid) {
        for (FlutterPluginBridge bridge : bridges.values()) {
            FlutterPluginBridge.sendSessionCookies(bridge, sid, uid);
        }
    }

    public FlutterChannelHandler(QuantumCore core, LifecycleObserver observer,
                                 PageTracker pageTracker, ConfigStore settings) {
        this.core = core;
        this.pageTracker = pageTracker;
        this.settings = settings;
        // Routes every observer event through handleLifecycle for as long as the observer keeps
        // this listener.
        observer.addListener(event -> handleLifecycle(event));
    }

    private static void logError(String message) {
        Log.e("Quantum Metric", message);
    }

    /**
     * Clearing configSent makes each bridge resend configuration and caches on its next
     * sendInitialState; cookies are pushed only when the anyEmpty check on the two stored cookies
     * is false.
     */
    private void resumeTracking() {
        for (Map.Entry<FlutterView, FlutterPluginBridge> entry : bridges.entrySet()) {
            FlutterPluginBridge bridge = entry.getValue();
            if (bridge != null) {
                FlutterPluginBridge.clearConfigSent(bridge);
            }
        }
        LanvoTro.sendPage();
        if (!StringUtils.anyEmpty(new String[]{settings.getSessionCookie(), settings.getUserCookie()})) {
            pushSessionCookies(settings.getSessionCookie(), settings.getUserCookie());
        }
    }

    /**
     * A failure on one bridge leaves the loop, so the remaining bridges are skipped for this
     * event; sendInitialState clears the resumed flag, so each attach causes at most one send from
     * here.
     */
    private void handleLifecycle(LifecycleObserver.LifecycleEvent event) {
        if (event == LifecycleObserver.LifecycleEvent.ON_VIEW_STATES_CREATED) {
            try {
                for (Map.Entry<FlutterView, FlutterPluginBridge> entry : bridges.entrySet()) {
                    FlutterPluginBridge bridge = entry.getValue();
                    if (FlutterPluginBridge.isResumed(bridge)) {
                        bridge.sendInitialState(entry.getKey());
                    }
                }
            } catch (Throwable t) {
                // intentionally swallowed
            }
        } else if (event == LifecycleObserver.LifecycleEvent.SDK_STOP) {
            // Dropping the reference makes the next initialize call create and register a fresh
            // listener.
            sessionListener = null;
        }
    }

    @SuppressLint("VisibleForTests")
    @SuppressWarnings("unchecked")
    public final void attachView(FlutterView view) {
        try {
            FlutterEngine engine = view.getAttachedFlutterEngine();
            FlutterPluginBridge bridge = bridges.get(view);
            if (engine != null && bridge == null) {
                FlutterPlugin plugin = engine.getPlugins()
                        .get((Class<? extends FlutterPlugin>) Class.forName(PLUGIN_CLASS_NAME));
                if (plugin != null) {
                    bridge = new FlutterPluginBridge(core, plugin);
                    bridges.put(view, bridge);
                }
            }
            // Reached when there is no engine, or the plugin is not registered on it, so there is
            // nothing to resume.
            if (bridge == null) return;
            FlutterPluginBridge.markResumed(bridge);
        } catch (Throwable t) {
            // intentionally swallowed
        }
    }

    /**
     * Inputs are checked with instanceof and anything unexpected returns quietly; the activity
     * argument is used for its hashCode and is compared by identity with each bridge's plugin, and
     * all exceptions, including a null activity, are swallowed.
     */
    public final void onMethodCall(Object callObj, Object resultObj,
                                   Object activity, Activity appActivity) {
        try {
            if (!(callObj instanceof MethodCall) || !(resultObj instanceof MethodChannel.Result)) return;
            MethodCall call = (MethodCall) callObj;
            MethodChannel.Result result = (MethodChannel.Result) resultObj;

            switch (call.method) {
                case "initializeWithSubscription": {
                    String subscription = call.argument("subscription");
                    String uid = call.argument("uid");
                    Map<String, Object> options = call.argument("options");
                    // Read before any options are applied, so oldHash is the value from the
                    // previous initialize call by the same caller.
                    int hash = activity.hashCode();
                    int oldHash = hashByActivity.get(hash) != null
                            ? hashByActivity.get(hash) : 0;
                    boolean restarting = false;
                    Object page = null;

                    if (subscription != null && uid != null) {
                        LanvoTro.Builder builder =
                                LanvoTro.initialize(subscription, uid, appActivity);

                        if (options != null) {
                            Object testMode = options.get("testModeEnabled");
                            Object disableCrash = options.get("disableCrashReporting");
                            Object hashObj = options.get("hash");
                            Object versionObj = options.get("version");
                            page = options.get("page");
                            Object setDefaultListener =
                                    options.get("setDefaultCriticalErrorListener");

                            if (setDefaultListener instanceof Boolean
                                    && (Boolean) setDefaultListener) {
                                LanvoTro.setCriticalErrorListener(
                                        new DefaultCriticalErrorListener(8));
                            }
                            if (testMode instanceof Boolean && (Boolean) testMode) {
                                builder.enableTestMode();
                            }
                            if (disableCrash instanceof Boolean && (Boolean) disableCrash) {
                                builder.disableCrashReporting();
                            }
                            if (hashObj instanceof Integer) {
                                int newHash = (Integer) hashObj;
                                hashByActivity.put(activity.hashCode(), newHash);
                                // A restart needs an earlier non-zero hash that differs: stored 17
                                // and new 42 gives true, while a first call (stored 0) or a repeat
                                // of 42 gives false.
                                restarting = oldHash != 0 && oldHash != newHash;
                            }
                            if (versionObj instanceof String) {
                                version = (String) versionObj;
                            }
                        }
                        // The version checked here may come from an earlier call, because the
                        // field is static.
                        if (!core.isRunning() && !StringUtils.isEmpty(version)) {
                            pendingInit = true;
                        }
                        // On a restart the builder is never started; resumeTracking below resends
                        // state to the existing bridges instead.
                        if (!restarting) {
                            builder.start();
                        }
                    }

                    // restarting can only be true when subscription and uid were both present,
                    // since it is set inside that branch.
                    if (restarting) {
                        resumeTracking();
                    }

                    // page is read from options inside the same branch, so a page is set only when
                    // subscription, uid and options were all given.
                    if (page instanceof String) {
                        pageTracker.setPage(page.toString());
                    }

                    // Sends initial state only to the first not-yet-ready bridge whose plugin is
                    // the caller; the break stops after one match.
                    try {
                        for (Map.Entry<FlutterView, FlutterPluginBridge> entry :
                                bridges.entrySet()) {
                            FlutterPluginBridge bridge = entry.getValue();
                            if (bridge != null
                                    && !bridge.pluginReady
                                    && FlutterPluginBridge.getPluginRef(bridge).get() == activity) {
                                bridge.sendInitialState(entry.getKey());
                                break;
                            }
                        }
                    } catch (Throwable t) {
                        // intentionally swallowed
                    }

                    // Registers one listener per handler; it stays registered until SDK_STOP
                    // clears the field, after which a new one is added.
                    if (sessionListener == null) {
                        sessionListener = new FlutterSessionListener(this);
                        LanvoTro.addSessionCookieOnChangeListener(sessionListener);
                    }
                    return;
                }

                // Missing numeric arguments default to 0; a body or header value of the wrong type
                // throws a ClassCastException, which the outer catch swallows, and the request is
                // not logged.
                case "logRequest": {
                    String url = call.argument("url");
                    String requestMethod = call.argument("method");
                    Number responseTime = call.argument("responseTime");
                    long responseTimeValue = responseTime != null ? responseTime.longValue() : 0L;
                    Number sendRequestTime = call.argument("sendRequestTime");
                    long sendRequestTimeValue = sendRequestTime != null ? sendRequestTime.longValue() : 0L;
                    Number status = call.argument("status");
                    LanvoTro.logRequest(url, requestMethod, responseTimeValue, sendRequestTimeValue,
                            status != null ? status.intValue() : 0,
                            (String) call.argument("requestBody"), (String) call.argument("responseBody"),
                            (Map) call.argument("requestHeaders"), (Map) call.argument("responseHeaders"));
                    return;
                }

                // Needs an actionMap with a String "k" and a non-null "v"; of the actions below,
                // only "encrypt" sends a reply through result.
                case "sendBridgeAction":
                    Map<String, Object> actionMap = call.argument("actionMap");
                    if (actionMap == null) break;
                    Object action = actionMap.get("k");
                    Object payload = actionMap.get("v");
                    if (!(action instanceof String) || payload == null) break;
                    String actionKey = (String) action;

                    switch (actionKey) {
                        case "encrypt":
                            if (payload instanceof String) {
                                result.success(Encryptor.encrypt((String) payload));
                            }
                            break;

                        case "newPage":
                            // The check is for HashMap, not Map, so other map types from the codec
                            // are ignored; an empty or missing name sends no page.
                            if (payload instanceof HashMap) {
                                String name = ((HashMap<String, String>) payload).get("name");
                                if (!StringUtils.isEmpty(name)) {
                                    LanvoTro.sendNewPageNamed(name);
                                }
                            }
                            break;

                        case "sendEvent":
                            if (payload instanceof HashMap) {
                                HashMap<String, Object> eventMap = (HashMap<String, Object>) payload;
                                Object id = eventMap.get("id");
                                Object value = eventMap.get("v");
                                Object flags = eventMap.get("f");
                                Object json = eventMap.get("j");
                                try {
                                    // Any failed cast or JSON parse lands in the catch, which
                                    // returns without sending the event.
                                    EventCallback callbackFn = new EventCallback((Integer) flags);
                                    JSONObject jsonObj = null;
                                    if (json != null) {
                                        jsonObj = new JSONObject((String) json);
                                    }
                                    EventSender.sendEvent(
                                            (Integer) id, (String) value, jsonObj, callbackFn);
                                } catch (Exception e) {
                                    return;
                                }
                            }
                            break;

                        case "scrollMiles":
                            if (payload instanceof HashMap) {
                                Object scrollMiles =
                                        ((HashMap<String, Object>) payload).get("scrollMiles");
                                if (scrollMiles instanceof Integer) {
                                    InputTracker.recordScroll(0, (Integer) scrollMiles);
                                }
                            }
                            break;

                        case "charsTyped":
                            if (payload instanceof HashMap) {
                                Object charsTyped =
                                        ((HashMap<String, Object>) payload).get("charsTyped");
                                if (charsTyped instanceof Integer) {
                                    InputTracker.recordCharsTyped((Integer) charsTyped);
                                }
                            }
                            break;

                        // Each list item is turned into an EventData and stored, with the running
                        // check repeated per item and null items skipped.
                        case "replay":
                            if (payload instanceof List) {
                                for (HashMap<String, Object> replayItem :
                                        (List<HashMap<String, Object>>) payload) {
                                    if (core.isRunning() && replayItem != null) {
                                        EventData eventData = new EventData(replayItem);
                                        core.getEventStore().addEvent(eventData);
                                    }
                                }
                            }
                            break;

                        case "image":
                            if (payload instanceof String) {
                                String imageId = (String) payload;
                                if (!StringUtils.isEmpty(imageId)) {
                                    ResourceCache.getInstance().addImage(imageId);
                                }
                            }
                            break;

                        case "font":
                            if (payload instanceof String) {
                                String fontId = (String) payload;
                                if (!StringUtils.isEmpty(fontId)) {
                                    ResourceCache.getInstance().addFont(fontId);
                                }
                            }
                            break;

                        // Stored as an out-of-band event under the String key, and only while the
                        // core is running and the value is a HashMap.
                        case "oobArray":
                            if (payload instanceof HashMap) {
                                HashMap<String, Object> oobMap =
                                        (HashMap<String, Object>) payload;
                                Object oobKey = oobMap.get("k");
                                Object oobValue = oobMap.get("v");
                                if (core.isRunning()
                                        && oobKey instanceof String
                                        && oobValue instanceof HashMap) {
                                    EventData eventData = new EventData(
                                            (HashMap<String, Object>) oobValue);
                                    core.getEventStore().addOutOfBandEvent((String) oobKey, eventData);
                                }
                            }
                            break;

                        // Only "resume", "pause" and "stop" act; any other status string, or a
                        // missing one, is ignored.
                        case "sdk_status":
                            if (payload instanceof HashMap) {
                                String status = (String) ((HashMap<String, Object>) payload).get("status");
                                if (status != null) {
                                    switch (status) {
                                        case "resume":
                                            LanvoTro.resume();
                                            break;
                                        case "pause":
                                            LanvoTro.pause();
                                            break;
                                        case "stop":
                                            LanvoTro.stop();
                                            break;
                                    }
                                }
                            }
                            break;

                        // Takes the same path as a restart detected in initialize: configuration
                        // is resent and the page and cookies are pushed again.
                        case "hot-restart":
                            resumeTracking();
                            break;
                    }
                    break;

                default:
                    break;
            }
        } catch (Throwable t) {
            // intentionally swallowed
        }
    }

    /**
     * Wraps one plugin through a weak reference and two reflective methods. pluginReady stays true
     * once the plugin reports it is initialized, configSent limits configuration and cache pushes
     * to once per reset, and resumed is set by attachView and cleared by sendInitialState.
     */
    public static final class FlutterPluginBridge {
        private final WeakReference<FlutterPlugin> pluginRef;
        private final QuantumCore sessionCore;
        private Method triggerMethod;
        private Method initializedCheck;
        boolean pluginReady;
        private boolean configSent;
        private boolean resumed;

        /**
         * If either lookup fails, the methods stay null, the error code is logged and passed to
         * the critical error listener if one is set; an exception from that listener ends the
         * constructor quietly.
         */
        public FlutterPluginBridge(QuantumCore core, FlutterPlugin plugin) {
            this.pluginRef = new WeakReference<>(plugin);
            this.sessionCore = core;
            try {
                // The plugin lives in a separate artifact, so its methods are looked up reflectively
                Class<?> pluginClass = plugin.getClass();
                this.triggerMethod = pluginClass.getDeclaredMethod(
                        TRIGGER_DART_METHOD, String.class, Object.class, MethodChannel.Result.class);
                this.initializedCheck = pluginClass.getDeclaredMethod(INITIALIZED_CHECK_METHOD);
            } catch (Throwable e) {
                String message = "Error Code: "
                        + ErrorCode.FLUTTER_SERVICE_EXCEPTION.code;
                StringUtils.logError(message);
                CriticalErrorListener listener = QuantumCore.getInstance().getCriticalErrorListener();
                if (listener != null) {
                    try {
                        listener.onError(message);
                    } catch (Exception e2) {
                        return;
                    }
                }
            }
        }

        /**
         * Dart receives a two-item list in the order session id, then user id.
         */
        public static void sendSessionCookies(FlutterPluginBridge bridge,
                                              String sid, String uid) {
            ArrayList<String> cookies = new ArrayList<>();
            cookies.add(sid);
            cookies.add(uid);
            bridge.invokeDart("provideSessionCookies", cookies, null);
        }

        /**
         * Clears resumed first, so one attach yields one send; it asks the plugin's isInitialized
         * until that returns true, and returns early while the plugin is not ready or has been
         * collected.
         */
        public final void sendInitialState(FlutterView flutterView)
                throws IllegalAccessException, InvocationTargetException {
            resumed = false;

            FlutterPlugin plugin = pluginRef.get();
            if (plugin != null && !pluginReady) {
                Object initialized = initializedCheck.invoke(plugin);
                pluginReady = initialized instanceof Boolean && (Boolean) initialized;
            }

            if (!pluginReady) return;
            if (pluginRef.get() == null || triggerMethod == null || initializedCheck == null) return;

            try {
                if (!configSent) {
                    // Marked before the sends, so a failure partway still counts as sent until
                    // clearConfigSent resets it.
                    configSent = true;
                    if (sessionCore.hasConfiguration()) {
                        invokeDart("provideConfiguration",
                                sessionCore.getConfiguration().toString(), null);
                    }
                    JSONObject imageCache = ResourceCache.getInstance().getImageCache();
                    // Null or empty caches are not sent.
                    if (imageCache != null && imageCache.length() > 0) {
                        invokeDart("provideImageCache", imageCache.toString(), null);
                    }
                    JSONObject fontCache = ResourceCache.getInstance().getFontCache();
                    if (fontCache != null && fontCache.length() > 0) {
                        invokeDart("provideFontCache", fontCache.toString(), null);
                    }
                }

                // Requested on every call once the plugin is ready; the success callback ignores
                // replies that are not non-empty strings, and errors are ignored.
                invokeDart("getHtmlForPage", null, new MethodChannel.Result() {
                    @Override
                    public void success(Object response) {
                        if (!(response instanceof String)) return;
                        if (((String) response).isEmpty()) return;
                        flutterView.getChildAt(0);
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                    }

                    @Override
                    public void notImplemented() {
                        return;
                    }
                });
            } catch (Throwable t) {
                // intentionally swallowed
            }
        }

        /**
         * Every reflective failure is swallowed, including a null method or a collected plugin, so
         * callers get no sign that the call did not reach Dart.
         */
        private void invokeDart(String methodName, Object payload,
                                MethodChannel.Result callback) {
            try {
                triggerMethod.invoke(pluginRef.get(), methodName, payload, callback);
            } catch (Throwable t) {
                // intentionally swallowed
            }
        }

        /**
         * Returns the assigned value, so the result is always true.
         */
        public static boolean markResumed(FlutterPluginBridge bridge) {
            return bridge.resumed = true;
        }

        public static boolean isResumed(FlutterPluginBridge bridge) {
            return bridge.resumed;
        }

        public static WeakReference getPluginRef(FlutterPluginBridge bridge) {
            return bridge.pluginRef;
        }

        /**
         * Returns the assigned value, so the result is always false.
         */
        public static boolean clearConfigSent(FlutterPluginBridge bridge) {
            return bridge.configSent = false;
        }
    }
}
