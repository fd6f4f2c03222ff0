package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.dorsazo.bbw.ui.nativeCommerce.components.resolveLabelColor as buttonLabelColor
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonState.Loading as LoadingState
import designsystem.ButtonSpinner
import app.theme.LocalAppColors
import app.theme.LocalTypography as LocalAppTypography
import app.theme.toComposeColor
import app.theme.toTextStyle

/**
 * Button content that stacks a spinner and the label in one box. Both stay in the layout;
 * alpha decides which one is visible, the spinner while the state is [LoadingState].
 *
 * @param label The text shown while the state is not loading.
 * @param selectionState The current state of the button.
 * @param emphasized Chooses the emphasized label style instead of the regular one.
 */
@Composable
fun SelectableButtonContent(
    label: String,
    selectionState: ButtonState,
    emphasized: Boolean
) {
    // Only the exact LoadingState object counts as loading; any other state shows the label.
    val isLoading = selectionState == LoadingState
    Box {
        // The spinner stays composed even when hidden, so the box keeps the same size when loading
        // toggles and the button does not jump.
        ButtonSpinner(
            color = LocalAppColors.current.spinner,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .alpha(if (isLoading) 1f else 0f)
        )

        val textStyle = if (emphasized) {
            LocalAppTypography.current.emphasized.toTextStyle()
        } else {
            LocalAppTypography.current.regular.toTextStyle()
        }

        // The label stays in the layout while loading and only turns transparent, so its width
        // still sets the box width under the spinner.
        Text(
            text = label,
            modifier = Modifier.alpha(if (!isLoading) 1f else 0f),
            style = textStyle
        )
    }
}

/**
 * Same as [SelectableButtonContent], but the label takes the color that belongs to the state.
 */
@Composable
fun StateColoredButtonContent(
    label: String,
    selectionState: ButtonState,
    emphasized: Boolean
) {
    val isLoading = selectionState == LoadingState
    Box {
        ButtonSpinner(
            color = LocalAppColors.current.spinner,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .alpha(if (isLoading) 1f else 0f)
        )

        // Unlike SelectableButtonContent, the label color follows the state, so each state gets
        // its own color from buttonLabelColor.
        val textColor = buttonLabelColor(selectionState).toComposeColor()
        val textStyle = if (emphasized) {
            LocalAppTypography.current.emphasized.toTextStyle()
        } else {
            LocalAppTypography.current.regular.toTextStyle()
        }

        Text(
            text = label,
            modifier = Modifier.alpha(if (!isLoading) 1f else 0f),
            color = textColor,
            style = textStyle
        )
    }
}
