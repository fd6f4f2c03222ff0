/*
 * A static initializer builds two fixed sample collections and exposes them through static fields:
 * a carousel of eight product tiles and a list of four recommendation items with selling details.
 * The tiles use two constructor shapes, and several of them share one header tag object. The
 * recommendation items share one empty promotion list, while two of them carry a dated promotion.
 * Both fields are assigned at the end, after every element exists.
 */
package app.demo;

import components.ProductSellingDetails;
import app.components.PromoDetails;
import app.components.RecommendationPersonalizationCarouselItem;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.modal.CarouselTile;
import app.modal.ProductCarousel;
import app.modal.ProductHeaderTag;
import parsing.TimestampParser;
import app.support.ParsingUtils;
import theme.AppColors;

public abstract class ListHolder {
    /**
     * Wraps the eight tiles in their listed order.
     */
    public static final ProductCarousel storeList;
    /**
     * Four recommendation items, held in a mutable ArrayList.
     */
    public static final ArrayList products;

    static {
        // One tag, built from the blue 700 and blue 50 theme colors, is shared by reference by
        // tiles 1, 3, 5, 7 and 8; tiles 2, 4 and 6 pass null in that position.
        ProductHeaderTag headerTag = new ProductHeaderTag(AppColors.Blue700.color, AppColors.Blue50.color);
        // The first five tiles use the sixteen-argument constructor and the last three use a
        // nine-argument one. Prices, ratings and review counts are preformatted strings, with null
        // where a tile has none, and tiles 7 and 8 carry a price range instead of a single price.
        ArrayList tiles = CollectionsKt.arrayListOf(
                new CarouselTile(null, "", null, headerTag, "Strawberry Snowflakes 1", "Travel Size Fragrance Mist", "4.6", "200", "$15.49", null, "Purchased Oct \u201824", "Mix & Match: Buy 3, Get 1 free", "Scent-Scription", Boolean.TRUE, Boolean.FALSE, "Fragrance"),
                new CarouselTile(null, null, "", null, "Strawberry Snowflakes 2", "Nice Product", null, null, "$20.50", null, null, null, null, Boolean.TRUE, Boolean.FALSE, "Wash"),
                new CarouselTile(null, null, null, headerTag, "Strawberry Snowflakes 3", "Nice Product", "4.1", "100", "$50.01", null, null, "Mix & Match: Buy 2, Get 1 free", "Scent-Scription", Boolean.TRUE, Boolean.TRUE, "Wash"),
                new CarouselTile(null, null, null, null, "Strawberry Snowflakes 4", "Nice Product", null, null, "$11.11", null, null, null, null, Boolean.TRUE, Boolean.TRUE, "Body Cream"),
                new CarouselTile(null, null, null, headerTag, "Strawberry Snowflakes 5", "Nice Product", "1.1", "99", "$15.49", "$25.49", "Purchased Oct \u201823", "Mix & Match: Buy 4, Get 1 free", "Scent-Scription", Boolean.FALSE, Boolean.FALSE, "Fragrance"),
                new CarouselTile(null, "Strawberry Snowflakes 6", null, null, "$10.05", "$15.49", null, null, Boolean.FALSE),
                new CarouselTile(headerTag, "Strawberry Snowflakes 7", "4.1", "5", "$5.00 - $250.00", null, "Mix & Match: Buy 3, Get 1 free", "Scent-Scription", Boolean.TRUE),
                new CarouselTile(headerTag, "Strawberry Snowflakes 8", null, null, "$5.00 - $250.00", null, null, null, Boolean.TRUE));
        // A one-element list holding the first product's price, separate from the Double passed
        // after it.
        List wrapSingleton = ParsingUtils.wrapSingleton(Double.valueOf(10.67d));
        // The single EmptyList instance is reused as the promotion list of both the first and the
        // third product.
        EmptyList emptyList = EmptyList.INSTANCE;
        // Thirteen arguments. The eleventh is the four-letter text "null", not a null reference,
        // so anything reading that field gets a non-empty string.
        ProductSellingDetails productSellingDetails = new ProductSellingDetails("026693303", "Mahogany Teakwood", null, "Laundry Detergent", wrapSingleton, Double.valueOf(17.89d), emptyList, true, true, true, "null", "This concentrated formula combines...", "Squeeze sides of cap and twist to open...");
        // Each item pairs an image URL with its selling details and an empty trailing string. The
        // second and fourth items each get one PromoDetails whose two timestamps come from
        // separate TimestampParser.parse calls.
        ArrayList arrayList = CollectionsKt.arrayListOf(new RecommendationPersonalizationCarouselItem("https://images.shop.example/catalog/hires/026693303.jpg?sh=1500&sfrm=jpg", productSellingDetails, ""), new RecommendationPersonalizationCarouselItem("https://images.shop.example/catalog/hires/026624268.jpg?sh=1500&sfrm=jpg", new ProductSellingDetails("026624268", "Ocean", "Autorefresh", "3-in-1 Hair, Face & Body Wash", ParsingUtils.wrapSingleton(Double.valueOf(15.95d)), Double.valueOf(15.95d), CollectionsKt.arrayListOf(new PromoDetails(0.0d, TimestampParser.parse("2025-06-01T04:00Z"), TimestampParser.parse("2025-07-01T04:00Z"), "QA_tbc_b3g3", "Internal Use Only", "Mix & Match Full-Size: Buy 3, Get 3 Free or Buy 2, Get 1 Free", "Mix & Match Full-Size: Buy 3, Get 3 Free or Buy 2, Get 1 Free", true)), false, false, true, "null", "Leaves your skin feeling clean and refreshed.", "null"), ""), new RecommendationPersonalizationCarouselItem("https://images.shop.example/catalog/hires/026693312.jpg?sh=1500&sfrm=jpg", new ProductSellingDetails("026693312", "Ocean", null, "Laundry Detergent", ParsingUtils.wrapSingleton(Double.valueOf(19.95d)), Double.valueOf(19.95d), emptyList, true, false, true, "null", "This concentrated formula combines stain-fighting with perfumer-created fine fragrances...", "Squeeze sides of cap and twist to open..."), ""), new RecommendationPersonalizationCarouselItem("https://images.shop.example/catalog/hires/026777212.jpg?sh=1500&sfrm=jpg", new ProductSellingDetails("026777212", "Dressed In White", "Allure", "Ultimate Hydration Body Cream", ParsingUtils.wrapSingleton(Double.valueOf(18.95d)), Double.valueOf(18.95d), CollectionsKt.arrayListOf(new PromoDetails(0.0d, TimestampParser.parse("2025-06-01T04:00Z"), TimestampParser.parse("2025-07-01T04:00Z"), "QA_tbc_b3g3", "Internal Use Only", "Mix & Match Full-Size: Buy 3, Get 3 Free or Buy 2, Get 1 Free", "Mix & Match Full-Size: Buy 3, Get 3 Free or Buy 2, Get 1 Free", true)), false, false, false, "null", "Provides intense hydration to relieve dry skin \u2014 now moisturizing for up to 48 hours.", "null"), ""));
        // Assigned last, once every tile and item exists.
        storeList = new ProductCarousel(tiles);
        products = arrayList;
    }
}
