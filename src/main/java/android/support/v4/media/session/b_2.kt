package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bottomnavigation.models.CardMediaType
import kotlinx.coroutines.launch

/** The shop card's media kind by the name the navigation service gives it (the shop tab's loader calls it so). */
object b_2 {
    @JvmStatic
    fun c(mediaType: String): CardMediaType? = when (mediaType) {
        "image" -> CardMediaType.IMAGE
        "video" -> CardMediaType.VIDEO
        else -> null
    }

    /**
     * A pager's page indicator (`b`, as the birthday pager's swipe content calls it): a dot for each of [pageCount]
     * pages, [currentPage]'s in [activeColor] and the others in [inactiveColor]; where [enabled], a tap on a dot
     * scrolls [pagerState] to its page.
     */
    @Composable
    @JvmStatic
    @JvmName("b")
    fun pageIndicator(
        modifier: Modifier,
        pageCount: Int,
        currentPage: Int,
        pagerState: PagerState,
        activeColor: Color,
        inactiveColor: Color,
        enabled: Boolean,
    ) {
        val scope = rememberCoroutineScope()
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            repeat(pageCount) { page ->
                Box(
                    Modifier.size(8.dp)
                        .background(if (page == currentPage) activeColor else inactiveColor, CircleShape)
                        .clickable(enabled = enabled) { scope.launch { pagerState.animateScrollToPage(page) } }
                )
            }
        }
    }
}
