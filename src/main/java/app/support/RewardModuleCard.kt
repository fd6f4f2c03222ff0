package app.support

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.demo.DemoData
import app.theme.DesignSystem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardModuleCard(
    onRewardModuleCardClicked: () -> Unit,
) {
    val spacing = DesignSystem.spacingLocal.current
    val shape = RoundedCornerShape(spacing.medium)
    val promoBanners = DemoData.promoBanners
    val collapsedBg = DesignSystem.parseHexColor("#F2F2F2")
    // The local promoBanners is unused; the carousel reads DemoData.promoBanners directly.
    Card(
        onClick = { onRewardModuleCardClicked() },
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = collapsedBg),
    ) {
        RewardPromoCarousel(promoBanners = DemoData.promoBanners)
    }
}
