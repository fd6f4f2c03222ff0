/*
 * Hosts selection content in Compose, reads an HTTP response body as text, and renders a hex
 * string from a hashed value. selectionHost hands off to selectionContent, which holds a context
 * menu group in remembered state. selectionContent gets a ViewState from rememberViewState whose
 * action clears that group. It then provides that ViewState under ContextMenuKey to the wrapped
 * content, so the content also receives the group.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import app.actions2.ViewState
import app.actions2.ViewStateEffect
import app.compose.ComposeScreenLambda
import app.functions.ComposeHelpers
import app.gesture.ComposableLambda
import app.gesture.composableLambda
import contextmenu.ContextMenuKey
import hashing.Hashed
import http.ChannelJob
import java.nio.charset.Charset
import keys.SortKey
import kotlinx.io.Source
import strings.StringSplitter

@Composable
public fun selectionHost(modifier: Modifier, content: ComposableLambda) {
    selectionContent(modifier, content)
}

@Composable
public fun selectionContent(modifier: Modifier, content: ComposableLambda) {
    // Starts as null and survives recomposition; the ViewState action below resets it to null.
    val contextMenuGroup = remember { mutableStateOf<Any?>(value = null) }
    val viewStateController = rememberViewState {
        contextMenuGroup.value = null
    }

    ComposeHelpers.provideLocals(
        ContextMenuKey provides viewStateController,
        composableLambda(
            -291176396,
            ComposeScreenLambda(modifier, contextMenuGroup, content, 11))
    )
}

public suspend fun readBodyAsText(response: ChannelJob, charset: Charset): String {
    // A charset named in the Content-Type header takes priority; the charset argument is used only
    // when the header, or its charset, is absent.
    val mediaType = response.headers().get("Content-Type")?.let {
        ContentTypeParser.parse(it)
    }

    val charset1 = mediaType?.getCharset() ?: charset
    val decoder = charset1.newDecoder()
    val bodySource = response.requestHolder().receive<Source>()
    return ByteCodec.decodeString(decoder, bodySource, Int.MAX_VALUE)
}

@Composable
public fun rememberViewState(action: Function0<Unit>): ViewState {
    val view = LocalView.current
    // Keyed on the current view, so a change of LocalView builds a new ViewState while
    // recompositions with the same view reuse it.
    val viewState = remember(view) { ViewState(view, null, action) }
    // Keyed on viewState, so a new effect object is made only when the ViewState itself is
    // replaced.
    val effect = remember(viewState) { ViewStateEffect(viewState, 3) }
    ComposeHelpers.rememberEffect(viewState, effect)
    return viewState
}

internal fun Hashed?.sha256Bytes(): String {
    // Yields null, and therefore an empty result, when the receiver is not a SortKey or its value
    // is null.
    val alphaBeta = (this as? SortKey)?.let { sortKey ->
        sortKey.value?.let { bigInt ->
            val hex = bigInt.toString(16)
            val lastChars = StringSplitter.takeLast(32, hex)
            lastChars
        }
    }

    return alphaBeta ?: ""
}
