/*
 * Sets up Datadog inside the constructor in three stages: routing three emitters to handlers on a
 * new coroutine scope, creating and registering a default SDK core, and building and registering a
 * RUM monitor. The stages share state only through global registries: the core is stored in
 * SdkRegistry under "_dd.sdk_core.default", the RUM stage looks a core up with
 * SdkRegistry.get(null), and the finished monitor is stored in RumMonitors.monitors keyed by that
 * lookup's result. Each registration first checks for an existing entry or a missing prerequisite,
 * and in that case logs a message and leaves the earlier state in place.
 */
package app.datadog

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.os.Handler
import android.os.Looper
import app.bridge.TaggedHolder
import app.config.DatadogConfig
import app.config.DatadogSite
import app.context.RumContext
import app.core.SdkCoreImpl
import app.core.SessionFeature
import app.coroutine2.CoroutineLauncher
import app.coroutine2.StateFlows
import app.diagnostics.SdkLogs
import app.flow2.ChannelHolder
import app.schedule.ContinuationRouter
import app.functions2.DispatchLambda
import app.interaction.AttributeProvider
import app.interaction.DefaultInteractionHandler
import app.logging.LogUtils
import app.messages.NamedMessage
import app.overlay.AutofillManagerHolder
import app.plugins.ConsentSource
import app.plugins.StubLogger
import app.rum.RumMessages
import app.rum.RumMonitors
import app.sdk.DatadogCore
import app.session.SessionHolder
import app.task.TaskRunnable
import app.util.GridItemPlacer
import app.util.TaskUtils
import app.writer.RumWriter
import sdkinit.RumFeature
import sdkinit.SdkInitMessage
import sdkinit.TelemetryDefaults
import telemetry.SdkMessages
import telemetry.SdkRegistry
import telemetry.TimeConstants
import com.dorsazo.bbw.BBWApplication
import com.datadog.android.rum.DdRumContentProvider
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.lansano.otpublishers.headless.Internal.Helper.ConsentCallback

/**
 * Construction changes process-wide registries, so when a first instance has completed setup, a
 * second one finds the core, the "rum" feature and the monitor already registered and only logs,
 * while its emitter collectors are still started.
 */
class DatadogSetup(application: BBWApplication) : ChannelHolder() {
    init {
        // All three collectors run on this single scope, and the scope is held only in a local, so
        // nothing in this class can cancel them later.
        val scope = CoroutineLauncher.createScope(CoroutineLauncher.createContext())
        StateFlows.collectIn(ContinuationRouter(emitterOne, this::logEvent, 6), scope)
        StateFlows.collectIn(ContinuationRouter(emitterTwo, this::trackView, 6), scope)
        StateFlows.collectIn(ContinuationRouter(emitterThree, this::logError, 6), scope)

        // Initialize Datadog SDK
        val coreConfig = DatadogSite.copyOf(
            DatadogConfig.DEFAULT,
            0,
            0,
            TimeConstants.US1,
            7934
        )
        // Combines the site config from the copy above with fixed strings, a null, a true flag and
        // an empty map; datadogConfig is used only by coreInstance.initialize below.
        val datadogConfig = DatadogConfig(
            coreConfig,
            "<DATADOG_CLIENT_TOKEN>",
            "PROD",
            "Release",
            null,
            true,
            emptyMap()
        )

        val registry = SdkRegistry.registry
        // The registry lock covers the check, creation and insertion together, so two setups from
        // this class running at once cannot both store a default core.
        synchronized(registry) {
            if (registry.instances["_dd.sdk_core.default"] != null) {
                LogUtils.log(
                    SdkLogs.logger,
                    4,
                    ConsentSource.USER,
                    SdkMessages.ALREADY_INITIALIZED,
                    null,
                    false,
                    56
                )
            } else {
                // The instance id is a hash of "null/" followed by the site key; a null hash logs
                // a message and no core is created.
                val instanceId = SdkRegistry.hasher.hash("null/" + coreConfig.site.key)
                if (instanceId == null) {
                    LogUtils.log(
                        SdkLogs.logger,
                        5,
                        ConsentSource.USER,
                        SdkMessages.MISSING_INSTANCE_ID,
                        null,
                        false,
                        56
                    )
                } else {
                    // The core is initialized and its lifecycle started before it is put in the
                    // registry, so an exception from either leaves the registry without a default
                    // entry and propagates out of the constructor.
                    val coreInstance = SdkCoreImpl(instanceId, "_dd.sdk_core.default", application)
                    coreInstance.initialize(datadogConfig)
                    coreInstance.coreFeature().lifecycle.start()
                    val instances = registry.instances
                    // An entry already under the key at this point is kept, a NamedMessage is
                    // logged, and the new, already started core is not stored.
                    if (instances.containsKey("_dd.sdk_core.default")) {
                        LogUtils.log(
                            registry.logger,
                            4,
                            ConsentSource.USER,
                            NamedMessage("_dd.sdk_core.default", 3),
                            null,
                            false,
                            56
                        )
                    } else {
                        instances.put("_dd.sdk_core.default", coreInstance)
                    }
                }
            }
        }

        // Configure Datadog RUM
        val attributeProviders = arrayOf<AttributeProvider>()
        val interactionHandler = DefaultInteractionHandler()
        // Four chained copies build the configuration from RumFeature.DEFAULT_CONFIG: the first
        // gets the empty provider collection and interactionHandler, the second the float 100
        // parsed from "100", and the third and fourth true in their first and second boolean
        // slots, with each call ending in its own integer.
        val baseConfig = TelemetryDefaults.copyOf(
            RumFeature.DEFAULT_CONFIG,
            0.0f,
            0.0f,
            GridItemPlacer.toCollection(attributeProviders),
            interactionHandler,
            false,
            false,
            268435359
        )
            .let { TelemetryDefaults.copyOf(it, "100".toFloat(), 0.0f, null, null, false, false, 268435453) }
            .let { TelemetryDefaults.copyOf(it, 0.0f, 0.0f, null, null, true, false, 268402687) }
            .let { TelemetryDefaults.copyOf(it, 0.0f, 0.0f, null, null, false, true, 268304383) }

        val configurationSampleRate = baseConfig.additionalConfig["_dd.telemetry.configuration_sample_rate"]
        // Only a Number under this key leads to a further copy with its float value, so an Integer
        // 20 becomes 20.0f; a missing key or a non-numeric value such as the string "20" leaves
        // baseConfig as the final config.
        val finalConfig = (configurationSampleRate as? Number)?.let {
            TelemetryDefaults.copyOf(baseConfig, 0.0f, it.toFloat(), null, null, false, false, 268435447)
        } ?: baseConfig

        // RUM setup goes on only if the lookup returns a DatadogCore, the application id is not
        // blank and no "rum" feature is registered yet; each failing check logs a message and
        // skips everything below it.
        val registeredCore = SdkRegistry.get(null)
        val datadogCore = registeredCore as? DatadogCore
        if (datadogCore == null) {
            // No DatadogCore is available in this branch, so the message always goes to
            // StubLogger.INSTANCE.
            val internalLogger =
                (registeredCore as? DatadogCore)?.internalLogger() ?: StubLogger.INSTANCE
            LogUtils.log(
                internalLogger,
                5,
                ConsentSource.USER,
                RumMessages.MISSING_CORE,
                null,
                false,
                56
            )
        } else if ("<DATADOG_APPLICATION_ID>".isBlank()) {
            LogUtils.log(
                datadogCore.internalLogger(),
                5,
                ConsentSource.USER,
                RumMessages.BLANK_APPLICATION_ID,
                null,
                false,
                56
            )
        } else {
            val previousRumFeature = datadogCore.getFeature("rum")
            if (previousRumFeature != null) {
                LogUtils.log(
                    datadogCore.internalLogger(),
                    4,
                    ConsentSource.USER,
                    RumMessages.FEATURE_ALREADY_REGISTERED,
                    null,
                    false,
                    56
                )
            } else {
                val rumFeature = RumFeature(datadogCore, finalConfig)
                datadogCore.registerFeature(rumFeature)
                // The feature is fetched back by its own name after registration; a null result
                // skips session configuration, but the monitor is still built and registered.
                val sessionFeature = datadogCore.getFeature(rumFeature.name) as SessionFeature?
                if (sessionFeature != null) {
                    val session = sessionFeature.session
                    val sessionEndedMetricDispatcher = SessionHolder()
                    // With session tracking on, the session is enabled with a dispatcher built
                    // from a new SessionHolder, the session and the core; with it off, the session
                    // is disabled and the core's listener is cleared to null.
                    if (finalConfig.sessionTrackingEnabled) {
                        session.enable(
                            AutofillManagerHolder(DispatchLambda(sessionEndedMetricDispatcher, session, datadogCore)),
                            ConsentCallback()
                        )
                    } else {
                        session.disable()
                        datadogCore.setListener(null)
                    }
                }

                // RumContext takes its sample rate from finalConfig, while the monitor below takes
                // rumFeature.sampleRate.
                val rumContext = RumContext(datadogCore.internalLogger(), finalConfig.sampleRate)
                val sampleRate = rumFeature.sampleRate
                val consentScopeDispatcher = rumFeature.consentScopeDispatcher
                // The handler is bound to the main looper, so anything the monitor posts through
                // it runs on the main thread.
                val callbackHandler = Handler(Looper.getMainLooper())
                val storageBackedTrackingStrategy = TaggedHolder(rumFeature.storageBackedStrategy)
                val observableTrackingStrategy = TaggedHolder(rumFeature.observableStrategy)
                // The writer gets both tracking strategies wrapped in TaggedHolder plus the same
                // rumContext that the monitor receives.
                val rumEventSource = RumWriter(datadogCore, storageBackedTrackingStrategy, observableTrackingStrategy, rumContext)
                val cpuVitalMonitor = datadogCore.contextProvider()
                val memoryVitalMonitor = rumFeature.memoryVitalMonitor
                val refreshRateMonitor = rumFeature.refreshRateMonitor
                val telemetrySamplingDispatcher = rumFeature.telemetrySamplingDispatcher
                val networkInfoMonitor = rumFeature.networkInfoEnabled
                val systemInfoMonitor = rumFeature.systemInfoEnabled
                val userInfoMonitor = rumFeature.userInfoMonitor
                // This executor is shared by the monitor and the ANR report task submitted below.
                val threadPoolExecutor = datadogCore.createExecutor("rum-pipeline")
                val rateBasedSampler = rumFeature.rateBasedSampler
                val traceSampler = rumFeature.traceSampler
                val tracingUuidGenerator = finalConfig.tracingOption
                val traceContextStorage = rumFeature.traceContextStorage
                val contextExceptionHandler = rumFeature.contextExceptionHandler
                val dateTimeProvider = rumFeature.dateTimeProvider
                val datadogRumMonitor = DatadogRumMonitor(
                    datadogCore,
                    sampleRate,
                    networkInfoMonitor,
                    systemInfoMonitor,
                    consentScopeDispatcher,
                    callbackHandler,
                    rumEventSource,
                    rumContext,
                    cpuVitalMonitor,
                    memoryVitalMonitor,
                    refreshRateMonitor,
                    telemetrySamplingDispatcher,
                    userInfoMonitor,
                    threadPoolExecutor,
                    rateBasedSampler,
                    traceSampler,
                    tracingUuidGenerator,
                    traceContextStorage,
                    contextExceptionHandler,
                    dateTimeProvider,
                )
                val context = rumFeature.appContext
                // "activity" is the service key for ActivityManager.
                val activityManager = context.getSystemService("activity") as ActivityManager
                // Reason 6 marks an exit caused by an ANR
                val firstOrNull: ApplicationExitInfo? = try {
                    // A null package, pid 0 and a maximum of 0 ask for all recorded exits of the
                    // app's own package; a RuntimeException is logged and treated as no ANR found.
                    val list = activityManager.getHistoricalProcessExitReasons(null, 0, 0)
                    list.firstOrNull { it.reason == 6 }
                } catch (e: RuntimeException) {
                    LogUtils.log(
                        datadogCore.internalLogger(),
                        5,
                        ConsentSource.MAINTAINER,
                        SdkInitMessage.EXIT_REASONS_FAILED,
                        e,
                        false,
                        48
                    )
                    null
                }

                // Only an exit recorded with reason 6 is reported, as a task on the "rum-pipeline"
                // executor submitted through TaskUtils.submitSafely.
                if (firstOrNull != null) {
                    TaskUtils.submitSafely(
                        threadPoolExecutor,
                        "Send fatal ANR",
                        datadogCore.internalLogger(),
                        TaskRunnable(17, rumFeature, firstOrNull)
                    )
                }

                // Register the RUM monitor
                RumMonitors.monitors.apply {
                    // The map is locked while it is checked and written; a monitor already stored
                    // for registeredCore stays, and the new one is not stored, although the
                    // SdkInit event below is still sent to it.
                    synchronized(this) {
                        if (containsKey(registeredCore)) {
                            LogUtils.log(
                                datadogCore.internalLogger(),
                                4,
                                ConsentSource.USER,
                                RumMessages.MONITOR_ALREADY_REGISTERED,
                                null,
                                false,
                                56
                            )
                        } else {
                            put(registeredCore, datadogRumMonitor)
                        }
                    }
                }

                // Importance 100 means the process started in the foreground
                val sdkInit = DdRumContentProvider.processImportance == 100
                // The event carries whether the process started in the foreground and is sent only
                // after the map update above.
                datadogRumMonitor.handleEvent(RumRawEvent.SdkInit(sdkInit))
            }
        }
    }
}
