/*
 * A suspending action that scrolls the given pager straight to page index 0; the coroutine scope
 * argument is unused.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageLambda(val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(0)
    }
}
