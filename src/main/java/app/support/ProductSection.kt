/*
 * Builds the Compose screens for daily deals and for a shipping-address step. renderTabPager hosts
 * a horizontal pager, and each page calls renderContent. renderContent stacks renderActions
 * (image, call-to-action button, trailing image), renderTitleBar (footnote) and renderHeader
 * (terms) in one vertically scrolling column. Button clicks go back through
 * TabBarModel.onCtaClicked with that page's deal. renderState works on its own: it collects a
 * ShippingAddressComponent's UI state and processing flag, picks retry, form or loading content,
 * and lays a touch-blocking loading overlay on top while processing.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.theme.DesignSystem
import app.theme.toComposeColor
import app.theme.toTextStyle
import app.text.styled
import app.ui.button.ShortcutButtons
import app.checkout2.AddressesLoaded
import app.checkout2.IdleState
import app.checkout2.LoadingState
import app.checkout2.ShippingAddressComponent
import address.form.addressForm
import wallet.model.TodayDealDetails
import app.common.ProductImage
import app.common.collectState
import app.errors.RetryContent
import app.layout.SectionColumn
import app.tabs.TabBarModel
import app.strings.AppStrings

abstract class ProductSection {
    /**
     * Subclasses supply the scroll handling; none of the companion renderers below call it.
     */
    abstract fun onScroll(column: SectionColumn, x: Float, y: Float)

    companion object {
        /**
         * Renders the deal image, the call-to-action button and a trailing image.
         */
        @Composable
        fun renderActions(
            modifier: Modifier,
            details: TodayDealDetails,
            onAction: (TodayDealDetails) -> Unit,
        ) {
            // Children stack from the top and share one centered horizontal axis, so the image,
            // button and trailing image line up.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null image or description becomes an empty string, so ProductImage always
                // receives a non-null value.
                ProductImage(details.image?.url?.toString().orEmpty(), details.image?.description?.toString().orEmpty())
                Spacer(Modifier.height(DesignSystem.spacing.large))
                // The deal's own button text is shown unchanged, and only the fallback label is
                // uppercased. A deal text of "Shop now" stays mixed case, while the default label
                // becomes all capitals.
                var token = details.ctaButtonText
                // Fall back to the default label when the deal has no button text
                if (token.isNullOrEmpty()) {
                    token = AppStrings.current().defaultCtaLabel().uppercase()
                }
                // The click lambda captures this deal, so the callback reports the deal this block
                // was rendered for, not whichever page the pager currently shows.
                ShortcutButtons.styledButton(
                    text = token,
                    action = {
                        onAction.invoke(details)
                    }
                )
                Spacer(Modifier.height(DesignSystem.spacing.small))
                // The content description prefers the deal image's description and falls back to
                // the generic string only when that is null. An empty description is kept as it
                // is.
                Image(
                    painter = drawablePainter(2131230900),
                    contentDescription = details.image?.description ?: AppStrings.current().imageDescription(),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        /**
         * Scrollable content of one deal: actions, footnote and header.
         */
        @Composable
        fun renderContent(
            modifier: Modifier,
            details: TodayDealDetails,
            tabBar: TabBarModel,
        ) {
            // Padding comes after verticalScroll, so it sits inside the scrolling content and
            // moves with it. Long terms text scrolls together with the image and button rather
            // than on its own.
            Column(
                modifier = modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(DesignSystem.spacing.medium),
                horizontalAlignment = Alignment.Start
            ) {

                // A click reports the deal shown on this page to the tab bar model.
                renderActions(
                    modifier = modifier,
                    details = details,
                    onAction = { tabBar.onCtaClicked(it) }
                )

                // The footnote sits between the actions and the terms, so it appears above the
                // terms block, not at the bottom.
                renderTitleBar(modifier = modifier)

                renderHeader(
                    modifier = modifier,
                    details = details
                )
            }
        }


        /**
         * Horizontal pager of deals inside a scaffold.
         */
        @Composable
        fun renderTabPager(
            TabBar: TabBarModel,
            modifier: Modifier = Modifier,
        ) {
            val items = TabBar.items
            // The page count comes from items.size through the lambda, so an empty list gives zero
            // pages. The model's initialPage is expected to be a valid index into items.
            val pagerState = rememberPagerState(initialPage = TabBar.initialPage) { items.size }
            ApplySystemBars()
            // The scaffold's inner padding is applied to the pager so pages start below the top
            // bar.
            Scaffold(
                modifier = modifier,
                topBar = { DealTopBar(TabBar) },
                containerColor = DesignSystem.colors.background.toComposeColor()
            ) { padding ->
                HorizontalPager(state = pagerState, modifier = modifier.padding(padding)) { page ->
                    renderContent(modifier = Modifier, details = items[page], tabBar = TabBar)
                }
            }
        }

        /**
         * Renders a centered footnote text.
         */
        @Composable
        fun renderTitleBar(modifier: Modifier) {
            // Top padding separates the footnote from the trailing image above it.
            Column(
                modifier = modifier.fillMaxWidth().padding(top = DesignSystem.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = AppStrings.current().footnote(),
                    style = DesignSystem.typography.caption.toTextStyle().copy(textAlign = TextAlign.Center)
                )
            }
        }

        /**
         * Renders the deal's terms title and body.
         */
        @Composable
        fun renderHeader(
            modifier: Modifier,
            details: TodayDealDetails,
        ) {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val title = details.termsTitle
                // A null or blank title is still laid out but drawn with zero alpha. It keeps its
                // height, so the body below stays in the same place whether or not a title exists.
                CarouselAdapter.renderText(
                    text = title.toString(),
                    modifier = modifier.fillMaxWidth()
                        .padding(top = productSpacing().medium)
                        .alpha(if (title.isNullOrBlank()) 0f else 1f),
                    style = productTypography().headline.styled(color = productColors().text),
                    textAlign = TextAlign.Center
                )

                // Unlike the title, the body is always drawn at full opacity.
                CarouselAdapter.renderText(
                    text = details.termsBody.toString(),
                    modifier = modifier.fillMaxWidth().padding(top = productSpacing().medium),
                    style = productTypography().body.styled(color = productColors().text),
                    textAlign = TextAlign.Center
                )
            }
        }

        /**
         * Renders the component's current state, with a blocking loading overlay while busy.
         */
        @Composable
        fun renderState(
            barState: ShippingAddressComponent,
            modifier: Modifier = Modifier,
        ) {
            // Both values are collected into state here, so a change in either one recomposes this
            // box.
            val uiState = collectState(barState.uiState)
            val processing = collectState(barState.isProcessing)
            // The flag is remembered once and derived from the collected processing state, so each
            // read follows the current processing value.
            val showOverlay by remember { derivedStateOf { processing.value } }
            Box(
                modifier = modifier.fillMaxSize()
                    .background(DesignSystem.colors.background.toComposeColor(), RectangleShape)
            ) {
                val ComponentModel = uiState.value
                // Each UI state maps to one screen. Idle offers a retry that calls
                // retryInitialLoad, loaded addresses show the address form with that loaded model,
                // and loading shows the indicator.
                when (ComponentModel) {
                    is IdleState -> RetryContent(onRetry = barState::retryInitialLoad)
                    is AddressesLoaded -> addressForm(barState, ComponentModel)
                    is LoadingState -> LoadingIndicator()
                }
                // The overlay is declared after the state content inside the same Box, so it
                // stacks on top and covers the full area, including while the address form is
                // shown.
                if (showOverlay) {
                    // Swallows touches while the overlay is shown
                    Box(modifier = modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { } }) {
                        // The overlay shows the same indicator as the loading state.
                        LoadingIndicator()
                    }
                }
            }
        }
    }
}
