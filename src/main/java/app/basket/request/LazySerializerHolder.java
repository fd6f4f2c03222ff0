/*
 * Holds a companion provider and a lazy serializer in publication mode, where racing first reads
 * may each run the initializer but only one result is kept.
 */
package app.basket.request;

import app.support.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class LazySerializerHolder {

    public static final LazyCompanionSerializerProvider Companion = new LazyCompanionSerializerProvider();
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new com.adobe.marketing.mobile.t_2(20));
}
