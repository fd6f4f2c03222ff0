/*
 * Lays out a product card as a full-size column: the product image in a box of the given height, a
 * spacing gap, then the title centered in a fixed 20 dp box.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.support.AppText
import designsystem.SourceImage
import app.support.appColors
import app.support.appSpacing
import app.support.appTypography
import shop.model.SubTab

@Composable
fun NativeCommerceCardContent(product: SubTab, imageHeight: Dp) {
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // The top padding comes after the height, so it eats into that height; with imageHeight
        // 120 dp and a 16 dp sectionSpacing the image gets 104 dp.
        Box(modifier = Modifier.height(imageHeight).padding(top = appSpacing().sectionSpacing)) {
            // Fit scales the whole image into the box without cropping, and BottomCenter puts any
            // spare space above it, so images of different shapes all end at the same line above
            // the title.
            SourceImage(
                sourcePath = product.imagePath,
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                contentScale = ContentScale.Fit,
            )
        }

        Spacer(modifier = Modifier.height(appSpacing().itemSpacing))

        // Title
        Box(modifier = Modifier.height(20.dp)) {
            // The 20 dp box gives the title row a fixed height, so the layout below the image does
            // not depend on the title text.
            AppText(
                text = product.title,
                modifier = Modifier.fillMaxWidth(),
                textStyle = appTypography().emphasized.copy(color = appColors().primaryText),
                textAlign = TextAlign.Center,
            )
        }
    }
}
