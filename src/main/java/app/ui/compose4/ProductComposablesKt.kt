/*
 * Builds the product image pager: a horizontal pager over the product's images, with each page
 * drawn by ContentSlotLambda kind 0. A thin progress indicator appears beneath the pager only when
 * there is more than one image. The pager is reset to its first page when its state is first
 * launched. The indicator's fill is recomputed from the current page and drag offset on each
 * recomposition.
 */
package app.ui.compose4

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import image.NetworkImage

import app.modal.ProductDetails

import resources.appDrawables

import app.theme.AppTheme

val indicatorPadding: Dp = 2.dp
/**
 * The indicator canvas height and its mode 0 stroke width are both this 2 dp value.
 */
val indicatorSpacing: Dp = indicatorPadding

@Composable
fun pageIndicator(pagerState: PagerState, pageCount: Int) {
    val currentPage = pagerState.currentPage
    val offsetFraction = pagerState.currentPageOffsetFraction
    // The +1 makes the fill reach the end of the current page. With 4 pages, on page 1 with offset
    // 0, fraction is (1+0+1)/4 = 0.5. The canvas then paints over page 0's segment, leaving only
    // page 1 dark.
    val fraction = (currentPage + offsetFraction + 1) * (1f / pageCount)

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.verticalSpacing)
            .height(indicatorPadding),
        onDraw = PageIndicatorCanvas(fraction, currentPage, pageCount, 0)
    )
}

@Composable
fun productDetailsPager(productDetails: ProductDetails) {
    val pagerState = rememberPagerState { productDetails.images.size }

    LaunchedEffect(pagerState) { PagerScrollEffect(pagerState) }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppTheme.dimensions.horizontalSpacing),
            pageSpacing = AppTheme.dimensions.horizontalSpacing
        ) { page -> ContentSlotLambda(productDetails, 0)(this, page) }

        if (productDetails.images.size > 1) {
            pageIndicator(pagerState, productDetails.images.size)
        }
    }
}

@Composable
fun productImage(imagePath: String) {
    val modifier = Modifier.fillMaxWidth()
    val aspectRatio = 0.74233335f

    NetworkImage(
        imagePath = imagePath,
        imageUrl = appDrawables().placeholderImageUrl(),
        modifier = modifier,
        contentScale = ContentScale.Fit,
        sizeMultiplier = aspectRatio
    )
}
