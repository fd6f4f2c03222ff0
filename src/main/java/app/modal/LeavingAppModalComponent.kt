package app.modal

import app.component2.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value

/** The modal that asks before a link leaves the app: it shows while [url] is not empty. */
class LeavingAppModalComponent(componentContext: ComponentContext, val mode: Int) : ComponentContext by componentContext {
    private val _url = MutableValue("")
    val url: Value<String> = _url

    fun show(url: String) {
        _url.value = url
    }
}
