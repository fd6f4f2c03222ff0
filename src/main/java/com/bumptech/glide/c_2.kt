package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account2.AccountLandingComponent

// SKELETON: issue 54 (the account tab) draws this screen here; the shop root's tab bar calls it for its tab.
object c_2 {
    @Composable
    @JvmStatic
    fun b(component: AccountLandingComponent, modifier: Modifier = Modifier) {
    }
}
