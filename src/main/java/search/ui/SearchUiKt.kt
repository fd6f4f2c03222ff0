/*
 * Renders a search screen in Compose and converts Kotlin reflection types into Java reflection
 * types. searchContent trims the query and compares its length with minCharsForSuggestions, which
 * decides whether trendingList or searchSuggestions renders. Both receive click callbacks from the
 * caller and forward the tapped item. promoImage reacts to a component's modal state and queue.
 * toJavaType, parameterizedType and the javaType projection property call each other recursively
 * to turn a KType into a Class, ParameterizedType, GenericArrayType, wildcard or type variable.
 */
package search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import java.lang.reflect.Modifier as JavaModifier
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import app.bridge.SettingsNotice
import app.catalog.ProductSuggestion
import app.catalog.TextSuggestion
import app.basket.ui.BasketLineItem
import app.model2.InitialLoadSucceeded
import app.modal.ModeSwitchedComponent
import app.ui.widgets.SearchResultItem
import app.theme.DesignSystem
import app.theme.toColor
import app.productsuggestion.ProductSuggestionCard

@Composable
internal fun searchSuggestions(
    modifier: Modifier,
    searchKey: String,
    textSuggestions: List<TextSuggestion>?,
    productSuggestions: List<ProductSuggestion>?,
    onTextSuggestionItemClick: (TextSuggestion) -> Unit,
    onProductSuggestionItemClick: (ProductSuggestion) -> Unit
) {
    // Text suggestions are laid out above product suggestions. A null or empty list adds no rows.
    Box {
        Column {

            // Text Suggestions
            textSuggestions?.takeIf { it.isNotEmpty() }?.forEach { text ->
                SearchResultItem(modifier, searchKey, text) {
                    // The text row passes on the captured suggestion, while the product card below
                    // forwards whatever product its own callback supplies.
                    onTextSuggestionItemClick(text)
                }
            }

            // Product Suggestions
            productSuggestions?.takeIf { it.isNotEmpty() }?.forEach { product ->
                ProductSuggestionCard(product, modifier) {
                    onProductSuggestionItemClick(it)
                }
            }
        }
    }
}

@Composable
internal fun searchContent(
    searchKey: String,
    modifier: Modifier,
    dataState: InitialLoadSucceeded,
    minCharsForSuggestions: Int,
    onTrendingItemClick: (TextSuggestion, Boolean) -> Unit,
    onTextSuggestionItemClick: (TextSuggestion) -> Unit,
    onProductSuggestionItemClick: (ProductSuggestion) -> Unit
) {

    Column(
        modifier = Modifier.fillMaxSize().background(DesignSystem.colors.background.toColor(), RectangleShape)
    ) {
        Box {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Only the length check uses the trimmed value; searchSuggestions still receives
                // the untrimmed searchKey. For example, "  ab" with a minimum of 3 trims to length
                // 2, so the trending list shows.
                val query = searchKey.trim()

                // The two conditions cover every length, so exactly one branch renders. A minimum
                // of 0 always selects suggestions.
                when {
                    query.length < minCharsForSuggestions -> {
                        trendingList(modifier, dataState.trendingList, onTrendingItemClick)
                    }

                    query.length >= minCharsForSuggestions -> {
                        searchSuggestions(
                            modifier = modifier,
                            searchKey = searchKey,
                            textSuggestions = dataState.textSuggestions,
                            productSuggestions = dataState.productSuggestions,
                            onTextSuggestionItemClick = onTextSuggestionItemClick,
                            onProductSuggestionItemClick = onProductSuggestionItemClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun promoImage(
    component: ModeSwitchedComponent,
    onComplete: (() -> Unit)? = null
) {
    val modalState by component.uiState.subscribeAsState()
    val context = LocalContext.current
    // The effect restarts whenever modalState changes, calling showPromoImage again with the
    // current Android context.
    LaunchedEffect(modalState) {
        component.showPromoImage(context)
    }
    val slot by component.queue.subscribeAsState()
    // Nothing is done until the queue slot holds a child with an instance.
    slot.child?.instance?.let { instance ->
        com.bumptech.glide.f_2.c(instance)
    }
}


@Composable
internal fun trendingList(
    modifier: Modifier,
    trendingList: List<TextSuggestion>?,
    onTrendingItemClick: (TextSuggestion, Boolean) -> Unit
) {
    // A spacer goes only before items after the first, so three trends produce two spacers.
    trendingList?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, trend ->
        // Spacing goes between items, not before the first one.
        if (index > 0) {
            Spacer(Modifier.height(DesignSystem.spacing.small))
        }
        SettingsListItem(trend, modifier) {
            // Trending clicks always pass true as the second argument.
            onTrendingItemClick(trend, true)
        }
    }
}



public fun Type.typeName(): String {
    return if (this is Class<*>) {
        // The sequence walks component types until it reaches a non-array. For int[][] it yields
        // int[][], int[], int; the last is int and the count is 3, giving "int" plus two "[]".
        if (isArray) generateSequence(this as Type) { (it as? Class<*>)?.componentType }
            .let { components -> "${(components.last() as Class<*>).name}${"[]".repeat(components.count() - 1)}" }
        else name
    } else toString()
}

/**
 * useBoxed picks the wrapper class for primitives, for example Integer instead of int. Type
 * arguments convert with true, and array elements convert with false.
 */
private fun KType.toJavaType(useBoxed: Boolean): Type {
    return when (val classifier = classifier) {
        is KTypeParameter -> TypeVariableImpl(classifier)

        is KClass<*> -> {
            val javaClass = if (useBoxed) classifier.javaObjectType else classifier.java
            when {
                arguments.isEmpty() -> javaClass
                javaClass.isArray -> {
                    // javaClass is an array, so create java.lang.reflect.GenericArrayType if its element type is parameterized.
                    if (javaClass.componentType.isPrimitive)
                        javaClass
                    else {
                        val argument = arguments.singleOrNull()
                            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $this")
                        // A star-projected element type has no variance, so the raw array class is
                        // used.
                        val variance = argument.variance ?: return javaClass
                        when (variance) {
                            KVariance.INVARIANT, KVariance.OUT -> {
                                val elementType = argument.type!!.toJavaType(useBoxed = false)
                                // A plain element such as String keeps String[]. A parameterized
                                // element such as List<String> needs a GenericArrayTypeImpl.
                                if (elementType is Class<*>) javaClass else GenericArrayTypeImpl(elementType)
                            }

                            // An in-projected element falls back to the raw array class.
                            KVariance.IN -> {
                                javaClass
                            }
                        }
                    }
                }

                else -> {
                    // javaClass is a non-array class, so create java.lang.reflect.ParameterizedType.
                    javaClass.parameterizedType(arguments)
                }
            }
        }

        else -> throw UnsupportedOperationException("Unsupported type classifier: $this")
    }
}

private fun Class<*>.parameterizedType(arguments: List<KTypeProjection>): ParameterizedTypeImpl {
    val declaringClass = declaringClass
    if (declaringClass == null) {
        // The case of a top-level class, e.g. Foo<T>
        return ParameterizedTypeImpl(this, null, arguments.map { it.javaType })
    }

    // A static nested class gets the raw declaring class as owner and keeps every argument as its
    // own.
    if (JavaModifier.isStatic(modifiers)) {
        // A static member class takes all arguments; 'declaringClass' is just the owner.
        return ParameterizedTypeImpl(this, declaringClass, arguments.map { it.javaType })
    }

    // The case of an inner class, e.g. Foo<T>.Bar<S>: own arguments come first, the owner takes the rest.
    val declaredArgumentsSize = typeParameters.size
    // For Outer<A>.Inner<B>, arguments arrive as [B, A]. Inner declares one parameter, so [A]
    // builds the owner recursively and [B] stays with Inner. Deeper nesting repeats this split at
    // each level.
    val ownerJavaType =
        declaringClass.parameterizedType(arguments.subList(declaredArgumentsSize, arguments.size))
    val ownArguments = arguments.subList(0, declaredArgumentsSize).map { it.javaType }
    return ParameterizedTypeImpl(this, ownerJavaType, ownArguments)
}

// Maps a SettingsNotice to a BasketLineItem.
internal fun SettingsNotice.toSettings(): BasketLineItem = BasketLineItem(title = title, id = id)


/**
 * The Java type of this projection; a star projection maps to an unbounded wildcard.
 */
private val KTypeProjection.javaType: Type
    get() {
        // A projection with null variance is a star projection and becomes the shared STAR
        // wildcard.
        val variance = variance ?: return WildcardTypeImpl.STAR
        // Any non-star projection carries a type, so the assertion holds past the star check.
        val type = type!!

        return when (variance) {
            // Type arguments are always boxed, since Java generics cannot hold primitives:
            // List<Int> maps to List<Integer>.
            KVariance.INVARIANT -> type.toJavaType(useBoxed = true)
            // OUT and IN place the converted type in opposite argument slots of WildcardTypeImpl,
            // leaving the other slot null.
            KVariance.OUT -> WildcardTypeImpl(type.toJavaType(useBoxed = true), null)
            KVariance.IN -> WildcardTypeImpl(null, type.toJavaType(useBoxed = true))
        }
    }
