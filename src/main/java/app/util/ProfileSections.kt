package app.util

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.support.IntentResultContract
import effects.LauncherRegistrationEffect
import kh.t_2
import kh.u_2
import app.compose.ScreenContentLambda
import app.guesthome.LoyaltyOverlayComponent
import java.util.LinkedHashMap

object ProfileSections {

    @Composable
    fun ProfileContent(component: LoyaltyOverlayComponent) {

        Scaffold(
            content = ScreenContentLambda(component, 21)
        )
    }

    fun parseUsr(jsonObject: t_2): ne.p2_2 {
        try {
            val idElement = jsonObject.o("id")
            // Every named field here is optional and becomes null when absent.
            val id = idElement?.j()
            val nameElement = jsonObject.o("name")
            val name = nameElement?.j()
            val emailElement = jsonObject.o("email")
            val email = emailElement?.j()
            val anonymousIdElement = jsonObject.o("anonymous_id")
            val anonymousId = anonymousIdElement?.j()
            val properties = LinkedHashMap<String, Any?>()
            // Any key not in ne.p2_2.f is kept in properties, so unknown fields survive the parse;
            // insertion order is preserved by LinkedHashMap.
            for (entry in jsonObject.a.entries) {
                if (entry.key !in ne.p2_2.f) {
                    properties[entry.key] = entry.value
                }
            }
            return ne.p2_2(id, name, email, anonymousId, properties)
        } catch (e: IllegalStateException) {
            throw u_2("Unable to parse json into type Usr", e)
        } catch (e: NumberFormatException) {
            throw u_2("Unable to parse json into type Usr", e)
        } catch (e: NullPointerException) {
            throw u_2("Unable to parse json into type Usr", e)
        }
    }

    @Composable
    fun rememberActivityResultLauncher(
        contract: IntentResultContract<Any, Any?>,
        onResult: (Any?) -> Unit
    ): e.j_2 {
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
        val launcher = remember { e.j_2(holder) }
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
}
