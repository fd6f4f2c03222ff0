/*
 * Acts as a single two-argument function whose branch is fixed by kind. Most branches are Koin
 * definition bodies that take a Scope as p1 and build a client or repository from it. The other
 * branches drive video players, save list scroll state, publish events or format prices. Client
 * branches hand a header source (ClientHeaderProvider, ScopeHeaderProvider or
 * StaticHeaderProvider) to scope.get inside a parameter wrapper, so the provider object itself is
 * passed on rather than a fixed map. Kinds with no branch here fall through to FormatLambda with
 * the same two arguments.
 */
package app.di2

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.analytics.AnalyticsService
import app.auth.SfccAuthRepository
import app.bag.BagRepository
import app.build.BuildFlavor
import app.cache.ProductCache
import app.catalog.CatalogApi
import app.checkout.DeviceRegistry
import app.content.model.VideoModule
import app.events.EventData
import app.features.FeatureFlags
import app.flow2.FlowBus
import app.network.BffClient
import app.network.RestClient
import app.payment.PaymentProvider
import app.pdp.PdpRepositoryImpl
import app.pdp.remote.PdpApi
import app.product.ProductRepository
import app.query.ProductQuery
import app.reporting.EventReporter
import app.request.BffRequestFactory
import app.serialization.JsonParser
import app.session3.AuthSessionStore
import app.settings.AppSettings
import app.sfcc.SfccAuthApi
import app.shop.ShopRepository
import app.shop.remote.ShopApi
import app.storage.LocalStore
import app.tracking.EventTracker
import app.ui3.PlayerManager
import app.ui3.RequestExecutor
import app.ui3.VideoState
import com.adobe.marketing.mobile.StaticHeaderProvider
import com.dorsazo.bbw.ui.nativeCommerce.components.ActionLambda
import format.FormatLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Тела определений Koin, обработчики видео и форматтеры строк; вариант выбирается по kind
class ServiceDefinitions2(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the kind 16 variant, the branch that publishes an event by name.
     */
    constructor(reporter: EventReporter) : this(16)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Each branch casts p1 and p2 to the types it expects, so wrong argument types for a kind
        // throw ClassCastException. Branches written with return exit directly; the rest yield
        // their when value, often Unit.
        return when (kind) {
            // Kind 19 builds an ExoPlayer in place when the module has none yet, then makes that
            // module current whether it was new or not.
            19 -> {
                val manager = p1 as PlayerManager
                val module = p2 as VideoModule
                val moduleId = module.id
                val videoPath = module.videoRelativePath

                if (manager.findItem(moduleId) == null) {
                    // Новый плеер: без автозапуска, с повтором всего списка
                    val playing = mutableStateOf(false)
                    val player = ExoPlayer.Builder(manager.context).build()
                    player.playWhenReady = false
                    player.repeatMode = Player.REPEAT_MODE_ALL
                    // The relative path is parsed as a URI unchanged, unlike kind 18, which adds a
                    // host and escapes spaces.
                    player.setMediaItem(MediaItem.fromUri(Uri.parse(videoPath)))
                    player.prepare()
                    // The playing flag starts false to match playWhenReady. Adding the item to
                    // manager.items lets the next call for the same id find it and skip creation.
                    val item = VideoState(moduleId, playing, player)
                    manager.items.add(item)
                    // registerListener runs on a Dispatchers.Default coroutine, so it may finish
                    // after the setCurrentId call below.
                    val executor = CoroutineScope(Dispatchers.Default)
                    executor.launch { item.registerListener() }
                }

                manager.setCurrentId(moduleId)
                Unit
            }
            // Kind 17 leaves player creation and source loading to the manager, with loading on
            // the main dispatcher; setCurrentId is called here only for an item that already
            // exists.
            17 -> {
                val manager = p1 as PlayerManager
                val module = p2 as VideoModule
                val moduleId = module.id

                if (manager.findItem(moduleId) == null) {
                    val item = manager.createPlayer(moduleId)
                    val executor = CoroutineScope(Dispatchers.Main)
                    executor.launch { manager.loadSourceAndPrepare(item, moduleId) }
                } else {
                    manager.setCurrentId(moduleId)
                }
                Unit
            }
            18 -> {
                val manager = p1 as PlayerManager
                val module = p2 as VideoModule
                val rawPath = module.videoRelativePath
                val finalPath =
                    "https://images.example/$rawPath".replace(" ", "%20")
                val moduleId = module.id

                if (manager.findItem(moduleId) == null) {
                    val item = manager.createPlayer(moduleId)
                    val executor = CoroutineScope(Dispatchers.Main)
                    // run makes manager the receiver for the prepareSourceMedia call on the new
                    // item.
                    executor.launch { manager.run { item.prepareSourceMedia(finalPath) } }
                } else {
                    manager.setCurrentId(moduleId)
                }
                Unit
            }
            13 -> {
                val scope = p1 as Scope
                // Builds a ProductCache from the scope's AuthSessionStore.
                return ProductCache(scope.get<AuthSessionStore>())
            }

            12 -> {
                val scope = p1 as Scope
                scope.get<AnalyticsService>()
                // ScopeHeaderProvider kind 3 and the JsonParser are wrapped as ActionLambda kind
                // 6, which becomes the definition parameters of the BffClient lookup.
                val headers = ScopeHeaderProvider(scope, 3)
                return scope.get<BffClient>(parameters = ActionLambda(6, headers, scope.get<JsonParser>()))
            }

            4 -> {
                val scope = p1 as Scope
                // Kind 4 gives its header source no scope, only the fixed kind 5.
                return scope.get<RestClient>(parameters = ParametersProvider(StaticHeaderProvider(5), 4))
            }

            21 -> {
                val listSaver = p1 as SaverScope
                val liststate = p2 as MutableState<LazyListState>
                // Destructuring a MutableState reads its value, so state is the current
                // LazyListState.
                val (state) = liststate
                // Saves the scroll position as two ints in a fixed order, for example [12, 40] for
                // item 12 scrolled 40 px; a restore must read them in the same order.
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }

            1 -> {
                val scope = p1 as Scope
                // The BFF-named BffClient is resolved twice, once for the request factory and once
                // for CatalogApi. Whether both are the same instance depends on how that
                // definition is registered.
                val bffClient = scope.get<BffClient>(named(BffEndpoint.BFF))
                val localStore = scope.get<LocalStore>()
                val requestFactory = BffRequestFactory(17, bffClient, localStore)
                val catalogApi = CatalogApi(scope.get<BffClient>(named(BffEndpoint.BFF)))
                val eventTracker = scope.get<EventTracker>()
                val productCache = scope.get<ProductCache>()
                val flowBus = scope.get<FlowBus>()
                val featureFlags = scope.get<FeatureFlags>()
                return BagRepository(requestFactory, catalogApi, productCache, eventTracker, flowBus, featureFlags)
            }

            15 -> {
                val scope = p1 as Scope
                return ShopRepository(
                    ShopApi(scope.get<RestClient>(named(RestEndpoint.MGT))),
                    scope.get<RequestExecutor>(),
                )
            }

            16 -> {
                val name = p1 as String
                val value = p2 as Map<String, *>
                // Kind 16 has no Scope argument, so FlowBus comes from the global Koin context.
                // Koin must be started before this call, or GlobalContext.get() throws.
                val flowBus = GlobalContext.get().get<FlowBus>()
                flowBus.publish(EventData(name, value))
                Unit
            }

            6 -> {
                val scope = p1 as Scope
                val environment = scope.get<BuildFlavor>()
                // Kind 6 pairs ClientHeaderProvider kind 1 (guest token) with ParametersProvider
                // kind 0.
                val headers = ClientHeaderProvider(scope, environment, 1)
                return scope.get<RestClient>(parameters = ParametersProvider(headers, 0))
            }

            3 -> {
                val scope = p1 as Scope
                return SfccAuthRepository(
                    SfccAuthApi(scope.get<RestClient>(named(RestEndpoint.SFCC))),
                    scope.get<DeviceRegistry>(),
                    scope.get<PaymentProvider>(),
                    scope.get<AuthSessionStore>(),
                )
            }

            14 -> {
                val scope = p1 as Scope
                return PdpRepositoryImpl(
                    PdpApi(scope.get<RestClient>(named(RestEndpoint.MGT))),
                    scope.get<RequestExecutor>(),
                )
            }

            2 -> {
                val scope = p1 as Scope
                return scope.get<RestClient>(parameters = ParametersProvider(ScopeHeaderProvider(scope, 2), 3))
            }

            10 -> {
                val scope = p1 as Scope
                val headers = StaticHeaderProvider(6)
                return scope.get<BffClient>(parameters = ActionLambda(7, headers, scope.get<JsonParser>()))
            }

            11 -> {
                val scope = p1 as Scope
                val jsonParser = scope.get<JsonParser>()
                scope.get<AnalyticsService>()
                val headers = ScopeHeaderProvider(scope, 0)
                return scope.get<BffClient>(parameters = ActionLambda(4, headers, jsonParser))
            }

            20 -> {
                val ft = p1 as String
                val price = p2 as Double
                // String.format uses the default locale, so the decimal separator follows the
                // device; for example, "%.2f" with 3.5 gives "3.50" in an English locale.
                String.format(ft, price)
            }

            5 -> {
                val scope = p1 as Scope
                val environment = scope.get<BuildFlavor>()
                val headers = ClientHeaderProvider(scope, environment, 0)
                // Kinds 5 and 7 wrap their headers with a JsonParser in ActionLambda instead of
                // ParametersProvider. Kind 5 gets the sfcc token headers, and kind 7 the bond
                // access token headers.
                return scope.get<RestClient>(parameters = ActionLambda(3, headers, scope.get<JsonParser>()))
            }

            8 -> {
                val scope = p1 as Scope
                val environment = scope.get<BuildFlavor>()
                // ClientHeaderProvider kind 2 adds no Authorization, so this client sends only
                // deviceId and, on QA or proof builds, dw-env.
                val headers = ClientHeaderProvider(scope, environment, 2)
                return scope.get<RestClient>(parameters = ParametersProvider(headers, 1))
            }

            9 -> {
                val scope = p1 as Scope
                val jsonParser = scope.get<JsonParser>()
                val headers = ScopeHeaderProvider(scope, 4)
                // Kind 9 sends ScopeHeaderProvider kind 4 headers through ActionLambda kind 9 with
                // the scope's JsonParser.
                return scope.get<RestClient>(parameters = ActionLambda(9, headers, jsonParser))
            }

            7 -> {
                val scope = p1 as Scope
                val environment = scope.get<BuildFlavor>()
                val headers = ClientHeaderProvider(scope, environment, 3)
                return scope.get<RestClient>(parameters = ActionLambda(8, headers, scope.get<JsonParser>()))
            }

            0 -> {
                val scope = p1 as Scope
                return ProductRepository(
                    ProductQuery(scope.get<BffClient>(named(BffEndpoint.BFF)), 7),
                    scope.get<RequestExecutor>(),
                    scope.get<AppSettings>(),
                    scope.get<AuthSessionStore>(),
                )
            }

            else -> FormatLambda(kind).invoke(p1, p2)
        }
    }
}
