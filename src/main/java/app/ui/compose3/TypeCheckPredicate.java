/*
 * A shared, stateless predicate that returns a boxed Boolean telling whether its argument is a
 * ProductItem; null gives false.
 */
package app.ui.compose3;

import app.catalog.ProductItem;
import kotlin.jvm.functions.Function1;

public final class TypeCheckPredicate implements Function1 {
    public static final TypeCheckPredicate INSTANCE = new TypeCheckPredicate();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof ProductItem);
    }
}
