package If

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

/** Essenty's coroutine scope of a lifecycle owner (cancelled when it is destroyed), as [b]. */
object Z_2 {
    @JvmStatic
    fun b(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope()
}
