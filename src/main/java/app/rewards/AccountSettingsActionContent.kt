package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account2.InitialLoadSucceeded
import app.account2.LoadingState
import app.account2.PointsHistoryComponent
import app.points.PointsHistoryRecord
import app.strings.AppStrings
import app.ui4.ExpirationCheckJob
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.CoroutineScope
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The points history: its back, the member's points total and entries (the next page loaded as the list's end comes in sight,
 * retried after it failed), a spinner while the first page loads, the end of the history, and the "where are my
 * points" modal that the screen's effect opens while it shows the history.
 */
@Composable
fun AccountSettingsActionContent(component: PointsHistoryComponent, modifier: Modifier? = null) {
    val state by component.stateHolder.subscribeAsState()
    val modal by component.modal.stateHolder.subscribeAsState()
    val strings = AppStrings.current
    val scroll = rememberScrollState()
    val atEnd by remember { derivedStateOf { scroll.value >= scroll.maxValue } }
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().verticalScroll(scroll).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = component::navigateBack) { Text(text = strings.backButton()) }
        Text(text = strings.pointsHistory(), style = MaterialTheme.typography.headlineSmall)
        if (modal.child != null) {
            Text(text = strings.whereArePointsLabel(), style = MaterialTheme.typography.titleMedium)
            Text(text = strings.getPointsTimingNote())
            TextButton(onClick = { component.modal.stateStore.dismiss() }) { Text(text = strings.closeButton()) }
        }
        when (val page = state.uiState) {
            is InitialLoadSucceeded -> {
                val shown = remember { mutableStateOf(true) }
                LaunchedEffect(page.isNextPageLoadingFailed) {
                    @Suppress("UNCHECKED_CAST")
                    (ExpirationCheckJob(page, component, shown, null) as suspend CoroutineScope.() -> Unit)(this)
                }
                Text(text = strings.pointsTotalLabel(page.totalPoints.toLong()))
                if (page.pointsHistoryRecordsList.isEmpty()) Text(text = strings.noPointsYet())
                page.pointsHistoryRecordsList.forEach { record -> PointsHistoryRow(record) }
                when {
                    page.isNextPageLoading -> CircularProgressIndicator()
                    page.isNextPageLoadingFailed -> TextButton(onClick = component::loadNextPage) { Text(text = strings.retry()) }
                    // The list's end in sight: its next page.
                    page.hasNextPage -> LaunchedEffect(page.nextPageHandle, atEnd) { if (atEnd) component.loadNextPage() }
                    else -> Text(text = strings.pointsHistoryEnd())
                }
            }
            LoadingState -> if (state.isReloading) CircularProgressIndicator() else Text(text = strings.somethingWentWrongMessage())
        }
    }
}

/** One entry: its description and date, and its points. */
@Composable
private fun PointsHistoryRow(record: PointsHistoryRecord) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = record.transactionDescription)
            // Dates are shown in UTC.
            record.date?.let { Text(text = DATE.format(Instant.ofEpochMilli(it.toEpochMilliseconds())), style = MaterialTheme.typography.bodySmall) }
        }
        Text(text = AppStrings.current.getPointsLabel(record.pointsAmount))
    }
}

private val DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy").withZone(ZoneOffset.UTC)
