/*
 * Compose screens for a rewards points history. PointsHistoryScreen reads the model's UI state and
 * any pending dialog, then places PointsHistoryList inside a Scaffold with a top bar. The list
 * renders one PointsHistoryItem per transaction inside pull-to-refresh content, asks the model for
 * more rows when the last row comes into view, and can jump to the top once when the state asks
 * for it. An empty list shows ActionMessage, whose button calls the same refresh as the pull
 * gesture. ImageHeader is a standalone banner, and the last function adapts descriptor and name
 * objects to a string-based lookup-recording call.
 */
@file:JvmName("RewardsScreens")

package app.rewards2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import com.bumptech.glide.c
import common.collectState
import common.toLocalDateTime
import datetime.TimeZone
import descriptors.PackageFragmentDescriptor
import app.support.AppText
import designsystem.drawablePainter
import designsystem.formatDate
import designsystem.themeColors
import designsystem.themeSpacing
import designsystem.themeTypography
import incremental.LookupLocation
import incremental.LookupTracker
import localization.localStrings
import names.Name
import refresh.RefreshableContent
import rewards.PointsHistoryState
import rewards.RefreshState
import rewards.RewardsModel
import app.theme.LocalSpacing
import app.theme.LocalTypography
import app.theme.toComposeColor
import app.theme.toTextStyle
import transactions.Adjustment
import transactions.Bonus
import transactions.InStorePurchase
import transactions.OnlinePurchase
import transactions.PointsCategory
import transactions.PointsExpired
import transactions.PointsTransaction
import transactions.Purchase
import transactions.Return
import transactions.RewardEarned

/** Image header with a centered message. */
@Composable
fun ImageHeader() {
    // The banner has a fixed height of 176 dp, with the image and message centred as one vertical
    // group.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .width(312.dp)
            .height(176.dp)
            .background(themeColors().backgroundSubtle.toComposeColor()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = drawablePainter(2131230845),
            contentDescription = localStrings().bannerImageDescription(),
        )
        Text(
            text = localStrings().bannerMessage(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = themeSpacing().medium),
            textAlign = TextAlign.Center,
            style = themeTypography().bodyMedium.toTextStyle()
                .copy(color = themeColors().textSecondary.toComposeColor()),
        )
    }
}

/** Points history list with pull-to-refresh. */
@Composable
fun PointsHistoryList(
    viewModel: RewardsModel,
    refreshState: RefreshState,
    uiState: PointsHistoryState,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // derivedStateOf recomputes only when the observed layout info changes, so this yields a
    // stable Boolean instead of a new value on every scroll frame. With 20 rows and index 19
    // visible, 19 >= 19 gives true; if nothing is laid out, the null index gives false.
    val isAtEnd by remember {
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            lastVisibleIndex != null && lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Remembered for as long as the list stays in composition, so the jump to the top below
    // happens at most once in that time, even if scrollToTop stays true or turns true again.
    var hasScrolledToTop by remember { mutableStateOf(false) }

    // Keyed on both values, the effect reruns only when one of them changes. So loadMore fires
    // once each time the end becomes visible, not on every recomposition. Only an explicit true
    // for hasMore triggers it.
    LaunchedEffect(isAtEnd, uiState.hasMore) {
        if (isAtEnd && uiState.hasMore == true) {
            viewModel.loadMore()
        }
    }

    LaunchedEffect(uiState.scrollToTop, hasScrolledToTop) {
        if (uiState.scrollToTop == true && !hasScrolledToTop) {
            // scrollToItem jumps straight to the first row with no animation. Setting the flag
            // afterwards relaunches this effect, but the condition is then false.
            listState.scrollToItem(0)
            hasScrolledToTop = true
        }
    }

    RefreshableContent(viewModel::refreshData, refreshState.isRefreshing) {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
        ) {
            // Rows carry no keys, so they are tracked by position in the list.
            items(uiState.transactions) { transaction ->
                PointsHistoryItem(transaction)
            }
            // With no transactions the list holds only this message item. That gives
            // totalItemsCount 1 and a visible index 0, which also makes isAtEnd true.
            if (uiState.transactions.isEmpty()) {
                item {
                    ActionMessage(onClick = viewModel::refreshData)
                }
            }
        }
    }
}

@Composable
fun PointsHistoryScreen(
    viewModel: RewardsModel,
    modifier: Modifier = Modifier,
) {
    // The UI state is read through a delegate, so changes to it recompose this screen and flow
    // down to the list.
    val uiState by viewModel.uiState.collectState()
    val dialog = viewModel.dialogHost.state.collectState().value.dialog?.content
    // Any dialog content is emitted ahead of the Scaffold and only while the host's state holds
    // one.
    if (dialog != null) {
        c(dialog)
    }
    Scaffold(
        topBar = { PointsHistoryTopBar(onBackClick = viewModel::navigateBack) },
    ) { innerPadding ->
        Box(modifier = modifier.padding(innerPadding)) {
            // refreshState is read straight from the model here rather than collected like
            // uiState.
            PointsHistoryList(viewModel, viewModel.refreshState, uiState)
        }
    }
}

/** Centered message with an action button below it. */
@Composable
fun ActionMessage(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 50 dp start and end insets keep the wrapped, centred message narrower than the
        // button row.
        AppText(
            text = localStrings().infoMessage(),
            modifier = Modifier.padding(start = 50.dp, top = LocalSpacing.current.large, end = 50.dp),
            style = LocalTypography.current.headlineSmall,
            textAlign = TextAlign.Center,
        )
        PrimaryButton(
            text = localStrings().actionLabel().uppercase(),
            modifier = Modifier.padding(top = LocalSpacing.current.large),
            onClick = onClick,
        )
    }
}

/** One row of the points history: title, detail and date on the left, points on the right. */
@Composable
fun PointsHistoryItem(transaction: PointsTransaction) {
    // Giving the left column weight(1f) lets it take all leftover width, so the points column
    // stays sized to its own content at the end.
    Row(modifier = Modifier.padding(end = themeSpacing().medium)) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(themeSpacing().small),
        ) {
            val type = transaction.type
            // Bonus entries use the title sent with the transaction.
            val title = if (type == Bonus) {
                transaction.title
            } else {
                // This when is used as a value and has no else branch, so it compiles only while
                // it covers every type case. A new transaction type needs a label here.
                when (type) {
                    OnlinePurchase -> "Online Purchase"
                    Adjustment -> "Adjustment"
                    InStorePurchase -> "In-Store Purchase"
                    PointsExpired -> "Points Expired"
                    Purchase -> "Purchase"
                    Return -> "Return"
                    RewardEarned -> "1 Reward Earned"
                    Bonus -> "Bonus Points"
                }
            }
            AppText(
                text = title,
                style = themeTypography().labelLarge.copy(
                    color = if (type is RewardEarned) {
                        themeColors().textHighlight
                    } else {
                        themeColors().textPrimary
                    },
                ),
            )
            val detail = transaction.detail
            // An empty detail adds no child at all, so spacedBy leaves no blank gap between the
            // title and the date.
            if (detail.isNotEmpty()) {
                AppText(
                    text = localStrings().formatDetail(detail),
                    style = themeTypography().bodySmall,
                )
            }
            // A missing date drops the date line. The conversion uses UTC, so the day shown is the
            // UTC calendar day whatever the device's zone.
            val dateTime = transaction.date?.toLocalDateTime(TimeZone.UTC)
            if (dateTime != null) {
                AppText(
                    text = formatDate(dateTime, "MM/dd/yyyy"),
                    style = themeTypography().bodySmall,
                )
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            val points = transaction.points
            AppText(
                text = localStrings().formatPoints(points),
                style = themeTypography().titleMedium.copy(
                    color = if (points > 0) {
                        themeColors().textPositive
                    } else {
                        themeColors().textPrimary
                    },
                ),
            )
            // Accelerator and Bonus share one label. Others maps to an empty string, but the text
            // below is still emitted, so the column keeps the same number of children.
            val label = when (transaction.category) {
                PointsCategory.Accelerator, PointsCategory.Bonus -> localStrings().bonusLabel()
                PointsCategory.Others -> ""
            }
            AppText(
                text = label,
                style = themeTypography().bodySmall,
            )
        }
    }
}

/**
 * Converts the scope owner's fully qualified name and the looked-up name to strings before
 * forwarding them to recordPackageLookup.
 */
fun LookupTracker.record(from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
    recordPackageLookup(from, scopeOwner.fqName.asString(), name.asString())
}
