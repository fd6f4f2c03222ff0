package com.bumptech.glide

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.account2.AccountAction
import app.account2.AccountLandingComponent
import app.auth.model.Authenticated
import app.auth4.SlasAuthManager
import app.modal.SignOutAction
import app.strings.AppStrings
import app.ui4.AppSettingsOpener
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The account tab: a member's points and rewards, the account menu (each item opens its screen through the
 * component), the sign-in or sign-out, the app's version, and the sign-out modal while it shows. The menu's app
 * settings opens the app's page of the system settings.
 */
object c_2 {
    @Composable
    @JvmStatic
    fun b(component: AccountLandingComponent, modifier: Modifier = Modifier) {
        val state by component.stateFlow.subscribeAsState()
        val token by (component.getSession() as SlasAuthManager).tokenState.collectAsState()
        val signingOut by component.signOutModalChild.isVisible.subscribeAsState()
        val context = LocalContext.current
        LaunchedEffect(state.shouldLaunchSettings) {
            AppSettingsOpener(component, context, mutableStateOf<Any>(component.stateFlow.value))()
        }
        Column(modifier) {
            if (state.isRewardsDataLoaded) {
                Text(AppStrings.current.pointsBalance(state.points, state.points.toString()))
                Text("${state.pointsUntilNextReward} " + AppStrings.current.pointsUntilNextReward())
                Text(AppStrings.current.rewardsCount(state.rewards))
            }
            state.accountMenuItems.forEach { item ->
                TextButton(onClick = { component.onSubMenuItemSelected(item) }) { Text(item.title) }
            }
            Button(onClick = { AccountAction(component, 1).invoke() }) {
                Text(if (token is Authenticated) AppStrings.current.signOut() else AppStrings.current.signIn())
            }
            Text(AppStrings.current.version() + " " + state.version)
            if (signingOut) {
                Text(AppStrings.current.signOutConfirmation())
                Button(onClick = { SignOutAction(component.signOutModalChild, 0).invoke() }) { Text(AppStrings.current.signOut()) }
                Button(onClick = { SignOutAction(component.signOutModalChild, 1).invoke() }) { Text(AppStrings.current.cancelLabel()) }
            }
        }
    }
}
