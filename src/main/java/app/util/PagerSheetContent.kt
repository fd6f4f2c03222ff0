package app.util

import android.support.v4.media.session.PagerIndicator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.strings.AppStrings
import app.birthday.ContentLambda
import app.compose3.OverlayVisibility
import app.dimens.LocalDimensions
import app.indicator.IndicatorColor
import app.support.BottomSheetComponent
import app.theme.spacing
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton

// Moved as they stand from PagerSheetScreens.kt: a pager of home sheet pages with its indicator, and its preview
// (the account screens' ContentLambda of another shape, android.support.v4.media.session.PagerIndicator, app.indicator.IndicatorColor,
// app.dimens.LocalDimensions, Compose's tooling Preview, in no file or not served).
@Composable
fun PagerWithIndicator(data: List<ContentLambda>) {
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { data.size }
    )
    // Mirrors the current page in separate state so the button label recomposes as the pager
    // settles on a page.
    val currentIndex = remember { mutableStateOf(pagerState.currentPage) }

    LaunchedEffect(pagerState) {
        // Keyed on pagerState, so the collector restarts only when the state object changes.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentIndex.value = page
        }
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomEnd
    ) {
        PagerAndParserHelpers.VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            pageContent = { page ->
                data[page]()
            }
        )
        Column(
            modifier = Modifier
        ) {
            // The indicator is hidden for a single page, where it would show nothing useful.
            if (data.size > 1) {
                PagerIndicator(
                    Modifier.height(LocalDimensions.current.indicatorHeight)
                        .padding(vertical = LocalDimensions.current.indicatorPadding),
                    if (data.size > 1) data.size else 0,
                    pagerState.currentPage,
                    pagerState,
                    IndicatorColor.NCIndicatorAccent
                )
            }
            // Every page but the last shows the "next" label; the last shows the closing text.
            val buttonText = if (currentIndex.value < data.size - 1) AppStrings.current().nextLabel else "Get shopping!"
            CommerceButton(
                size = ButtonSize.LargeDefault,
                text = buttonText,
                modifier = Modifier.fillMaxWidth().padding(
                    top = spacing().medium,
                    start = spacing().medium,
                    end = spacing().medium,
                    bottom = spacing().extraExtraLarge
                ),
                onClick = {}
            )
        }
    }

}

@Preview
@Composable
fun BottomSheetStatesPreview() {
    // Starts empty and nothing here fills it, so the sheet opens without the pager.
    val sheetContent = remember { mutableStateOf(emptyList<ContentLambda>()) }
    val state = remember { mutableStateOf(OverlayVisibility.HIDDEN) }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = spacing().extraLarge, horizontal = spacing().medium)
        ) {
            CommerceButton(
                size = ButtonSize.LargeDefault,
                text = "Half Expanded",
                onClick = {
                    state.value = OverlayVisibility.HALF_EXPANDED
                }
            )
            Spacer(Modifier.height(spacing().large))
            CommerceButton(
                size = ButtonSize.LargeDefault,
                text = "Half Expanded Non Draggable",
                onClick = {
                    state.value = OverlayVisibility.HALF_EXPANDED
                }
            )

            Spacer(Modifier.height(spacing().large))
            CommerceButton(
                size = ButtonSize.LargeDefault,
                text = "Expanded",
                onClick = {
                    state.value = OverlayVisibility.EXPANDED
                }
            )

            Spacer(Modifier.height(spacing().large))
            CommerceButton(
                size = ButtonSize.LargeDefault,
                text = "Expanded Non Draggable",
                onClick = {
                    state.value = OverlayVisibility.EXPANDED
                }
            )

            Spacer(Modifier.height(spacing().large))
            CommerceButton(
                size = ButtonSize.LargeDefault,
                text = "Centered Content",
                onClick = {
                    state.value = OverlayVisibility.HALF_EXPANDED
                }
            )

            Spacer(Modifier.height(spacing().large))
            CommerceButton(
                size = ButtonSize.LargeDefault,
                text = "Content With Indicator",
                onClick = {
                    state.value = OverlayVisibility.HALF_EXPANDED
                }
            )
        }

        BottomSheetComponent(
            visibilityState = state.value,
            content = {
                if (sheetContent.value.isNotEmpty()) {
                    PagerWithIndicator(sheetContent.value)
                }
            },
            onDismiss = { state.value = OverlayVisibility.HIDDEN }
        )
    }
}
