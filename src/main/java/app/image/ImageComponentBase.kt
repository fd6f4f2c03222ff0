/*
 * Provides shared companion helpers for image components: a composable that follows an upgrade
 * alert component's state and its dialog slot, and a helper that turns an optional image URL plus
 * options into a result. Subclasses supply the comparison and change callbacks declared as
 * abstract members.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.domain.ImageOptions
import app.domain.RemoteImage
import app.functions.subscribeAsState
import app.futures.FutureListener
import app.futures.FutureWaiter
import app.futures.ResolvableFuture
import app.modal.UpgradeAlertComponent
import app.model.ModelResult
import com.bumptech.glide.f_2
import com.squareup.picasso.r_2

abstract class ImageComponentBase {
    companion object {
        @Composable
        fun RenderComponent(component: UpgradeAlertComponent) {
            val routerState = subscribeAsState(component.state)
            val context = LocalContext.current
            // Keyed on showAlert, so onStateChanged runs at first composition and then only when
            // that flag changes, not on other state updates.
            LaunchedEffect(routerState.value.showAlert) {
                component.onStateChanged(context, routerState.value)
            }
            // Renders the modal dialog only while the slot holds a child
            val dialog = subscribeAsState(component.dialogSlot).value.child?.instance
            if (dialog != null) {
                f_2.c(dialog)
            }
        }

        var enabled = true

        /**
         * A null URL gives a null value with the list built by r_2.r from the message; otherwise
         * the URL is paired with the mapper's value and an empty error list.
         */
        fun loadImage(imageUrl: String?, mapper: ModelResult<ImageOptions>): ModelResult<RemoteImage> {
            if (imageUrl == null) {
                return ModelResult(null, r_2.r("Missing Image Url"))
            }
            return ModelResult(RemoteImage(imageUrl, mapper.value), emptyList())
        }
    }

    abstract fun isSameItem(future: ResolvableFuture, expect: FutureListener, update: FutureListener): Boolean
    abstract fun isSameContent(future: ResolvableFuture, expect: Any, update: Any): Boolean
    abstract fun isSameChange(future: ResolvableFuture, expect: FutureWaiter, update: FutureWaiter): Boolean
    abstract fun onChanged(fromRouter: FutureWaiter, toRouter: FutureWaiter)
    abstract fun onUncaughtException(waiter: FutureWaiter, t: Thread)
}
