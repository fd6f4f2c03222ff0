package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.toComposeColor
import app.components.MockActionBar
import app.flow.RootComponentWrapper
import app.strings.appStrings
import app.support.AppText
import app.theme.DesignSystem
import app.support.LoadingIndicator
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.PrimaryButton
import com.dorsazo.bbw.ui.nativeCommerce.components.SecondaryButton

@Composable
fun CommerceActions(modifier: Modifier, state: RootComponentWrapper) {
    val pendingState = state.pendingState.collectAsState()
    // derivedStateOf limits recomposition to changes of isLoading, not every pendingState
    // emission.
    val isAdoveVisible by remember {
        derivedStateOf { pendingState.value.isLoading }
    }

    // Read during composition so the confirm click passes the strings already resolved.
    val leaveAppUrl = appStrings().leaveAppUrl
    val leaveAppTitle = appStrings().leaveAppTitle

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(toComposeColor(DesignSystem.colors.modalBackground), RectangleShape),
        contentAlignment = Alignment.TopStart

    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacing.contentPadding)
                .padding(top = DesignSystem.spacing.headerTopPadding)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val heading = appStrings().leaveAppHeading
            val message = appStrings().leaveAppMessage

            AppText(heading, style = DesignSystem.typography.headline)
            AppText(
                message,
                modifier = Modifier.padding(top = DesignSystem.spacing.contentPadding),
                style = DesignSystem.typography.body
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacing.contentPadding)
                .padding(bottom = DesignSystem.spacing.footerBottomPadding)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // --- CONFIRM BUTTON ---
            PrimaryButton(
                size = ButtonSize.FullWidthDefault,
                title = appStrings().leaveAppConfirm,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    state.leaveApp(leaveAppTitle, leaveAppUrl)
                }
            )

            // --- NOT NOW BUTTON ---
            SecondaryButton(
                style = ButtonStyle.FullWidthDefault,
                title = appStrings().leaveAppDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DesignSystem.spacing.buttonSpacing),
                onClick = {
                    state.dismissLeaveApp()
                }
            )
        }

        // Declared after both columns, so it draws above them, and its empty tap detector keeps
        // taps from reaching the buttons.
        if (isAdoveVisible) {
            // Full-screen overlay that swallows touches while loading
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) { detectTapGestures { } },
                contentAlignment = Alignment.TopStart
            ) {
                LoadingIndicator()
            }
        }

        // Last child of the Box, so it draws above the loading overlay too.
        MockActionBar(state.leaveAppModal)
    }
}
