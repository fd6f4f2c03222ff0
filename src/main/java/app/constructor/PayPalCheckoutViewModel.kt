/*
 * Runs a PayPal web checkout from the activity: startCheckout launches a coroutine on the
 * activity's lifecycle scope, runBrowserSwitch opens the checkout and turns the launch outcome
 * into a CheckoutSuccess or CheckoutFailure, and every outcome is emitted on results.
 * ConfirmationFlow is built over the intents and results flows with processConfirmation as its
 * step. The PayPal components and the scope are created lazily from activity, so activity must be
 * assigned before startCheckout is first called.
 */
package app.constructor

import android.content.Intent
import app.api.SessionProvider
import app.base.BaseActivity
import app.basket.BasketSheetLambda
import app.media2.ClockState
import app.order.ConfirmError
import app.order.ConfirmOrderRequest
import app.order.ConfirmOrderService
import app.store.Left
import app.store.Right
import com.dorsazo.bbw.MainActivity
import paypal.checkout.CheckoutFailure
import paypal.checkout.CheckoutHandler
import paypal.checkout.CheckoutSuccess
import paypal.checkout.PayPalWebCheckoutResult
import paypal.checkout.ConfirmationFlow
import paypal.checkout.ConfirmationLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PayPalCheckoutViewModel(): CheckoutHandler, SessionProvider {

    /**
     * PayPalComponentFactory reads this when lazyService or lazyScope is first evaluated, so
     * touching either before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivity

    // Created but never used afterwards
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main);

    val orderService: Lazy<ConfirmOrderService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        sessionConfig.get<ConfirmOrderService>()
    }

    /**
     * Built with no replay or buffer, so a result emitted while nothing collects it is dropped
     * rather than queued.
     */
    val results = MutableSharedFlow<PayPalWebCheckoutResult>()

    val intents = MutableSharedFlow<Intent>()

    var firstRun = true;

    val resultFlow = ConfirmationFlow(ConfirmationLauncher(intents, results, ::processConfirmation, 2), 4)

    val lazyService = lazy(PayPalComponentFactory(this, 0))

    val lazyScope = lazy(PayPalComponentFactory(this, 1))

    override val sessionConfig: ClockState
        get() {
            return BasketSheetLambda.session()
        }

    fun startCheckout(activity: BaseActivity, request: ConfirmOrderRequest, fundingSource: String) {

        (lazyScope.value as CoroutineScope).launch {
            try {
                runBrowserSwitch(activity, request, fundingSource, "")
            } catch(e: Exception) {
                results.emit(CheckoutFailure(null))
            }
        }
    }

    suspend fun runBrowserSwitch(
        context: BaseActivity,
        request: ConfirmOrderRequest,
        fundingSource: String,
        slip: String
    ) {
        val result = suspendCoroutine<PayPalWebCheckoutResult> { continuation ->
            var services = (lazyService).value as PayPalComponents

            var components = services.components;
            // valueOf throws IllegalArgumentException for a name with no matching constant;
            // startCheckout catches it.
            val whichone = FundingSource.valueOf(fundingSource)

            // Opens the PayPal checkout page through a browser switch
            val launchResult = components.start(context, CheckoutRequest(slip, whichone));
            when (launchResult) {
                is AuthChallengeSuccess -> {
                    val authState = launchResult.authState
                    // A success without an auth state is reported as a failure, so successes from
                    // this path always carry one.
                    continuation.resume(if (authState != null) CheckoutSuccess(request, authState) else CheckoutFailure(null))
                }
                is AuthChallengeFailure -> {
                    continuation.resume(CheckoutFailure(null))
                }
            }
        }
        results.emit(result)
    }

    suspend fun resolveAuthToken(result: CheckoutSuccess): PayPalWebCheckoutResult {
        val request = result.request ?: return CheckoutFailure(null)

        // Right keeps the original success unchanged; Left parses the error message on the Default
        // dispatcher and returns its details as the failure.
        val response = orderService.value.confirm(request)
        return when (response) {
            is Right -> {
                result
            }
            is Left -> {
                val message = response.value.message
                val error = withContext(Dispatchers.Default) { ConfirmError.parse(message) }
                CheckoutFailure(error.details)
            }
        }
    }

    /**
     * Runs on each collection: a success is confirmed with the order service before it is emitted,
     * and any other result is emitted as is.
     */
    fun processConfirmation(result: PayPalWebCheckoutResult, intent: Intent): Flow<PayPalWebCheckoutResult> {
        return flow {
            if (result is CheckoutSuccess) {
                emit(resolveAuthToken(result))
            } else {
                emit(result)
            }
        }
    }


}
