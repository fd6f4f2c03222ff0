/*
 * Draws a fixed poster image as a list row that fills the row width and scales the picture to it,
 * with theme spacing at the start, top and end but none below.
 */
package app.home.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.dorsazo.bbw.R
import app.support.IconResources
import app.theme.DesignSystem

object ListItemContent {
    @Composable
    fun LazyItemScope.invoke() {
        // A null content description makes accessibility services treat the image as decorative.
        androidx.compose.foundation.Image(
            painter = IconResources.painterResource(R.mipmap.mobile_poster),
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.J0_2.e(
                androidx.compose.ui.Modifier,
                1.0f
            ).padding(
                start = DesignSystem.spacingLocal.current.horizontal,
                top = DesignSystem.spacingLocal.current.vertical,
                end = DesignSystem.spacingLocal.current.horizontal
            ),
            contentScale = ContentScale.FillWidth
        )
    }
}
