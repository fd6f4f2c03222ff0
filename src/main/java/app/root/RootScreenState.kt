package app.root

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value

/** The root screen's title as the renderer's title banner reads it (ComposeContentRenderer.renderTitleText). */
class TitleInfo(private val text: String?, private val emphasized: Boolean, private val subdued: Boolean) {
    fun text(): String? = text

    fun isEmphasized(): Boolean = emphasized

    fun isSubdued(): Boolean = subdued
}

/** The root screen's messages, as the renderer's screen of the root reads them (renderComponentScreen). */
class MessageHandler {
    val messages: Value<List<String>> = MutableValue(emptyList())
}

/** Whether the root screen's dialog shows, as the renderer's screen of the root reads it (renderComponentScreen). */
class DialogHandler {
    val dialog: Value<Boolean> = MutableValue(false)
}
