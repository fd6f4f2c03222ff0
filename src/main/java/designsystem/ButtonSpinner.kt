package designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import app.color.Color2
import app.theme.DesignSystem
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun ButtonSpinner(color: Color2, modifier: Modifier = Modifier.fillMaxSize()) {
    // raw resource holding the spinner animation
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131820544))
    val types = arrayOf(
        "Layer 1/button spinner Outlines",
        "Group 1",
        "Fill 1"
    )
    // The theme colour is converted to an ARGB int because the Lottie COLOR property takes an int.
    val colorsToReplace = DesignSystem.toColor(color).toArgb()
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(LottieProperty.COLOR, colorsToReplace, *types)
    )
    Box(modifier = modifier) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.align(Alignment.Center),
            iterations = LottieConstants.IterateForever,
            dynamicProperties = dynamicProperties
        )
    }
}
