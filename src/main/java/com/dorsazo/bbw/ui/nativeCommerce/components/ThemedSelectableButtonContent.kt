/*
 * Draws button content as a spinner and a label stacked in one box. Both children are always
 * measured and only their alpha changes, so the box keeps the same size whether or not it is
 * loading.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonState.Loading as LoadingState
import designsystem.ButtonSpinner
import app.support.appColors
import app.support.appTypography
import app.theme.toComposeColor
import app.theme.toTextStyle

/**
 * Button content that renders either the label text or a spinner, depending on whether the
 * state is loading.
 */
@Composable
fun ThemedSelectableButtonContent(
    label: String,
    selectionState: ButtonState,
    isDisabled: Boolean,
    emphasized: Boolean
) {
    // Only the Loading state shows the spinner; every other state shows the label.
    val isLoading = selectionState == LoadingState

    Box {
        ButtonSpinner(
            color = appColors().spinner,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .alpha(if (isLoading) 1f else 0f)
        )

        // isDisabled changes only the label color; it has no effect on the spinner or on which
        // child is visible.
        val textColor = if (isDisabled) {
            appColors().disabledText.toComposeColor()
        } else {
            appColors().primaryText.toComposeColor()
        }
        val textStyle = if (emphasized) {
            appTypography().emphasized.toTextStyle()
        } else {
            appTypography().regular.toTextStyle()
        }

        // At alpha 0 the label still takes layout space, which keeps the button width steady while
        // the spinner shows.
        Text(
            text = label,
            modifier = Modifier.alpha(if (!isLoading) 1f else 0f),
            color = textColor,
            style = textStyle
        )
    }
}
