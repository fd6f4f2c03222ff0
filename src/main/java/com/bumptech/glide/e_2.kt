package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account2.PrivacyPortalComponent

/** The kind of a screen header's title (Primary, Secondary, MyLoveItList), by the coded name its callers use. */
abstract class e_2 {
    companion object {
        // SKELETON: issue 55 (delete account) draws this screen here; the root's renderer calls it for the child that
        // holds [PrivacyPortalComponent].
        @Composable
        @JvmStatic
        fun a(component: PrivacyPortalComponent, modifier: Modifier? = null) {
        }
    }
}
