/*
 * Declares a runtime-readable annotation whose companion holds integer codes for activity
 * transitions: no effect, slide left, slide up, slide right.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.router

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityAnimation {
    companion object {
        /**
         * Codes are sequential, not bits: combining SLIDE_LEFT (1) and SLIDE_UP (2) with OR gives
         * 3, which equals SLIDE_RIGHT.
         */
        const val ANIMATION_FLAG_NO_EFFECT: Int = 0x0
        const val ANIMATION_FLAG_SLIDE_LEFT: Int = 0x1
        const val ANIMATION_FLAG_SLIDE_UP: Int = 0x2
        const val ANIMATION_FLAG_SLIDE_RIGHT: Int = 0x3
    }
}
