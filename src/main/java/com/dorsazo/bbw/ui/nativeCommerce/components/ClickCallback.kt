package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** A lazy list's item content at its index, as the reviews summary and the card row hand it on. */
interface ClickCallback {
    @Composable
    fun invoke(item: LazyItemScope, index: Int)
}
