/*
 * Looks up one instance by class through the bridge's nested object, choosing the class by label
 * index.
 */
package app.auth2

import app.auth.DataBridge
import app.auth4.AuthSession
import app.coroutine.BottomNavigation
import app.di2.DiComponent

class ServiceProvider(private val dataBridge: DataBridge, private val labelIndex: Int) : () -> Any? {
    override fun invoke(): Any? = with(dataBridge) {
        // Index 0 gives AuthSession, 1 gives BottomNavigation, and any other value, negative
        // included, gives DiComponent.
        when (labelIndex) {
            0 -> {
                ((b as da.b_2).X().b as Ko.b_2).d.a(AuthSession::class, null, null)
            }
            1 -> {
                ((b as da.b_2).X().b as Ko.b_2).d.a(BottomNavigation::class, null, null)
            }
            else -> {
                ((b as da.b_2).X().b as Ko.b_2).d.a(DiComponent::class, null, null)
            }
        }
    }
}
