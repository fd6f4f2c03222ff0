/*
 * Builds the item list of a lazy row: one item per element of itemWidthKey, each tagged with a
 * content type derived from that element and drawn by an ItemCardContent that receives every
 * constructor value of the builder unchanged.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.lazy.LazyListScope
import app.functions.MutableState
import app.ui3.VideoListViewState
import app.ui3.VideoViewState
import java.util.ArrayList

/**
 * Content builder for the carousel row: adds one item per entry of [itemWidthKey].
 */
internal class LazyRowContentBuilder(private val itemWidthKey: ArrayList<VideoViewState>,
                                     private val videoViewState: Float,
                                     private val videoListViewState: Float,
                                     private val cardWidthDp: ClickCallback,
                                     private val cardHeightDp: MutableState<Int>,
                                     private val itemWidth: MutableState<VideoListViewState>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val count = itemWidthKey.size
        // The content type is looked up per index when the row asks for it, so it reads the list's
        // element at that moment rather than a copy.
        val contentType = { index: Int -> ContentTypes.itemType(itemWidthKey[index]) }
        val itemContent = ItemCardContent(itemWidthKey, videoViewState, videoListViewState, cardWidthDp, cardHeightDp, itemWidth)
        // A null key leaves items keyed by position, so inserting an element shifts the identity
        // of every later item.
        lazyRow.items(count, null, contentType, ComposableLambda(itemContent, true, 802480018))
    }
}
