/*
 * Holds a fixed, shared list of six product field names in the order given.
 */
package app.model.fields;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ProductExpansions {
    public static final List<String> expandableFields = CollectionsKt.listOf(new String[]{"images", "prices", "represented_products", "variations", "promotions", "custom_properties"});
}
