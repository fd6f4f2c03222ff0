/*
 * Builds the email-entry sheet body as a composable lambda that a ColumnScope caller invokes. A
 * full-width background box stacks a scrolling column and a close button in its top-end corner.
 * The column's height comes from sizeState, which the inner content column writes after each
 * measurement, capped at peekHeight, so the measured content sets the visible height. Edits,
 * continue clicks and dismissals go to viewModel, and uiState supplies what is shown.
 */
package app.emailentry

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.dorsazo.bbw.R
import app.components.BottomContent
import app.torrebex.DismissType
import app.torrebex.TorreBexComponent
import app.torrebex.TorreBexState
import app.support.TorreBexContent
import app.support.TorreBexFooter
import app.text.AppStrings
import app.theme.DesignSystem

/**
 * sizeState is shared: the inner measurement writes it and the outer column's height reads it.
 */
internal class EmailEntrySheet(
    private val scrollState: ScrollState,
    private val viewModel: TorreBexComponent,
    private val sizeState: MutableState<Dp>,
    private val density: Density,
    private val peekHeight: Float,
    private val uiState: MutableState<TorreBexState>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignSystem.toColor(DesignSystem.colors.backgroundColor)),
            contentAlignment = Alignment.TopEnd,
        ) {
            // Content taller than the capped height scrolls; for content 900 px tall and
            // peekHeight 600, the column is 600 px and scrolls the remaining 300.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sizeState.value)
                    .verticalScroll(scrollState),
            ) {
                // The callback is remembered per density and peekHeight, so it is rebuilt only
                // when these change; at density 2, content 500 px tall with peekHeight 800 gives
                // 250 dp.
                Column(
                    // Keeps the sheet no taller than the peek height once the content is measured.
                    modifier = Modifier.onSizeChanged(
                        remember(density, peekHeight) {
                            { size: IntSize ->
                                sizeState.value = with(density) { minOf(size.height.toFloat(), peekHeight).toDp() }
                            }
                        }
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Reading uiState.value here recomposes the content whenever that state
                    // changes.
                    TorreBexContent(
                        uiState = uiState.value,
                        onEmail = viewModel::onEmailAddressChanged,
                        onContinueClick = viewModel::checkEmailAddressValidation,
                        onDismiss = viewModel::onDismissAction,
                    )
                    TorreBexFooter()
                }
            }
            // Drawn after the column, the button sits on top of it and reports a CloseButton
            // dismissal.
            BottomContent(
                contentDescription = AppStrings.current().closeContentDescription(),
                iconTintColor = DesignSystem.toColor(DesignSystem.colors.primaryColor),
                click = { viewModel.onDismissAction(DismissType.CloseButton) },
                iconResId = R.drawable.icon_cross_bottom_sheet,
            )
        }
    }
}
