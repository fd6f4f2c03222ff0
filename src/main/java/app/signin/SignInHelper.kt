/*
 * Creates Play services clients chosen by an integer kind, hands out lazily created executor
 * instances, parses a DdSession from JSON and lays out two Compose screens. buildClient either
 * fills a sign-in Bundle and returns an AccountSignInClient, or casts both listeners to l_2 and
 * picks one of several service clients. Each executor accessor creates its instance under a lock
 * on the executor's class, then returns the stored field. parseDdSession rewraps lookup and
 * conversion failures as JsonParseException. The composables read colours, insets and typography
 * from ProducerHelpers and DesignSystem locals.
 */
package app.signin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.basket.AppStrings
import app.client.DefaultServiceClient
import app.config.ClientConfig
import app.configclient.ConfigServiceClient
import app.content.PrivacyLegalBody
import app.demo.PrivacyLegalComponent
import app.executor.HandlerExecutor
import app.executor.InlineExecutor
import app.executor.IoExecutor
import app.executor.MainExecutor
import app.executor.PriorityExecutor
import app.internal.Casts
import app.remote.Service380Client
import app.render.PrivacyLegalTopBar
import app.service.Service308Client
import app.signinapi.AccountSignInClient
import app.support.AppText
import app.support.IconResources
import app.support.ProducerHelpers
import app.text.DdPlan
import app.text.DdSession
import app.text.PriceItemAdapter
import app.theme.DesignSystem
import app.util.EnumOrdinals
import app.util.ValueHolder
import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.api.g_2
import com.google.android.gms.common.api.h
import com.google.android.gms.common.api.internal.l_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/**
 * kind is fixed at construction and is the only value buildClient switches on. Kinds 0, 1, 2, 3, 5
 * and 6 produce a client. Kind 4 and any other value end in an exception.
 */
class SignInHelper(val kind: Int) {

    // Builds the service client selected by kind.
    fun buildClient(
        context: Context,
        looper: Looper,
        holder: ValueHolder,
        options: Any?,
        callbacks: g_2,
        failedListener: h
    ): c_2 {
        when (kind) {
            3 -> {
                // The nullable cast lets a null session id through, and a null id just leaves the
                // sessionId key out of the bundle. A holder value of another type throws
                // ClassCastException here.
                val sessionId = holder.sessionId as Int?
                val bundle = Bundle()
                // Every sign-in option is written explicitly with a neutral value: no requested
                // account, server client id, hosted domain or log session id.
                // usePromptModeForAuthCode is the only flag set to true.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null)
                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId)
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
                // Only this branch passes callbacks and failedListener through without casting
                // them.
                return AccountSignInClient(context, looper, holder, bundle, callbacks, failedListener)
            }
            4 -> {
                // Kind 4 never returns a client. After options is handed to Casts.reject, the
                // branch throws NullPointerException.
                Casts.reject(options)
                throw NullPointerException()
            }
            else -> {
                // These casts run before the inner kind check. A caller passing listeners of
                // another type gets ClassCastException even for a kind that would otherwise hit
                // UnsupportedOperationException.
                val connectionCallbacks = callbacks as l_2
                val connectionFailedListener = failedListener as l_2
                val client: com.google.android.gms.common.internal.a_2
                when (kind) {
                    0 -> client = Service300Client(
                        context, looper, 300, holder, connectionCallbacks, connectionFailedListener
                    )
                    1 -> client = DefaultServiceClient(
                        context, looper, holder, connectionCallbacks, connectionFailedListener
                    )
                    2 -> client = Service380Client(
                        context, looper, 380, holder, connectionCallbacks, connectionFailedListener
                    )
                    // Kind 5 is the only one that reads options. A null or differently typed
                    // options value makes this cast throw.
                    5 -> client = ConfigServiceClient(
                        context, looper, holder, options as ClientConfig, connectionCallbacks, connectionFailedListener
                    )
                    // Kinds 0, 2 and 6 pass their own numeric argument (300, 380, 308).
                    // DefaultServiceClient and ConfigServiceClient take none.
                    6 -> client = Service308Client(
                        context, looper, 308, holder, connectionCallbacks, connectionFailedListener
                    )
                    else -> throw UnsupportedOperationException("buildClient must be implemented")
                }
                return client
            }
        }
    }

    companion object {

        // Double-checked lazy creation of the shared instance.
        @JvmStatic
        fun inlineExecutor(): InlineExecutor {
            // The unlocked check is the fast path once the instance exists. The second check
            // inside the lock stops two threads that both saw null from each creating an instance.
            if (InlineExecutor.instance != null) {
                return InlineExecutor.instance
            }
            synchronized(InlineExecutor::class.java) {
                if (InlineExecutor.instance == null) {
                    InlineExecutor.instance = InlineExecutor(0)
                }
            }
            return InlineExecutor.instance
        }

        /**
         * Builds a DdSession from the plan and session_precondition fields. For example, a plan
         * string equal to some DdPlan's jsonValue and no precondition key give DdSession(thatPlan,
         * 0).
         */
        @JvmStatic
        fun parseDdSession(json: JsonObject): DdSession {
            return try {
                // A missing plan key or a JSON null plan gives a null ddPlan instead of an error.
                val planElement = json.get("plan")?.takeIf { !it.isJsonNull }
                // A plan string that matches no DdPlan jsonValue makes first throw
                // NoSuchElementException, which the catches below wrap.
                val ddPlan: DdPlan? = planElement?.asString?.let { planStr ->
                    DdPlan.values().first { it.jsonValue.toString() == planStr }
                }

                // Unlike plan, this element gets no JSON-null filter. When the key is absent, the
                // elvis at the end falls back to 0.
                val preconditionElement = json.get("session_precondition")
                // The key is the first value from EnumOrdinals.of(7) whose jsonValue equals the
                // string; with no match, first throws NoSuchElementException, reported as
                // JsonParseException.
                val ddPreconditionKey: Int = preconditionElement?.asString?.let { preconditionStr ->
                    EnumOrdinals.of(7).first { value ->
                        PriceItemAdapter.jsonValue(value) == preconditionStr
                    }
                } ?: 0

                DdSession(ddPlan, ddPreconditionKey)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type DdSession", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type DdSession", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type DdSession", e)
            } catch (e: NoSuchElementException) {
                throw JsonParseException("Unable to parse json into type DdSession", e)
            }
        }

        @JvmStatic
        fun ioExecutor(): IoExecutor {
            // Same double-checked pattern as inlineExecutor, locked on IoExecutor's class,
            // creating IoExecutor with no arguments.
            if (IoExecutor.instance != null) {
                return IoExecutor.instance
            }
            synchronized(IoExecutor::class.java) {
                if (IoExecutor.instance == null) {
                    IoExecutor.instance = IoExecutor()
                }
            }
            return IoExecutor.instance
        }

        @JvmStatic
        fun priorityExecutor(): PriorityExecutor {
            // Same double-checked pattern, locked on PriorityExecutor's class.
            if (PriorityExecutor.instance != null) {
                return PriorityExecutor.instance
            }
            synchronized(PriorityExecutor::class.java) {
                if (PriorityExecutor.instance == null) {
                    PriorityExecutor.instance = PriorityExecutor()
                }
            }
            return PriorityExecutor.instance
        }

        @JvmStatic
        fun mainExecutor(): HandlerExecutor {
            // The instance is stored in MainExecutor.instance but typed as HandlerExecutor. Its
            // Handler is bound to the main looper explicitly, so the first call may come from any
            // thread.
            if (MainExecutor.instance != null) {
                return MainExecutor.instance
            }
            synchronized(MainExecutor::class.java) {
                if (MainExecutor.instance == null) {
                    MainExecutor.instance = HandlerExecutor(Handler(Looper.getMainLooper()))
                }
            }
            return MainExecutor.instance
        }

        // ---------- Composable entry points ----------
        @JvmStatic
        @Composable
        fun SignInContent(
            onBackPressed: () -> Unit,
            modifier: Modifier,
            onSignInClick: () -> Unit
        ) {
            // The background is added to the caller's modifier, so the caller's size and placement
            // constraints still apply to the column.
            Column(
                modifier = modifier.background(
                    DesignSystem.ammpColorValue(ProducerHelpers.currentLocalLocale().background)
                )
            ) {
                // The top padding comes from topInset in currentLocalDensity. The icon and the
                // label are both aligned inside this full-width Box, so they overlap the same area
                // rather than being laid out one after the other.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ProducerHelpers.currentLocalDensity().topInset)
                ) {
                    // back icon
                    Icon(
                        painter = IconResources.painter(2131230852),
                        contentDescription = AppStrings.current().back(),
                        modifier = Modifier
                            .padding(start = ProducerHelpers.currentLocalDensity().startInset)
                            .align(Alignment.CenterStart)
                            .composed { clickable(onClick = onBackPressed) }
                    )

                    Spacer(modifier)

                    // sign-in action
                    AppText.Label(
                        AppStrings.current().signIn(),
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(horizontal = 16.dp)
                            .clickable { onSignInClick() },
                        ProducerHelpers.currentLocalTypography().action
                            .copy(color = ProducerHelpers.currentLocalLocale().accent)
                    )
                }
            }
        }

        /**
         * Hosts PrivacyLegalTopBar and PrivacyLegalBody in a Scaffold whose container colour comes
         * from the current text colours' background.
         */
        @JvmStatic
        @Composable
        fun ProviderButtons(
            component: PrivacyLegalComponent,
            modifier: Modifier = Modifier
        ) {
            // collectAsState keeps the component's state as Compose State, so each new value
            // triggers recomposition. The State object itself, not its current value, is passed to
            // PrivacyLegalBody.
            val pager = component.state.collectAsState()
            val textColors = DesignSystem.textColorsLocal.current
            val backgroundColor = DesignSystem.ammpColorValue(textColors.background)

            // Scaffold supplies paddingValues for the area taken by the top bar. They are
            // forwarded to PrivacyLegalBody together with the caller's modifier and the component.
            Scaffold(
                topBar = {
                    PrivacyLegalTopBar(component)
                },
                containerColor = backgroundColor,
                content = { paddingValues ->
                    PrivacyLegalBody(paddingValues, pager, modifier, component)
                }
            )
        }
    }
}
