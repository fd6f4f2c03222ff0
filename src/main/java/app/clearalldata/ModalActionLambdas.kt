/*
 * Bundles many unrelated one-argument callbacks into one function class, where the constructor
 * index picks which branch invoke runs on its untyped argument. Each branch casts the argument to
 * the type it expects, so a caller must pair every index with the matching argument type or the
 * cast throws. Some branches return derived values such as labels, copied state or flags. Others
 * change what they are given, such as an OkHttp builder, an HTTP client plugin builder or a
 * dependency module, and return Unit. Plugin branches read their config once, at install time, and
 * pass those values to handlers registered on hooks.
 */
package app.clearalldata

import account.AccountUseCase
import analytics.AnalyticsTracker
import auth.AuthRepository
import bag.BagUseCase
import clearscreen.ScreenActions
import clearscreen.ScreenState
import client.ClientConfig
import client.ClientInterceptors
import client.ClientSuspendBlocks
import clientplugins.AcceptCharsetHandler
import clientplugins.CharsetComparator
import clientplugins.ClientHooks
import clientplugins.ExceptionHandling
import clientplugins.ExpectSuccessHandler
import clientplugins.PlainTextConfig
import clientplugins.RequestHandler
import clientplugins.ResponseCharsetHandler
import clientplugins.ResponseHandler
import clientplugins.ResponseValidation
import clientplugins.ResponseValidatorConfig
import clientplugins.RetryConfig
import clientplugins.RetryHandler
import app.content2.TimeoutConfig
import clientplugins.TimeoutHandler
import com.squareup.picasso.DefinitionSupport
import common.AppClock
import common.AppDispatchers
import common.AppLogger
import common.Consumable
import context.ComponentContext
import coroutines.ComponentScope
import di.AppDefinitions
import di.AppScope
import didefinition.DefinitionKind
import didefinition.InstanceDefinition
import diinstance.FactoryInstanceHolder
import dimodule.DefinitionModule
import diqualifier.QualifierSupport
import discope.ScopeRegistry
import launch.LaunchUseCase
import navigation.OverlayConfig
import network.NetworkMonitor
import okhttp3.OkHttpClient
import pipeline.ResponsePhases
import pluginapi.PluginBuilder
import pluginapi.PluginHooks
import remoteconfig.RemoteConfig
import root.DefaultRootComponent
import roothost.RootComponentHolder
import session.SessionManager
import settings.SettingsRepository
import shared.SharedDefinitions
import stack.StackState
import store.StoreDetailsUseCase
import store.StoreLocatorUseCase
import toggle.ToggleState
import app.strings.StringCatalog
import kotlin.math.roundToInt

/**
 * Small callbacks of the app, its HTTP client setup and its dependency module, chosen by [index].
 */
class ModalActionLambdas(
    private val index: Int,
) : (Any?) -> Any? {

    /**
     * This constructor ignores the config it receives and always selects branch 16, the response
     * validator setup.
     */
    constructor(config: ClientConfig) : this(16)

    /**
     * A negative index or one above 28 falls through to the last branch, which expects a
     * ScreenState.
     */
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> ClearAllDataDismissed
        // Wraps a new root component built on the given context, passing null as its second
        // argument.
        1 -> RootComponentHolder(DefaultRootComponent(arg as ComponentContext, null))
        // distinct keeps only the first copy of each equal item and preserves order, so a stack of
        // [A, B, A] becomes [A, B].
        2 -> {
            val state = arg as StackState
            state.copy(items = state.items.distinct())
        }
        3 -> (arg as StackState).copy(items = emptyList())
        4 -> {
            // The builder is changed in place and Unit is returned. Plain and SSL redirects are
            // both turned off, and connection-failure retries are turned on.
            val builder = arg as OkHttpClient.Builder
            builder.followRedirects(false)
            builder.followSslRedirects(false)
            builder.retryOnConnectionFailure(true)
            Unit
        }
        5 -> Unit
        // Uses the uppercased header label. It is cased by the default locale rules of
        // String.uppercase.
        6 -> (arg as StringCatalog).headerLabel.uppercase()
        // Returns a new state with the flag flipped, so applying it twice gives back the original
        // value.
        7 -> ToggleState(!(arg as ToggleState).enabled)
        8 -> (arg as StringCatalog).screenTitle
        // This is true for null and for any value that is not an OverlayConfig.
        9 -> arg !is OverlayConfig
        10 -> Unit
        11 -> (arg as StringCatalog).confirmLabel
        12 -> (arg as StringCatalog).cancelLabel
        13 -> (arg as StringCatalog).dismissLabel
        14 -> (arg as StringCatalog).doneLabel
        // Registers one handler on the request hook and one on the response hook of the plugin
        // being built.
        15 -> {
            val builder = arg as PluginBuilder<*>
            builder.on(ClientHooks.requestHook, RequestHandler(3, null))
            builder.on(ClientHooks.responseHook, ResponseHandler(2, null))
            Unit
        }
        // Turns off expect-success and appends one validator. Branch 18 reads exactly these two
        // fields when it installs its handlers.
        16 -> {
            val config = arg as ResponseValidatorConfig
            config.expectSuccess = false
            config.responseValidators.add(ResponseValidation(2, null))
            Unit
        }
        17 -> {
            // Adds an interceptor to the client's receive pipeline at the receive phase, rather
            // than using a plugin hook.
            val builder = arg as PluginBuilder<*>
            builder.client.receivePipeline.intercept(ResponsePhases.receive, ClientInterceptors(3, null, 3))
            Unit
        }
        18 -> {
            // The type argument is not checked at runtime, so pluginConfig must really be a
            // ResponseValidatorConfig. toList copies the validator and handler lists, so changes
            // made to the config after install do not reach the registered handlers.
            val builder = arg as PluginBuilder<ResponseValidatorConfig>
            val config = builder.pluginConfig
            val validators = config.responseValidators.toList()
            val handlers = config.exceptionHandlers.toList()
            val expectSuccess = config.expectSuccess
            builder.on(PluginHooks.requestHook, ExpectSuccessHandler(expectSuccess, null))
            builder.on(PluginHooks.sendHook, ClientSuspendBlocks(validators, null, 4))
            // The same handler list is installed twice, on the response body hook with mode 0 and
            // on the exception hook with mode 1.
            builder.on(ClientHooks.responseBodyHook, ExceptionHandling(handlers, null, 0))
            builder.on(ClientHooks.exceptionHook, ExceptionHandling(handlers, null, 1))
            Unit
        }
        19 -> {
            val builder = arg as PluginBuilder<PlainTextConfig>
            val config = builder.pluginConfig
            // Charsets with an explicit quality are sorted by one comparator. Charsets without one
            // are taken from config.charsets and sorted by another. A charset listed in both
            // places appears only in the quality group.
            val withQuality = config.charsetQuality.toList().sortedWith(CharsetComparator(1))
            val withoutQuality = config.charsets
                .filter { !config.charsetQuality.containsKey(it) }
                .sortedWith(CharsetComparator(0))
            val header = StringBuilder()
            // Entries are joined with commas. The comma is added only when something has already
            // been written, so the header never starts with one.
            for (charset in withoutQuality) {
                if (header.isNotEmpty()) {
                    header.append(",")
                }
                header.append(charset.name())
            }
            for ((charset, quality) in withQuality) {
                if (header.isNotEmpty()) {
                    header.append(",")
                }
                // A quality outside 0 to 1 throws IllegalStateException before any hook is
                // registered. Qualities are then rounded to two decimals, so 0.456 becomes 45.6,
                // rounds to 46 and is written as 0.46.
                check(quality.toDouble() in 0.0..1.0)
                val rounded = (100 * quality).roundToInt() / 100.0
                header.append(charset.name() + ";q=" + rounded)
            }
            val fallback = config.responseCharsetFallback
            // Example: charsets [UTF-8, ISO-8859-1] with quality {ISO-8859-1 to 0.5} give
            // "UTF-8,ISO-8859-1;q=0.5". With no charsets at all, the header is just the fallback
            // charset's name.
            if (header.isEmpty()) {
                header.append(fallback.name())
            }
            val acceptCharset = header.toString()
            // The charset for requests is the first one without a quality, then the first one with
            // a quality, and UTF-8 if both groups are empty.
            val requestCharset = withoutQuality.firstOrNull()
                ?: withQuality.firstOrNull()?.first
                ?: Charsets.UTF_8
            builder.on(ClientHooks.headersHook, AcceptCharsetHandler(acceptCharset, requestCharset, null))
            builder.on(PluginHooks.requestBodyHook, ResponseCharsetHandler(fallback, null))
            Unit
        }
        20 -> {
            val builder = arg as PluginBuilder<*>
            // Registers a send-hook block that receives the builder itself, with mode 5.
            builder.on(PluginHooks.sendHook, ClientSuspendBlocks(builder, null, 5))
            Unit
        }
        21 -> {
            val builder = arg as PluginBuilder<*>
            // The same kind of block, with mode 6, goes on the receive hook instead.
            builder.on(ClientHooks.receiveHook, ClientSuspendBlocks(builder, null, 6))
            Unit
        }
        22 -> {
            // Every retry setting is read from the config once, here, and passed to a single
            // handler on the send hook. The builder is passed too, along with the delay function.
            val builder = arg as PluginBuilder<RetryConfig>
            val config = builder.pluginConfig
            val shouldRetry = config.shouldRetry
            val shouldRetryOnException = config.shouldRetryOnException
            val delayMillis = config.delayMillis
            val delayFunction = config.delayFunction
            val maxRetries = config.maxRetries
            val modifyRequest = config.modifyRequest
            builder.on(
                PluginHooks.sendHook,
                RetryHandler(
                    shouldRetry,
                    shouldRetryOnException,
                    maxRetries,
                    delayMillis,
                    modifyRequest,
                    builder,
                    delayFunction,
                    null,
                ),
            )
            Unit
        }
        23 -> {
            // The request, connect and socket timeouts are read at install time and given to one
            // handler on the send hook.
            val builder = arg as PluginBuilder<TimeoutConfig>
            val config = builder.pluginConfig
            builder.on(
                PluginHooks.sendHook,
                TimeoutHandler(
                    config.requestTimeoutMillis,
                    config.connectTimeoutMillis,
                    config.socketTimeoutMillis,
                    null,
                ),
            )
            Unit
        }
        24 -> {
            // Every definition is registered under the root scope qualifier. Nine are singletons
            // and six are factories. Factories are only indexed and never added to the eager list.
            val module = arg as DefinitionModule
            val singleton = DefinitionKind.Singleton
            val rootQualifier = ScopeRegistry.rootScopeQualifier

            // Singletons are also kept for eager creation when the module is created at start.
            val settings = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, SettingsRepository::class, null, AppDefinitions(2), singleton),
                module,
            )
            // createdAtStart is read once. Each of the nine singletons registered below is added
            // to the eager list only when it is true.
            val createdAtStart = module.createdAtStart
            if (createdAtStart) {
                module.eagerInstances.add(settings)
            }
            val dispatchers = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, AppDispatchers::class, null, AppDefinitions(8), singleton),
                module,
            )
            if (createdAtStart) {
                module.eagerInstances.add(dispatchers)
            }
            val clock = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, AppClock::class, null, AppDefinitions(9), singleton),
                module,
            )
            if (createdAtStart) {
                module.eagerInstances.add(clock)
            }
            val analytics = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, AnalyticsTracker::class, null, AppDefinitions(10), singleton),
                module,
            )
            if (createdAtStart) {
                module.eagerInstances.add(analytics)
            }
            val remoteConfig = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, RemoteConfig::class, null, SharedDefinitions(26), singleton),
                module,
            )
            if (createdAtStart) {
                module.eagerInstances.add(remoteConfig)
            }
            val networkMonitor = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, NetworkMonitor::class, null, SharedDefinitions(27), singleton),
                module,
            )
            if (createdAtStart) {
                module.eagerInstances.add(networkMonitor)
            }
            val logger = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, AppLogger::class, null, SharedDefinitions(28), singleton),
                module,
            )
            if (createdAtStart) {
                module.eagerInstances.add(logger)
            }

            // Only the ComponentScope factory carries a qualifier, built from the COMPONENT enum
            // value. Every other definition here has a null qualifier.
            val componentQualifier = QualifierSupport.ofEnum(AppScope.COMPONENT)
            val factory = DefinitionKind.Factory
            module.indexFactory(
                FactoryInstanceHolder(
                    InstanceDefinition(rootQualifier, ComponentScope::class, componentQualifier, SharedDefinitions(29), factory),
                ),
            )

            val session = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, SessionManager::class, null, AppDefinitions(0), singleton),
                module,
            )
            if (createdAtStart) {
                module.eagerInstances.add(session)
            }
            val auth = DefinitionSupport.registerSingle(
                InstanceDefinition(rootQualifier, AuthRepository::class, null, AppDefinitions(1), singleton),
                module,
            )
            if (createdAtStart) {
                module.eagerInstances.add(auth)
            }

            // The five use cases are factories, so each lookup gets a new instance built by its
            // AppDefinitions block.
            module.indexFactory(
                FactoryInstanceHolder(
                    InstanceDefinition(rootQualifier, LaunchUseCase::class, null, AppDefinitions(3), factory),
                ),
            )
            module.indexFactory(
                FactoryInstanceHolder(
                    InstanceDefinition(rootQualifier, AccountUseCase::class, null, AppDefinitions(4), factory),
                ),
            )
            module.indexFactory(
                FactoryInstanceHolder(
                    InstanceDefinition(rootQualifier, BagUseCase::class, null, AppDefinitions(5), factory),
                ),
            )
            module.indexFactory(
                FactoryInstanceHolder(
                    InstanceDefinition(rootQualifier, StoreLocatorUseCase::class, null, AppDefinitions(6), factory),
                ),
            )
            module.indexFactory(
                FactoryInstanceHolder(
                    InstanceDefinition(rootQualifier, StoreDetailsUseCase::class, null, AppDefinitions(7), factory),
                ),
            )
            Unit
        }
        // Branches 5, 10 and 25 do nothing and return Unit.
        25 -> Unit
        26 -> (arg as StringCatalog).backLabel
        // Both this branch and the next hide the dialog and set a new one-time pending action,
        // using ScreenActions 2 here and 1 below.
        27 -> (arg as ScreenState).copy(
            isDialogVisible = false,
            pendingAction = Consumable(ScreenActions(2)),
        )
        // The fallback branch after this one also hides the dialog, but it leaves any existing
        // pending action as it was.
        28 -> (arg as ScreenState).copy(
            isDialogVisible = false,
            pendingAction = Consumable(ScreenActions(1)),
        )
        else -> (arg as ScreenState).copy(isDialogVisible = false)
    }
}
