package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout2.CheckoutPageComponent

/** The checkout page's screen by the coded name its callers use (`d_2.a`). */
object d_2 {
    // No line makes this kind of the root's stack (README, "The root"): written as far as the renderer needs, it draws nothing.
    @Composable
    @JvmStatic
    fun a(component: CheckoutPageComponent, modifier: Modifier? = null) {
    }
}
