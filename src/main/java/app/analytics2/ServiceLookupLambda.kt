/*
 * Resolves one dependency per call from the root scope of the Koin container that ContentHelpers
 * exposes. The type is picked by an integer kind fixed at construction. LazyKoinHolder wraps these
 * lookups in lazy delegates, so each one runs there only once, while a direct invoke looks up
 * again every time. A few kinds return fixed message strings instead of a service.
 */
package app.analytics2

import app.api.SessionProvider
import app.build.BuildFlavor
import app.flow2.FlowService
import app.paypal3.PaypalService
import app.color.ThemeHolder
import app.di2.ServiceModule
import app.session3.AuthSessionStore
import app.settings.GlobalSettingsLoader
import app.store2.MemberLoyaltyStore
import app.util.ContentHelpers
import checkout.CheckoutClient
import config.ConfigRepository
import app.content.ImageFile
import content.LoadingState
import kotlin.jvm.internal.Lambda
import locator.ServiceLocator
import tracking.EventTracker

class ServiceLookupLambda : Lambda<Any?>, Function0<Any?> {
    private val kind: Int

    constructor(kind: Int) : super(0) {
        this.kind = kind
    }

    /**
     * The arity is handed to Lambda as given, while invoke still takes no arguments.
     */
    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    /**
     * LazyKoinHolder passes itself here, but only kind is kept, so the result depends on kind
     * alone.
     */
    constructor(component: SessionProvider, kind: Int) : super(0) {
        this.kind = kind
    }

    /**
     * Each service branch casts the registry to ServiceLocator, which throws ClassCastException
     * for any other registry type, and then queries its root scope with both extra arguments null.
     * Several kinds share a type: FlowService for 1, 3, 11 and 15, ThemeHolder for 7 to 9,
     * EventTracker for 12, 14 and 17, and ConfigRepository for 10 and 16.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(MemberLoyaltyStore::class, null, null)
            1 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(FlowService::class, null, null)
            2 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(CheckoutClient::class, null, null)
            3 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(FlowService::class, null, null)
            // Kinds 4, 5 and 21 return a message string, not a service, so a caller that casts
            // their result to a service type fails.
            4 -> "Setting not found animator_duration_scale"
            5 -> "Problem retrieving system value for screen_brightness"
            6 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(PaypalService::class, null, null)
            7 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(ThemeHolder::class, null, null)
            8 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(ThemeHolder::class, null, null)
            9 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(ThemeHolder::class, null, null)
            10 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(ConfigRepository::class, null, null)
            11 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(FlowService::class, null, null)
            12 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(EventTracker::class, null, null)
            13 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(ServiceModule::class, null, null)
            14 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(EventTracker::class, null, null)
            15 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(FlowService::class, null, null)
            16 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(ConfigRepository::class, null, null)
            17 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(EventTracker::class, null, null)
            18 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(AuthSessionStore::class, null, null)
            19 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(GlobalSettingsLoader::class, null, null)
            20 -> (ContentHelpers.getKoin().registry as ServiceLocator).rootScope.get(BuildFlavor::class, null, null)
            // Any kind above 21 or below 0 reaches the else branch after this one and gets the
            // LoadingState message.
            21 -> "Failed to parse ${ImageFile::class.simpleName} from hash_identifier"
            else -> "Failed to parse ${LoadingState::class.simpleName} from hash_algorithm"
        }
}
