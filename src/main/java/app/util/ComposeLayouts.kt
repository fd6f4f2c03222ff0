package app.util

import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reflect.ParameterizedTypeImpl
import app.reflect.TypeUtil
import app.resources.FontProperties
import app.rum.Crash
import app.strings.AppStrings
import app.support.AppText
import app.support.ButtonStyleHelper
import app.support.IconResources
import app.support.ProducerHelpers
import app.tokens.AppColors
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.ratings.RatingsDetailsData
import app.demo.ProductDetailComponent
import app.demo.ReviewStatistics2
import com.dorsazo.bbw.R
import com.dorsazo.bbw.ui.nativeCommerce.components.ImageCarousel
import com.dorsazo.bbw.ui.nativeCommerce.components.RatingBar
import com.dorsazo.bbw.ui.nativeCommerce.components.ReviewItem
import com.dorsazo.bbw.ui.nativeCommerce.components.ReviewSection
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.LinkedHashSet

@Composable
internal fun drawRatingRow(stars: Int, count: Int, total: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(1.0f).padding(vertical = 1.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ProducerHelpers.currentLocalDensity().xxSmall)
    ) {
        AppText.ShowText(
            stars.toString(),
            Modifier.padding(end = ProducerHelpers.currentLocalDensity().xSmall),
            ProducerHelpers.currentLocalClock().bodyBold.copy(color = ProducerHelpers.currentLocalColors().textPrimary)
        )
        Icon(
            IconResources.painter(R.drawable.alpha_modal_badge),
            null,
            Modifier.size(ProducerHelpers.currentLocalDensity().medium),
            DesignSystem.toColorLong(AppColors.Blue700.value)
        )
        // The weight makes the bar take whatever width the star label, icon and count leave.
        drawProgressBar(
            count,
            total,
            Modifier.weight(1.0f).padding(horizontal = ProducerHelpers.currentLocalDensity().medium)
        )
        // The minimum width keeps the count column the same width in every row, so the weighted
        // bars line up.
        Box(
            modifier = Modifier.widthIn(min = ProducerHelpers.currentLocalDensity().xxLarge),
            contentAlignment = Alignment.CenterStart
        ) {
            AppText.ShowText(
                count.toString(),
                style = ProducerHelpers.currentLocalClock().body.copy(color = ProducerHelpers.currentLocalColors().textTertiary)
            )
        }
    }
}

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

@Composable
fun drawProgressBar(value: Int, max: Int, modifier: Modifier) {
    // A zero total gives an empty bar instead of dividing by zero, e.g. 3 of 12 gives 0.25 while 3
    // of 0 gives 0.
    val progress = if (max > 0) value.toFloat() / max else 0.0f
    val spacing: SpacingTokens =
    DesignSystem.spacingLocal.current
    Box(modifier = modifier.height(spacing.xSmall).fillMaxWidth(1.0f)) {
        val cornerRadius = 2.dp

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    DesignSystem.toColorLong(AppColors.Gray50.value),
                    RoundedCornerShape(cornerRadius)
                )
        )

        // Filled part; its end corners are only rounded once the bar is full
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .background(
                    DesignSystem.toColorLong(AppColors.Blue700.value),
                    RoundedCornerShape(
                        cornerRadius,
                        if (progress >= 1.0f) cornerRadius else 0.dp,
                        if (progress >= 1.0f) cornerRadius else 0.dp,
                        cornerRadius
                    )
                )
        )
    }
}

fun applyTypeface(button: Button, fontProperties: FontProperties, oTConfiguration: OTConfiguration?) {
    val str = fontProperties.fontName
    // A typeface registered under the font name wins and returns early; family and style are then
    // ignored.
    if (str != null && str.length != 0 && oTConfiguration != null) {
        val otTypeFace = oTConfiguration.getOtTypeFaceMap(str)
        if (otTypeFace != null) {
            button.typeface = otTypeFace
            return
        }
    }
    var style = fontProperties.fontStyle
    // A style of -1 means keep the button's current style.
    if (style == -1) {
        val typeface2 = button.typeface
        if (typeface2 != null) {
            style = typeface2.style
        }
    }
    val str2 = fontProperties.fontFamily
    // Without a family name the current typeface is restyled; otherwise a typeface is created from
    // the family name.
    button.typeface = if (str2 == null || str2.length == 0) {
        Typeface.create(button.typeface, style)
    } else {
        Typeface.create(fontProperties.fontFamily, style)
    }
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

fun applyTextColor(button: Button, str: String?) {
    // Null or empty keeps the current color. An unrecognised color string makes parseColor throw
    // IllegalArgumentException.
    if (str != null && str.length != 0) {
        button.setTextColor(Color.parseColor(str))
    }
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

fun typesEqual(type: Type?, type2: Type?): Boolean {
    if (type === type2) {
        return true
    }
    if (type is Class<*>) {
        // A plain array class can equal a generic array type, e.g. String[] against a
        // GenericArrayType whose component is String, by comparing component types.
        return if (type2 is GenericArrayType) {
            typesEqual(type.componentType, type2.genericComponentType)
        } else type == type2
    }
    if (type is ParameterizedType) {
        if (type2 !is ParameterizedType) {
            return false
        }
        // ParameterizedTypeImpl arguments are read from its own field. Either way, arguments are
        // compared with Arrays.equals, so element equals decides, not this method.
        val typeArguments = if (type is ParameterizedTypeImpl) type.typeArguments else type.actualTypeArguments
        val typeArguments2 = if (type2 is ParameterizedTypeImpl) type2.typeArguments else type2.actualTypeArguments
        // Owner types are compared recursively; two null owners match through the identity check
        // at the top.
        return typesEqual(type.ownerType, type2.ownerType) && type.rawType == type2.rawType
            && Arrays.equals(typeArguments, typeArguments2)
    }
    if (type is GenericArrayType) {
        return if (type2 is Class<*>) {
            typesEqual(type2.componentType, type.genericComponentType)
        } else {
            if (type2 !is GenericArrayType) {
                false
            } else {
                typesEqual(type.genericComponentType, type2.genericComponentType)
            }
        }
    }
    if (type is WildcardType) {
        if (type2 !is WildcardType) {
            return false
        }
        return Arrays.equals(type.upperBounds, type2.upperBounds) && Arrays.equals(type.lowerBounds, type2.lowerBounds)
    }
    if (type is TypeVariable<*>) {
        if (type2 !is TypeVariable<*>) {
            return false
        }
        // Type variables match only when declared by the same generic declaration with the same
        // name, so T of two different classes differs.
        return type.genericDeclaration === type2.genericDeclaration && type.name == type2.name
    }
    return false
}

fun parseCount(jsonObject: JsonObject?): Crash {
    // A null object or a missing "count" gives NullPointerException, a non-primitive value
    // IllegalStateException, a non-numeric string NumberFormatException. All three surface as
    // JsonParseException.
    return try {
        Crash(
            jsonObject!!.get("count").asLong
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Crash", e)
    } catch (e2: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Crash", e2)
    } catch (e3: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Crash", e3)
    }
}

fun getRawType2(type: Type?): Class<*> {
    if (type is Class<*>) {
        return type
    }
    if (type is ParameterizedType) {
        return type.rawType as Class<*>
    }
    if (type is GenericArrayType) {
        // Builds a zero-length array only to obtain its class, e.g. List<String>[] gives the
        // List[] class.
        return java.lang.reflect.Array.newInstance(
            getRawType2(type.genericComponentType), 0
        )
            .javaClass
    }
    // Type variables erase to Object here rather than to their bounds.
    if (type is TypeVariable<*>) {
        return Any::class.java
    }
    if (type !is WildcardType) {
        // A null type reaches here and is reported as "null" in the message.
        val typeName = if (type == null) "null" else type.javaClass.name
        throw IllegalArgumentException(
            "Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $typeName"
        )
    }
    // A wildcard uses its first upper bound, so "? super Foo" yields Object.
    return getRawType2(type.upperBounds[0])
}

fun newParameterizedType(cls: Class<*>?, vararg typeArr: Type): ParameterizedTypeImpl {
    // At least one type argument is required; the owner type is always null.
    if (typeArr.isEmpty()) {
        throw IllegalArgumentException("Missing type arguments for $cls")
    }
    return ParameterizedTypeImpl(null, cls, typeArr as Array<Type>)
}
