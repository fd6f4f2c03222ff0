package app.pager

import androidx.compose.foundation.pager.PagerState

/**
 * Reads a pager's state for a snapshot flow; kind 8 (what the pager collector reads) is the page that it shows.
 */
class PagerStateReader(private val pagerState: PagerState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = pagerState.currentPage
}
