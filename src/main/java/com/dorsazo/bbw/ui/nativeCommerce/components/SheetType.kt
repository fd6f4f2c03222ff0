package com.dorsazo.bbw.ui.nativeCommerce.components

/** Which sheet the product page shows over its content (the social content share sheet). */
enum class SheetType {
    SOCIAL_CONTENT_SHEET
}
