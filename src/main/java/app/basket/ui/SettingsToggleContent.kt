/*
 * One class with two roles, picked by constructor. Built from the cart, it is a (month, callback)
 * function: invoke turns the month into an index through the cart and asks the cart to update the
 * month setting. It passes along a MonthUpdateCallback that carries the enabled strings, the two
 * state holders, the mode and the caller's callback. Built from the call objects, it supplies
 * Content, an overlay of audio, video and close buttons over the call video. Fields of the other
 * role are null and read with !!, so calling invoke on a call-built instance, or Content on a
 * cart-built one, throws NullPointerException.
 */
package app.basket.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.bag.CartComponent
import app.call.CallViewModel
import app.call.controls.CallControlAction
import app.call.controls.CallStateAction
import app.call.ui.CallVideoContent
import app.i18n.appStrings
import app.basket.model.Basket
import app.basket.model.BasketItem
import app.session.CallSession
import app.support.appColors
import app.support.appDimens
import app.support.appPainter
import app.theme.asColor
import app.widgets.ControlButton

// Modes 0 and 1 are month callbacks; mode 2 is the call controls overlay
internal class SettingsToggleContent private constructor(
    private val mode: Int,
    private val audioState: MutableState<Boolean>,
    private val videoState: MutableState<Boolean>,
    private val audioController: CallViewModel?,
    private val videoController: CallSession?,
    private val showAudioToggle: MutableState<Boolean>?,
    private val isAudioMuted: MutableState<Boolean>?,
    private val isVideoOff: MutableState<Boolean>?,
    private val viewModel: CartComponent?,
    private val basket: Basket?,
    private val monthModel: BasketItem?,
    private val audioEnabled: String?,
    private val videoEnabled: String?
) : (String, (Boolean) -> Unit) -> Unit {

    /**
     * Call-overlay constructor: mode is fixed at 2 and every cart field is null.
     */
    constructor(
        audioState: MutableState<Boolean>,
        videoState: MutableState<Boolean>,
        audioController: CallViewModel,
        videoController: CallSession,
        showAudioToggle: MutableState<Boolean>,
        isAudioMuted: MutableState<Boolean>,
        isVideoOff: MutableState<Boolean>
    ) : this(
        2,
        audioState,
        videoState,
        audioController,
        videoController,
        showAudioToggle,
        isAudioMuted,
        isVideoOff,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Cart constructor: the caller chooses the mode, which this class only forwards to
     * MonthUpdateCallback, and every call field is null.
     */
    constructor(
        viewModel: CartComponent,
        basket: Basket,
        monthModel: BasketItem,
        audioEnabled: String,
        videoEnabled: String,
        audioState: MutableState<Boolean>,
        videoState: MutableState<Boolean>,
        mode: Int
    ) : this(
        mode,
        audioState,
        videoState,
        null,
        null,
        null,
        null,
        null,
        viewModel,
        basket,
        monthModel,
        audioEnabled,
        videoEnabled
    )

    /**
     * Dereferences the cart fields first, so an instance from the call constructor fails here
     * before any cart call.
     */
    override fun invoke(month: String, callBack: (Boolean) -> Unit) {
        val basketId = basket!!.id
        val item = monthModel!!
        val cart = viewModel!!
        val monthIndex = cart.monthIndex(month)
        val onUpdated = MonthUpdateCallback(audioEnabled, videoEnabled, callBack, audioState, videoState, mode)
        // Passes the item's code, current enabled flag and id, along with the resolved month index
        // and the basket id.
        cart.updateMonthSetting(basketId, item.code, item.enabled, monthIndex, item.id, onUpdated)
    }

    /**
     * Declared on BoxScope so the row can use align(TopEnd); it must be called from inside a Box.
     */
    @Composable
    fun BoxScope.Content() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = MaterialTheme.shapes.medium
        ) {
            CallVideoContent(audioState, videoState)
        }
        // Placed after the Surface in the Box, so it draws above the video.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopEnd)
                .padding(top = appDimens().large, end = appDimens().large),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The audio button appears only while showAudioToggle is true; its icon and label both
            // switch on isAudioMuted.
            if (showAudioToggle!!.value) {
                ControlButton(
                    audioController!!::muteAudioToggle,
                    if (isAudioMuted!!.value) 2131231052 else 2131231053,
                    if (isAudioMuted.value) appStrings().unmuteAudio else appStrings().muteAudio,
                    appColors().iconTint.asColor()
                )
            }
            Spacer(Modifier.width(appDimens().medium))
            // Remembered on the two controllers, so the same action object is reused until either
            // controller changes.
            val onVideoClick = remember(audioController, videoController) {
                CallControlAction(audioController!!, videoController!!, 1)
            }
            // Icon and label switch on isVideoOff, the same way the audio button's switch on
            // isAudioMuted.
            ControlButton(
                onVideoClick,
                if (isVideoOff!!.value) 2131231050 else 2131231051,
                if (isVideoOff.value) appStrings().turnVideoOn else appStrings().turnVideoOff,
                appColors().iconTint.asColor()
            )
            Spacer(Modifier.width(appDimens().medium))
            Box(modifier = Modifier.padding(top = appDimens().medium)) {
                // Unlike the video action, this one also gets videoState.
                val onCloseClick = remember(audioController, videoController) {
                    CallStateAction(audioController!!, videoController!!, videoState, 1)
                }
                // A 30 by 30 dp image tinted white acts as the close button.
                Image(
                    painter = appPainter(2131230877),
                    contentDescription = appStrings().close,
                    modifier = Modifier
                        .width(30.dp)
                        .height(30.dp)
                        .clickable(onClick = onCloseClick),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}
