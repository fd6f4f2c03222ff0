/*
 * Abstract serializable type whose serializer is built lazily in publication thread-safety mode
 * and reached through the shared Companion.
 */
package app.reviews;

import app.support.LazyFactory;


import kotlin.LazyThreadSafetyMode;

import com.adobe.marketing.mobile.t_2;

@kotlinx.serialization.Serializable
public abstract class BazaarRating2 {

    public static final ReviewCompanion Companion = new ReviewCompanion();
    public static final Object lazySerializer = LazyFactory.createStrategy(LazyThreadSafetyMode.PUBLICATION, new t_2(3));
}
