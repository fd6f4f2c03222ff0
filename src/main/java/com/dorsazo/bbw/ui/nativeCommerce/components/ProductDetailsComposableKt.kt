/*
 * Builds a product detail screen in Jetpack Compose. ProductDetailsScreen hands off to
 * ProductDetailsContent, which stacks a back-navigation bar above the product's image carousel.
 * ProductImages shows the carousel only when the product has image URLs. ImageCarousel feeds one
 * PagerState both to ImagePager and to a canvas indicator, so the indicator follows swipes.
 * ProductBadges and ProductBadge layer up to two badge icons, picked by the badge type's ordinal,
 * above a single product image.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dorsazo.bbw.R
import app.listing2.ProductDetailComponent2
import designsystem.SourceImage
import designsystem.currentColors
import designsystem.currentSpacing
import designsystem.iconPainter
import app.modal.CategoryModel
import app.modal.ProductDetails
import strings.localizedStrings
import app.theme.LocalSpacing
import theme.resolveColor
import widgets.ImagePager

/**
 * Shared dimensions: the pager height, the indicator bar thickness (the gap reuses that
 * thickness), and the square size of each badge icon.
 */
val ImageHeight = 493.dp
val IndicatorHeight = 2.dp
val IndicatorGap = IndicatorHeight
val IconSize = 62.dp

@Composable
fun ImageCarousel(imageUrls: List<String>, productDetails: ProductDetails) {
    // The page count is a lambda, so the pager reads the current list size rather than a copy
    // taken at first composition.
    val pagerState = rememberPagerState(pageCount = { imageUrls.size })

    // Keyed on pagerState, so this runs again only if a new state object is remembered, putting
    // that pager back on the first page.
    LaunchedEffect(pagerState) {
        pagerState.scrollToPage(0)
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImagePager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(ImageHeight)
                .padding(horizontal = LocalSpacing.current.large)
        ) { page ->
            SourceImage(productDetails.imageUrls.orEmpty()[page], localizedStrings().productImageDescription)
        }

        Spacer(modifier = Modifier.height(LocalSpacing.current.small))

        // A single image gets no indicator. This also keeps PagerIndicator's division by pageCount
        // from ever seeing zero from this caller.
        if (imageUrls.size > 1) {
            PagerIndicator(pagerState, imageUrls.size)
        }
    }
}

/**
 * Draws a grey track with a black bar that starts at the current page's segment and ends at the
 * scroll progress.
 */
@Composable
fun PagerIndicator(pagerState: PagerState, pageCount: Int) {
    val currentPageOffset = pagerState.currentPageOffsetFraction
    val currentPage = pagerState.currentPage
    // Fraction of the track the bar's right edge reaches. With 4 pages, page 1 and offset 0.5,
    // this is (1 + 0.5 + 1) / 4 = 0.625.
    val progress = (currentPage + currentPageOffset + 1) * (1f / pageCount)

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(IndicatorHeight)
    ) {
        val segmentWidth = size.width / pageCount
        drawRect(color = Color.LightGray)
        // The bar's width is the progress width minus the segments before the current page. In the
        // example it starts at 0.25 of the width and is 0.375 wide, one and a half segments. At
        // offset 0 it is exactly one segment, and a negative offset makes it shorter.
        drawRect(
            color = Color.Black,
            topLeft = Offset(segmentWidth * currentPage, 0f),
            size = Size(size.width * progress - segmentWidth * currentPage, size.height)
        )
    }
}

@Composable
fun ProductImages(productDetails: ProductDetails) {
    val imageUrls = productDetails.imageUrls
    // A null or empty list renders nothing, so the carousel always gets at least one URL.
    if (!imageUrls.isNullOrEmpty()) {
        Box(
            modifier = Modifier
        ) {
            ImageCarousel(imageUrls, productDetails)
        }
    }
}

@Composable
internal fun ProductDetailsScreen(
    component: ProductDetailComponent2, productDetails: ProductDetails

) {
    ProductDetailsContent(
        component = component, productDetails = productDetails
    )

}

@Composable
fun ProductBadge(badge: CategoryModel) {

    // The ordinal picks the icon and its spoken label. Ordinals 1 to 3 share one icon with
    // different labels, and 0 and 5 share another. Any ordinal above 7 throws instead of
    // rendering.
    val (iconRes, iconDescription) = when (badge.type.ordinal) {
        0 -> Pair(R.drawable.asset_favorite, localizedStrings().favoriteBadgeLabel)
        1 -> Pair(R.drawable.icon_bs, localizedStrings().bsBadgeLabel)
        2 -> Pair(R.drawable.icon_bs, localizedStrings().secondBsBadgeLabel)
        3 -> Pair(R.drawable.icon_bs, localizedStrings().thirdBsBadgeLabel)
        4 -> Pair(R.drawable.asset_discountlogo, localizedStrings().discountBadgeLabel)
        5 -> Pair(R.drawable.asset_favorite, localizedStrings().secondFavoriteBadgeLabel)
        6 -> Pair(R.drawable.asset_heart, localizedStrings().heartBadgeLabel)
        7 -> Pair(2131231344, localizedStrings().discountBadgeLabel)
        else -> throw NoWhenBranchMatchedException()
    }


    Image(
        painter = iconPainter(iconRes),
        contentDescription = iconDescription,
        modifier = Modifier
            .size(IconSize)
            .zIndex(1f)
    )
}

@Composable
fun ProductBadges(
    primaryBadge: CategoryModel?,
    secondaryBadge: CategoryModel?,
    imagePath: String
) {
    Box(
        modifier = Modifier
            .padding(horizontal = currentSpacing().large)
            .background(Color.Transparent)
    ) {
        // Badges are drawn above the image column
        Column(
            modifier = Modifier.zIndex(1f)
        ) {
            Spacer(modifier = Modifier.height(currentSpacing().extraSmall))
            // A null badge is skipped, but both spacers are still placed, so the second badge
            // keeps its offset from the top.
            primaryBadge?.let { ProductBadge(it) }
            Spacer(modifier = Modifier.height(currentSpacing().small))
            secondaryBadge?.let { ProductBadge(it) }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(resolveColor(currentColors().imageBackground), RectangleShape)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    SourceImage(imagePath, localizedStrings().productImageDescription)
                }
            }
        }
    }
}

@Composable
fun ProductDetailsContent(
    component: ProductDetailComponent2,
    productDetails: ProductDetails
) {
    Box {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Passing the bound reference gives the bar a plain callback, so it never touches the
            // component itself.
            BackNavigationBar(component::onBackClicked)

            ProductImages(productDetails)

        }
    }
}

@Composable
internal fun BackNavigationBar(onBackPressed: () -> Unit
) {
    // Remembered, so the same interaction source and flag survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val value = remember { mutableStateOf(false) }
    // The state is read but not otherwise used
    value.value

    Column (
        modifier = Modifier.padding(top = currentSpacing().medium)
    ){
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(currentSpacing().medium)
                .background(resolveColor(currentColors().headerBackground), RectangleShape),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
             // The clip comes before the padding, so the circle is cut at the full button size and
             // the start padding only insets the icon inside it.
             Box(
                modifier = Modifier
                    .size(BackButtonSize)
                    .clip(CircleShape)
                    .padding(start = currentSpacing().medium)
            ) {
                IconButton(onClick = onBackPressed) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
    }
}
