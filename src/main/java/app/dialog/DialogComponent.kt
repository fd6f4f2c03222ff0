package app.dialog

import app.component2.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value

/** The root's dialogs, of the given [kind]; shown from [showModal] on. */
class DialogComponent(componentContext: ComponentContext, val kind: Int) : ComponentContext by componentContext {
    private val _isVisible = MutableValue(false)
    val isVisible: Value<Boolean> = _isVisible

    fun showModal() {
        _isVisible.value = true
    }
}
