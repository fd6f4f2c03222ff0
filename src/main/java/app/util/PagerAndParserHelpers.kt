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
import app.store.dto.StoreResponse
import app.store.dto.StoresResponse
import app.store.model.Store
import app.store.model.StoreList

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
    // Arguments are passed by position, so their order must match VerticalPagerLayout's parameter
    // list exactly.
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

public fun parseProvider(json: kh.t_2): ne.j0_2 {
    try {
        val _domain = json.o("domain")?.j()
        val _name = json.o("name")?.j()
        // An unknown "type" string makes first() throw NoSuchElementException, which is not in the
        // wrapped list below and escapes unwrapped.
        val _type = json.o("type")?.j()?.let { json -> ne.f_2.values().first { it.i() == json } }
        return ne.j0_2(_domain, _name, _type)
    }
    catch (_catch: Throwable) {
        // Only these three exception kinds become the parse error; anything else is rethrown as
        // is.
        when (_catch) {
            is IllegalStateException, is NumberFormatException, is NullPointerException -> throw (kh.u_2("Unable to parse json into type Provider", _catch))
            else -> throw _catch
        }
    }
}

/**
 * Extracts the class representing given type without considering its nullability modifier.
 */
public val Dm.y_2.jvmErasure: Dm.d_2<*>
    get() = m()
        ?.let { it.jvmErasure }
        ?: throw Gm.v0("Cannot calculate JVM erasure for type: $this", 0)

/**
 * A class erases to itself; any other classifier kind is rejected with an exception.
 */
public val Dm.e_2.jvmErasure: Dm.d_2<*>
    get() = when (this) {
        is Dm.d_2<*> -> this
        is Dm.z_2 -> {
            // For a type parameter, erasure is the first class bound, else the first bound of any
            // kind, else Any, so <T : Comparable<T>> erases through Comparable.
            val bounds = upperBounds
            // Prefer the first upper bound that is a class, not an interface or annotation
            val bound = bounds.firstOrNull {
                // The cast to Gm.s0_2 assumes every upper bound has that implementation type; any
                // other implementation throws ClassCastException here rather than falling back.
                val descriptor = (it as Gm.s0_2).a.w0().j() as? Mm.e_2
                descriptor != null && descriptor.d() != Mm.f_2.INTERFACE && descriptor.d() != Mm.f_2.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
            bound?.jvmErasure ?: Any::class
        }
        else -> throw Gm.v0("Cannot calculate JVM erasure for type: $this", 0)
    }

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
        wbc = storeType?.contains("WBC") ?: false,
    )
}

public fun StoresResponse.toMap(): StoreList {
    // Null entries are dropped; a null item list yields an empty StoreList rather than null.
    return this.storeItems?.map {
        it?.toStore()
    }?.filterNotNull()?.let { StoreList(it) }?: StoreList(emptyList())
}
