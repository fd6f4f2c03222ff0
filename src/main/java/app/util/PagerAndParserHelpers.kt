/*
 * Gathers three pieces. A Compose vertical pager forwards its arguments to the foundation pager
 * through a private layout function. A parser turns a JSON object into a Datadog RUM resource
 * provider. A mapping turns the store API response into the app's store list. The parser wraps
 * certain failures as JsonParseException, and the store mapping turns each nullable response item
 * into a Store with defaults. The parts share no state.
 */
package app.util

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.store.model.StoreItem as Store
import app.store.model.Store as StoreList
import app.store3.SlasStoreApiModel as StoresResponse
import app.store3.StoreItemModel as StoreResponse
import com.datadog.android.rum.model.ResourceEvent
import com.google.gson.JsonParseException

/**
 * Vertical pager whose defaults come from PagerDefaults and a remembered overscroll effect.
 * beyondBoundsPageCount reaches the foundation pager as beyondViewportPageCount, so the default 0
 * asks for no extra pages beyond the viewport.
 */
@Composable
fun VerticalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    beyondBoundsPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    nestedScrollConnection: NestedScrollConnection = PagerDefaults.pageNestedScrollConnection(state, Orientation.Vertical),
    snapPosition: SnapPosition = SnapPosition.Start,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: @Composable PagerScope.(page: Int) -> Unit
) {
    // Arguments go by position, so their order must stay in step with VerticalPagerLayout's
    // parameter list, which differs from this function's own order.
    VerticalPagerLayout(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        beyondBoundsPageCount,
        pageSpacing,
        pageSize,
        nestedScrollConnection,
        key,
        verticalAlignment,
        snapPosition,
        content
    )
}

/**
 * The pager's layout, handed on to Compose foundation's own vertical pager; that pager keeps each page centred on the
 * vertical axis, so the alignment that this form takes is the one it gives.
 */
@Composable
private fun VerticalPagerLayout(
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    beyondBoundsPageCount: Int,
    pageSpacing: Dp,
    pageSize: PageSize,
    nestedScrollConnection: NestedScrollConnection,
    key: ((index: Int) -> Any)?,
    @Suppress("UNUSED_PARAMETER") verticalAlignment: Alignment.Vertical,
    snapPosition: SnapPosition,
    content: @Composable PagerScope.(page: Int) -> Unit
) = androidx.compose.foundation.pager.VerticalPager(
    state = state, modifier = modifier, contentPadding = contentPadding, pageSize = pageSize,
    beyondViewportPageCount = beyondBoundsPageCount, pageSpacing = pageSpacing, flingBehavior = flingBehavior,
    userScrollEnabled = userScrollEnabled, reverseLayout = reverseLayout, key = key,
    pageNestedScrollConnection = nestedScrollConnection, snapPosition = snapPosition,
    overscrollEffect = overscrollEffect, pageContent = content
)

public fun parseProvider(json: kh.t_2): ResourceEvent.Provider {
    try {
        // Each field may be missing, and the safe calls leave it null rather than failing.
        val _domain = json.o("domain")?.j()
        val _name = json.o("name")?.j()
        // The type string is matched against each ProviderType's JSON form. If none matches, first
        // throws NoSuchElementException, which the catch below does not wrap.
        val _type = json.o("type")?.j()?.let { json -> ResourceEvent.ProviderType.values().first { it.toJson().asString == json } }
        return ResourceEvent.Provider(_domain, _name, _type)
    }
    catch (_catch: Throwable) {
        // IllegalStateException, NumberFormatException and NullPointerException become
        // JsonParseException with the original as cause. Any other throwable passes through
        // unchanged.
        when (_catch) {
            is IllegalStateException, is NumberFormatException, is NullPointerException -> throw (JsonParseException("Unable to parse json into type Provider", _catch))
            else -> throw _catch
        }
    }
}

/**
 * Every missing field gets a default so a Store is always built. Text becomes "", coordinates
 * become 0.0, and distance is turned into text, so 2.5 gives "2.5" and null gives "0.0". The white
 * barn flag is true only when storeType contains "WBC", and false when storeType is null.
 */
private fun StoreResponse.toStore(): Store {
    return Store(
        address1 = address1 ?: "",
        city = city ?: "",
        distance = (distance ?: 0.0).toString(),
        distanceUnit = distanceUnit ?: "",
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        storeName = storeName ?: "",
        phone = phone ?: "",
        postalCode = postalCode ?: "",
        stateCode = stateCode ?: "",
        storeEvents = storeEvents ?: "",
        storeHours = storeHours ?: "",
        isStoreTypeWhiteBarn = storeType?.contains("WBC") ?: false,
    )
}

/**
 * Null entries in storeItems are dropped, and a null storeItems yields an empty StoreList, so [a,
 * null, b] gives a list of two stores.
 */
public fun StoresResponse.toMap(): StoreList {
    return this.storeItems?.map {
        it?.toStore()
    }?.filterNotNull()?.let { StoreList(it) }?: StoreList(emptyList())
}
