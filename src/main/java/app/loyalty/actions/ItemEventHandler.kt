/*
 * Adapts a four-argument callback into calls to an eight-argument handler, and the constructor
 * used fixes the behaviour for the object's whole life. Each call casts its untyped arguments to
 * the types its mode expects. It then passes them to the handler together with the ids and
 * position captured at construction. In mode 0 a lookup in the stored carousel follows the handler
 * call; in mode 1 the stored fields only choose the values for the handler's key slots.
 */
package app.loyalty.actions

import app.components.RecommendationPersonalizationCarousel
import app.components.ShopProduct

/**
 * Event handler adapter shared by two callers, selected by [mode].
 * Mode 0 forwards a product event and then hands the matching product to [callback];
 * mode 1 picks one of two id pairs depending on the third argument.
 */
class ItemEventHandler : (Any, Any, Any, Any) -> Unit {
    private val mode: Int
    private val firstId: String
    private val secondId: String
    private val thirdId: String
    /**
     * Holds a String in mode 1 and a RecommendationPersonalizationCarousel in mode 0, so it is
     * read back with the cast that matches the mode.
     */
    private val payload: Any?
    private val handler: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>
    private val position: Int
    /**
     * In mode 1 a String passed on as the handler's last argument; in mode 0 a callback that takes
     * a product.
     */
    private val callback: Any?

    constructor(
        firstId: String, 
        secondId: String, 
        thirdId: String, 
        payload: String, 
        handler: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>, 
        position: Int, 
        callback: String
    ) {
        this.mode = 1
        this.firstId = firstId
        this.secondId = secondId
        this.thirdId = thirdId
        this.payload = payload
        this.handler = handler
        this.position = position
        this.callback = callback
    }

    constructor(
        handler: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>, 
        firstId: String, 
        secondId: String, 
        position: Int, 
        thirdId: String, 
        payload: RecommendationPersonalizationCarousel, 
        callback: Function1<in ShopProduct, Unit>
    ) {
        this.mode = 0
        this.handler = handler
        this.firstId = firstId
        this.secondId = secondId
        this.position = position
        this.thirdId = thirdId
        this.payload = payload
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        param1: Any, 
        param2: Any, 
        param3: Any, 
        param4: Any
    ) {
        // The casts below throw ClassCastException if a caller passes arguments of the other
        // mode's types.
        if (this.mode == 0) {
            val str1 = param1 as String
            val bool1 = param2 as Boolean
            val bool2 = param3 as Boolean
            val str2 = param4 as Int
            
            handler.invoke(str1, bool1, bool2, firstId, secondId, position, str2, thirdId)
            
            val recs = payload as RecommendationPersonalizationCarousel
            // The first product with the clicked id wins; with no match or a null product the
            // callback is skipped, though the handler has already run.
            val match = recs.recommendations.firstOrNull { it?.product?.id == str1 }
            
            match?.product?.let { 
                val innerCb = callback as Function1<ShopProduct, Unit>
                innerCb.invoke(it)
            }
        } else {
            val str1 = param1 as String
            val str2 = param2 as String
            // Only exactly 1 selects the first pair; 0, 2 or any other value selects thirdId and
            // payload.
            val isShopID = (param3 as Int) == 1
            val mId = param4 as Int
            
            val keys = if (isShopID) Pair(firstId, secondId) else Pair(thirdId, payload as String)
            handler.invoke(str1, str2, keys.first, keys.second, isShopID, position, mId, callback as String)
        }
    }
}
