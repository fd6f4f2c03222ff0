package app.util

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.support.IntentResultContract
import effects.LauncherRegistrationEffect
import app.compose.ScreenContentLambda
import app.guesthome.LoyaltyOverlayComponent

// Moved as they stand from the object ProfileSections (ProfileSections.kt), now top-level: the loyalty overlay's
// profile content and a remembered activity result launcher (app.compose.ScreenContentLambda, app.support.IntentResultContract,
// effects.LauncherRegistrationEffect and AndroidX Activity's coded e/g internals, in no file).
    @Composable
    fun ProfileContent(component: LoyaltyOverlayComponent) {

        Scaffold(
            content = ScreenContentLambda(component, 21)
        )
    }

    @Composable
    fun rememberActivityResultLauncher(
        contract: IntentResultContract<Any, Any?>,
        onResult: (Any?) -> Unit
    ): ManagedActivityResultLauncher<*, *> {
        // The value returned for contract is not used here; contract is passed straight into the
        // registration below.
        rememberUpdatedState(contract)
        val currentOnResult = rememberUpdatedState(onResult)
        // rememberSaveable keeps the key across recreation, so the same registry entry is used
        // again after a configuration change.
        val key = rememberSaveable(init = e.b_2.c) as String
        // Without a provided owner, the first owner found among the wrapped contexts is used.
        val registryOwner =
            e.h.a.current
                ?: run {
                    var context: Context = LocalContext.current
                    var owner: g.i_2? = null
                    // Stops at the first non-wrapper context; the error below is reached only when
                    // no owner is found.
                    while (context is ContextWrapper) {
                        if (context is g.i_2) {
                            owner = context
                            break
                        }
                        context = context.baseContext
                    }
                    owner
                }
                ?: error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
        val registry = registryOwner.a()
        val holder = remember { e.a_2() }
        val launcher = remember { ManagedActivityResultLauncher(holder) }
        // The registration is rebuilt whenever any of these inputs changes, so a new contract or
        // registry produces a fresh entry.
        val registration = remember(holder, registry, key, contract, currentOnResult) {
            LauncherRegistrationEffect(holder, registry, key, contract, currentOnResult)
        }
        // Disposal unregisters under the old key before a new registry, key or contract takes
        // effect.
        DisposableEffect(registry, key, contract, effect = registration)
        return launcher
    }
