/*
 * Provides small helpers: reusing a caller's Compose state or remembering a fresh one, registering
 * lifecycle lambdas as one callbacks object, and mapping a token API model to SlasToken.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics.CallbackRegistry
import app.analytics.LambdaLifecycleCallbacks
import app.auth.model.SlasToken
import app.auth.model2.AuthCrafterTokenApiModel

object StateRememberUtils {
    @Composable
    fun <T> rememberWithDefault(existing: MutableState<T>?, default: () -> T): MutableState<T> {
        // The default is computed only once, at the first composition that lacks a caller state.
        return existing ?: remember { mutableStateOf(default()) }
    }

    fun addCallbacks(
        registry: CallbackRegistry,
        onCreate: (() -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onResume: (() -> Unit)? = null,
        onPause: (() -> Unit)? = null,
        onStop: (() -> Unit)? = null,
        onDestroy: (() -> Unit)? = null
    ) {
        // Null lambdas are passed along as null, and all six go into one object with a single
        // registration.
        val callbacks = LambdaLifecycleCallbacks(onCreate, onStart, onResume, onPause, onStop, onDestroy)
        registry.addCallback(callbacks)
    }

    fun toSessionInfo(tokenModel: AuthCrafterTokenApiModel): SlasToken {
        // Null strings become empty and null expiries become 0, so afterwards a missing field
        // cannot be told apart from an empty one.
        return SlasToken(
            accessToken = tokenModel.accessToken ?: "",
            refreshToken = tokenModel.refreshToken ?: "",
            customerId = tokenModel.customerId ?: "",
            usid = tokenModel.usid ?: "",
            accessTokenExpiresIn = tokenModel.expiresIn ?: 0L,
            refreshTokenExpiresIn = tokenModel.refreshTokenExpiresIn ?: 0L
        )
    }
}
