package app.reviews;

import app.support.LazyFactory;

import app.serializers.Serializable2;

import app.lazy.LazyMode;

import com.adobe.marketing.mobile.t_2;

@Serializable2
public abstract class BazaarRating2 {

    public static final ReviewCompanion Companion = new ReviewCompanion();
    /**
     * Built lazily, and only when Companion.serializer() is first called.
     */
    public static final Object lazySerializer = LazyFactory.createStrategy(LazyMode.PUBLICATION, new t_2(3));
}
