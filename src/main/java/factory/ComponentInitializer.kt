package factory

import app.navigation.ComponentDelegate
import com.arkivanov.decompose.childContext

/** Makes [component]'s feature child context, on the first read of its lazy state. */
class ComponentInitializer(private val component: ComponentDelegate, val kind: Int) : () -> Any {
    override fun invoke(): Any = component.childContext("Feature $kind", null)
}
