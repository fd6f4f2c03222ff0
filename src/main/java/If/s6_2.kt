package If

import app.component2.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle

/** Decompose's child context of [context] under [key] (and, when given, a lifecycle of its own), as [b]. */
object s6_2 {
    @JvmStatic
    fun b(context: ComponentContext, key: String, lifecycle: Lifecycle?): ComponentContext = context.childContext(key, lifecycle)
}
