/*
 * Draws a full-width banner row with an optional icon, a text and a close button, and runs a
 * CallEngine request as a coroutine whose job hangs under the request's own execution job. The
 * suspend helper also links that job to the caller's job, so cancelling the caller cancels the
 * call. The completion handler that makes this link is removed once the call's job finishes.
 */
package app.util

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.dorsazo.bbw.R
import app.support.AppText
import app.theme.DesignSystem
import call.CallRequest
import engine.CALL_COROUTINE
import engine.CallContextElement
import engine.CallEngine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import app.theme.toColor
import strings.appStrings

abstract class ClosableText {
    companion object {

        @Composable
        @JvmStatic
        @UiComposable
        fun showClosableText(modifier: Modifier = Modifier, text: String, @DrawableRes icon : Int? = null, contentDescription : String = "", onCloseClick: (() -> Unit)) {

            // The row fills the width over the banner background colour, and its children are
            // centred vertically.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(
                        color = toColor(DesignSystem.colors.bannerBackground),
                        shape = RectangleShape
                    )
                ,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Spacer(modifier = Modifier.width(DesignSystem.dimensions.spacingSmall))

                // The icon and its padding are only added when a drawable id is passed.
                icon?.let {
                    Image(
                        painterResource(it),
                        contentDescription = contentDescription,
                        modifier = Modifier.padding(start = DesignSystem.dimensions.spacingSmall)
                    )
                }

                AppText(
                    text = text,
                    modifier = Modifier
                        .padding(vertical = DesignSystem.dimensions.spacingMedium)
                        .padding(start = DesignSystem.dimensions.spacingSmall),
                    textStyle = DesignSystem.typography.body.copy(color = DesignSystem.colors.textPrimary)
                )

                // The weighted spacer takes up all spare width, which pushes the close icon to the
                // end edge.
                Spacer(modifier = Modifier.weight(1f))

                // Tapping this icon only calls onCloseClick, so the caller has to hide the banner
                // itself.
                Image(
                    painterResource(R.drawable.icon_close),
                    contentDescription = appStrings().closeLabel(),
                    modifier = Modifier
                        .padding(end = DesignSystem.dimensions.spacingMedium)
                        .clickable { onCloseClick() },
                )

            }
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun launchInScope(
            engine: CallEngine,
            request: CallRequest
        ): Any? {
            // Making callJob a child of request.executionJob means cancelling that job also
            // cancels the call.
            val callJob = Job(request.executionJob)

            // Adding callJob replaces any Job in the engine's context, so the async below runs
            // under callJob.
            val callContext = engine.coroutineContext.plus(callJob).plus(CALL_COROUTINE)

            // Cancel the call when the caller's job is cancelled
            currentCoroutineContext()[Job]?.apply {
                // With onCancelling set, the handler runs as soon as the caller starts cancelling,
                // not when it finishes. With invokeImmediately set, it runs at once if the caller
                // is already done. A null cause means normal completion, so only failure or
                // cancellation reaches callJob.
                val completeJobHandle = invokeOnCompletion(onCancelling = true,
                    invokeImmediately = true,
                    handler = { cause -> if (cause != null) callJob.cancel(CancellationException(cause.message)) })

                // Disposing the handle stops the caller's job from keeping a handler that points
                // at a finished callJob.
                callJob.invokeOnCompletion {
                    completeJobHandle.dispose()
                }
            }

            // CallContextElement carries callContext, so code running inside execute can look it
            // up.
            val combinedContext = callContext.plus(CallContextElement(callContext))

            // await suspends until execute returns and rethrows whatever it failed with.
            return engine.async(combinedContext) {
                engine.execute(request)
            }.await()
        }
    }
}
