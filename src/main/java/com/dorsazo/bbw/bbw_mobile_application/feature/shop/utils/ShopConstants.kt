/*
 * Groups shop string constants as companion values nested in annotation classes: product image
 * view types and a store type code.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.utils

annotation class ShopConstants {

    annotation class ProductImageViewType {
        companion object {
            const val CROP: String = "crop"
            const val HI_RES: String = "hires"
        }
    }


    annotation class StoreType {
        companion object {
            const val WBC: String = "WBC"
        }
    }

}
