/*
 * Feeds list scroll state into an auto-play selector, loads a stored site config, and drives an
 * Essenty lifecycle registry step by step. Each forward dispatch first brings the registry up to
 * the preceding state, and each backward one first brings it down, so one call can fire several
 * callbacks in order.
 */
package app.support

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.arkivanov.essenty.lifecycle.Lifecycle.State as ScreenState
import com.arkivanov.essenty.lifecycle.LifecycleRegistry as LifecycleController
import json.JsonProvider
import app.ui3.AutoPlaySelector
import app.ui3.FileStorage
import app.ui3.ScrollState2
import app.ui3.VideoListViewState
import siteconfig.SiteConfig

object LifecycleAndScrollUtils {
    @Composable
    fun bindScrollState(viewState: MutableState<VideoListViewState>, state: LazyListState?) {
        // Without a list state the list counts as scrolling forward, with nowhere to scroll.
        val scrollState = if (state == null) {
            ScrollState2(true, false, false)
        } else {
            // A list that has not scrolled yet counts as moving forward, since only a last
            // backward scroll makes the flag false.
            ScrollState2(
                state.lastScrolledForward || !state.lastScrolledBackward,
                state.canScrollForward,
                state.canScrollBackward
            )
        }
        val videoStates = viewState.value.videoStates
        // A new selector is made when the view state or the scroll snapshot changes. The effect
        // reruns selectAutoPlay when the video states change as well.
        val autoPlay = remember(viewState, scrollState) { AutoPlaySelector(viewState, scrollState) }
        LaunchedEffect(videoStates, scrollState, autoPlay) { autoPlay.selectAutoPlay() }
    }

    fun loadSiteConfig(storage: FileStorage): SiteConfig? {
        return try {
            storage.readFile("SiteConfigData.json")?.let { jsonString ->
                JsonProvider.json.decodeFromString(SiteConfig.serializer(), jsonString)
            }
        } catch (e: Throwable) {
            // A missing file gives null from readFile, and any Throwable while reading or decoding
            // also yields null.
            null
        }
    }

    fun dispatchOnCreate(controller: LifecycleController) {
        if (controller.state == ScreenState.INITIALIZED) {
            controller.onCreate()
        }
    }

    fun dispatchOnStart(controller: LifecycleController) {
        dispatchOnCreate(controller)
        if (controller.state == ScreenState.CREATED) {
            controller.onStart()
        }
    }

    fun dispatchOnResume(controller: LifecycleController) {
        // From INITIALIZED this fires onCreate, onStart and onResume in turn. From RESUMED or
        // DESTROYED nothing fires.
        dispatchOnStart(controller)
        if (controller.state == ScreenState.STARTED) {
            controller.onResume()
        }
    }

    fun dispatchOnPause(controller: LifecycleController) {
        if (controller.state == ScreenState.RESUMED) {
            controller.onPause()
        }
    }

    fun dispatchOnStop(controller: LifecycleController) {
        dispatchOnPause(controller)
        if (controller.state == ScreenState.STARTED) {
            controller.onStop()
        }
    }

    fun dispatchOnDestroy(controller: LifecycleController) {
        // From RESUMED this fires onPause, onStop and onDestroy in turn. From INITIALIZED or
        // DESTROYED nothing fires.
        dispatchOnStop(controller)
        if (controller.state == ScreenState.CREATED) {
            controller.onDestroy()
        }
    }
}
