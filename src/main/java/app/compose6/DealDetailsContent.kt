/*
 * Draws a deal details screen by stacking three layers in one full-size Box, where later children
 * are drawn on top of earlier ones. A stretched background image is drawn first, then a 264dp
 * square blue box centred on screen with a card image centred inside it, and last a small box
 * pinned to the top centre that holds DealDetailsText.
 */
package app.compose6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.toColor
import common.DealDetailsText
import palette.ColorPalette
import app.strings.appStrings
import com.dorsazo.bbw.R

@Composable
fun DealDetailsContent() {

    Box(modifier = Modifier.fillMaxSize()) {
        // FillBounds stretches the image to the screen's width and height independently, so the
        // picture's aspect ratio is not kept.
        Image(painter = painterResource(id = R.drawable.mastercard_background), contentDescription = appStrings().backgroundImageDescription, modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentScale = ContentScale.FillBounds)

        Box(modifier = Modifier.padding(0.dp).width(264.dp).height(264.dp).align(Alignment.Center).background(ColorPalette.Blue700.token.toColor())) {
            // the description is the box scope's own string form
            Image(painter = painterResource(id = R.drawable.mastercard), contentDescription = toString(), modifier = Modifier.padding(start = 30.64.dp, top = 0.dp, end = 25.59.dp, bottom = 0.dp).align(Alignment.Center))

        }

        // Padding comes before width and height, so it sits outside the 82.9dp square: the box
        // takes 82.9 + 2 × 108 = 298.9dp of height, and the square itself starts 108dp below the
        // top edge.
        Box(modifier = Modifier.padding(horizontal = 0.dp, vertical = 108.dp).width(82.90911.dp).height(82.90911.dp).align(Alignment.TopCenter)) {
            DealDetailsText()

        }
    }


}
