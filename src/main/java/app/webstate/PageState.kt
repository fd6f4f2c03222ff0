package app.webstate

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/** How far the web view's page has loaded, as its clients (`app.webview2`) report it. */
sealed class LoadState

/** The page is loading; [progress] runs from 0 to 1. */
data class Loading(val progress: Float) : LoadState()

/** The page has loaded. */
object Finished : LoadState()

/** A resource of the page failed to load. */
data class LoadError(val request: WebResourceRequest?, val error: WebResourceError)

/** What the web view's clients report of the page they show: its load, errors, title, icon and address. */
class PageState {
    val loadState: MutableState<LoadState> = mutableStateOf(Loading(0f))
    val errors: SnapshotStateList<LoadError> = mutableStateListOf()
    val title: MutableState<String?> = mutableStateOf(null)
    val icon: MutableState<Bitmap?> = mutableStateOf(null)
    val url: MutableState<String?> = mutableStateOf(null)
}

/** Whether the web view can go back or forward in its history, as its client reports it. */
class PageNavigator {
    val canGoBack: MutableState<Boolean> = mutableStateOf(false)
    val canGoForward: MutableState<Boolean> = mutableStateOf(false)
}
