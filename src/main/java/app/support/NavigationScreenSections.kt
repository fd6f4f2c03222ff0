/*
 * Renders the navigation list screen and the results screen, maps legal document kinds to display
 * titles, and reads an HTTP message's content type. NavigationScreen keeps its screen state and
 * the list's layout coordinates across recompositions and hands both to the section builder.
 * ResultsContent observes screen and event state and forwards each new event to its state holder.
 * It then picks a spinner, a loaded list or an error view, the last two with pull-to-refresh.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.strings.AppStrings
import io.ktor.http.ContentType
import io.ktor.http.HttpMessage

@Composable
fun NavigationScreen(
    isSignIn: Boolean,
    navigationItem: NavigationItem,
    listState: LazyListState,
    onNavigateClick: (NavigationItem, Int, String) -> Unit,
    onBackPressed: () -> Unit,
    onActionClick: () -> Unit,
) {
    // The state is remembered, so the initial empty state with nudges allowed is created once
    // rather than on every recomposition.
    val screenState = remember { mutableStateOf(ScreenState(emptyList(), ScreenConfig(allowNudges = true))) }
    // This is called again on each recomposition with the current list state.
    screenState.ScrollConfig(listState)
    val containerCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { containerCoordinates.value = it }
            .background(BrandColor.White.color.toColor(), RectangleShape),
        state = listState,
    ) {
        navigationSections(
            navigationItem,
            screenState,
            onNavigateClick,
            onBackPressed,
            onActionClick,
            isSignIn,
            containerCoordinates,
        )
    }
}

@Composable
fun ResultsContent(state: ResultsState) {
    val screenState = state.screenState.collectAsState()
    val eventState = state.events.collectAsState()
    val message = AppStrings.eventMessage()
    // The effect is keyed on the event value. A new value cancels and restarts it, while an equal
    // value does not rerun handleEvent.
    LaunchedEffect(eventState.value) {
        state.handleEvent(eventState.value, message)
    }
    // Loaded content refreshes through onPullAndRefresh and error content retries through
    // onTryAgain. In both cases the indicator spins only while the status is RELOADING.
    when (val content = screenState.value.content) {
        is ResultsContentLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        is ResultsContentLoaded -> PullRefreshContainer(
            onRefresh = state::onPullAndRefresh,
            isRefreshing = content.status == ResultsLoadStatus.RELOADING,
        ) {
            LoadedResults(content, state, screenState)
        }
        is ResultsContentError -> PullRefreshContainer(
            onRefresh = state::onTryAgain,
            isRefreshing = content.status == ResultsLoadStatus.RELOADING,
        ) {
            ResultsError(state, screenState)
        }
    }
}

/**
 * Each kind maps to a fixed lower-case title, and the when covers every listed kind.
 */
fun LegalKind.legalLinkTitle(): String = when (this) {
    LegalKind.Privacy -> "privacy policy"
    LegalKind.Terms -> "app terms of use"
    LegalKind.PrivacyRights -> "states privacy rights (certain states)"
    LegalKind.DoNotSell -> "do not sell or share my personal information (certain states)"
    LegalKind.CookiePreferenceCenter -> "cookie and sdk preference center"
    LegalKind.Modern -> "modern slavery transparency statement"
    LegalKind.LoyaltyProgram -> "loyalty program terms & conditions"
    LegalKind.FinancialNotice -> "financial incentives privacy notice"
}

/**
 * A missing Content-Type header yields null. Otherwise the raw header value is parsed.
 */
fun HttpMessage.contentType(): ContentType? = headers["Content-Type"]?.let { ContentType.parse(it) }
