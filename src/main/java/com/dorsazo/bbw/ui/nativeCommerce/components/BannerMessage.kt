package com.dorsazo.bbw.ui.nativeCommerce.components

/** A banner's message, empty when no banner shows. */
data class BannerMessage(val text: String = "")
