package app.util

import androidx.compose.foundation.pager.PagerState

/** Compose's pager state under the coded name its callers read: v() is a page's size with the spacing after it, in pixels. */
internal fun PagerState.v(): Int = layoutInfo.pageSize + layoutInfo.pageSpacing

