package app.util

import android.widget.Button
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.reflect.TypeUtil
import app.strings.AppStrings
import app.support.AppText
import app.support.ButtonStyleHelper
import app.support.ProducerHelpers
import app.theme.DesignSystem
import app.ratings.RatingsDetailsData
import app.demo.ProductDetailComponent
import app.demo.ReviewStatistics2
import com.dorsazo.bbw.ui.nativeCommerce.components.ImageCarousel
import com.dorsazo.bbw.ui.nativeCommerce.components.RatingBar
import com.dorsazo.bbw.ui.nativeCommerce.components.ReviewItem
import com.dorsazo.bbw.ui.nativeCommerce.components.ReviewSection
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.LinkedHashSet

// Moved as they stand from ReviewLayouts.kt: the product page's order summary and top bar, a consent button's styling and
// a collection's element type (the listed app.demo.ProductDetailComponent, nativeCommerce ImageCarousel, RatingBar,
// ReviewItem, ReviewSection, app.support.ButtonStyleHelper and app.reflect.TypeUtil (Gson's private type resolution),
// in no file).
@Composable
internal fun drawOrderSummary(
    reviewStatistics2: ReviewStatistics2,
    mediaList: List<*>,
    featuredReviews: List<*>,
    reviews: List<*>,
    componentComposeFunctionLambdaAdapter1: (RatingsDetailsData) -> Unit,
    productDetailComponent2: (RatingsDetailsData) -> Unit,
    productDetailComponent1: (RatingsDetailsData) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ProducerHelpers.currentLocalDensity().medium)
    ) {
        val averageRating = reviewStatistics2.averageRating
        // Labels for the first featured reviews; later ones fall back to the default label
        val labels = listOf(
            AppStrings.current().firstReviewLabel(), AppStrings.current().secondReviewLabel()
        )
        Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().medium))
        Row(
            horizontalArrangement = Arrangement.spacedBy(ProducerHelpers.currentLocalDensity().medium),
            verticalAlignment = Alignment.Top
        ) {
            // Uses the default locale, so 4.26 shows as "4.3" or "4,3" depending on the device.
            AppText.ShowText(
                String.format("%.1f", averageRating),
                style = ProducerHelpers.currentLocalClock().headline.copy(color = ProducerHelpers.currentLocalColors().textPrimary)
            )
            Column {
                RatingBar(averageRating)
                Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().xSmall))
                val suffix = AppStrings.current().reviewsSuffix()
                AppText.ShowText(
                    "${reviewStatistics2.totalReviews}$suffix",
                    style = ProducerHelpers.currentLocalClock().caption.copy(color = ProducerHelpers.currentLocalColors().textSecondary)
                )
            }
            Spacer(Modifier.weight(1.0f))
        }
        Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().large))
        val distribution = reviewStatistics2.distribution
        // Rows go from five stars down to one, each bar scaled against the same total.
        drawRatingRow(5, distribution.fiveStarCount, reviewStatistics2.totalReviews)
        drawRatingRow(4, distribution.fourStarCount, reviewStatistics2.totalReviews)
        drawRatingRow(3, distribution.threeStarCount, reviewStatistics2.totalReviews)
        drawRatingRow(2, distribution.twoStarCount, reviewStatistics2.totalReviews)
        drawRatingRow(1, distribution.oneStarCount, reviewStatistics2.totalReviews)
        Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().xxxLarge))
        ImageCarousel(mediaList)
        // Each element must be RatingsDetailsData or the cast throws ClassCastException.
        featuredReviews.forEachIndexed { i, featuredReview ->
            ReviewSection(
                featuredReview as RatingsDetailsData,
                labels.getOrNull(i) ?: AppStrings.current().defaultReviewLabel(),
                Modifier.fillMaxWidth(1.0f)
            )
        }
        // Each lambda captures its own review, so callbacks receive the item of the row that
        // fired.
        for (review in reviews as List<RatingsDetailsData>) {
            ReviewItem(
                review,
                { componentComposeFunctionLambdaAdapter1(review) },
                { productDetailComponent2(review) },
                { productDetailComponent1(review) },
                Modifier.fillMaxWidth(1.0f)
            )
        }
    }
}

@Composable
internal fun drawTopBar(component: ProductDetailComponent, modifier: Modifier = Modifier) {
    Scaffold(
        modifier = modifier,
        topBar = {
            renderTopAppBar(component)
        },
        containerColor = DesignSystem.ammpColorValue(DesignSystem.colorsLocal.current.backgroundBase),
        content = {
            renderScaffoldContent(component)
        }
    )
}
fun applyButtonProperty(button: Button, buttonProperty: c_2, backgroundColor: String?, textColor: String?,
    borderColor: String?, oTConfiguration: OTConfiguration?) {
    val oldTT = buttonProperty.a
    applyTypeface(button, oldTT, oTConfiguration)
    val str2 = oldTT.fontSize
    if (str2 != null && str2.length != 0) {
        // The size string must parse as a number or toFloat throws. The value is taken in scaled
        // pixels.
        button.setTextSize(oldTT.fontSize!!.toFloat())
    }
    // Text color is applied after the typeface so the font and size steps cannot reset it.
    applyTextColor(button, textColor)
    ButtonStyleHelper.applyButtonBackground(button.getContext(), button, buttonProperty, backgroundColor, borderColor)
}

fun getCollectionElementType(type: Type): Type {
    if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
        throw IllegalArgumentException()
    }
    var type2 = TypeUtil.resolve(
        type,
        Collection::class.java,
        TypeUtil.getGenericSupertype(type, Collection::class.java, Collection::class.java), LinkedHashSet()
    )
    // A wildcard result is replaced by its first upper bound before the argument is read.
    if (type2 is WildcardType) {
        type2 = type2.upperBounds[0]
    }
    // A raw Collection with no type argument yields Object. Otherwise the first argument is
    // returned, e.g. String for List<String>.
    return if (type2 is ParameterizedType) {
        type2.actualTypeArguments[0]
    } else Any::class.java
}
