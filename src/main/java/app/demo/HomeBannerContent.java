/*
 * A static initializer builds fixed display data once, when the class is first used, and publishes
 * it through two final static fields. Four large price cards become the banner list; each pairs an
 * equal top banner with a promotion whose price list shrinks from four entries to one. Four
 * numbered cards, holding one to four offer lines, become the feature list. Every access returns
 * the same objects, since both fields are set only here.
 */
package app.demo;

import app.cards.CardType;
import app.cards.LargeCardMediaType;
import app.cards.LargeCardTopInfo;
import app.cards.LargePriceCard;
import app.cards.LargePromoPriceCardSubInfo;
import app.cards.NumberedCard;
import app.cards.OfferItem;
import colors.ColorParser;
import app.components.Price;
import app.components.Promotion;
import components.UiUtilsProvider;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.support.ParsingUtils;
import app.support2.UiUtils;

// Sample banner slides and offer cards.
public abstract class HomeBannerContent {
    /**
     * The four LargePriceCard slides, in array order, built by listOf over a four-slot array.
     */
    public static final List bannerSlides;
    /**
     * Declared as ArrayList and built with arrayListOf from four NumberedCard entries.
     */
    public static final ArrayList featureCards;

    static {
        UiUtils uiUtils = UiUtilsProvider.uiUtils;
        // Top info for the first card: a parsed background color, a media entry, a headline and
        // three null trailing fields. The later cards build equal but separate copies.
        LargeCardTopInfo largeCardTopInfo = new LargeCardTopInfo(ColorParser.parse("#FFE5CE"), new LargeCardMediaType("https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/bl1a04baad6ea2c98f3/67f7eece17dc836e8f0b4e81/mday_example.jpeg?branch=dev", "mday_example.jpeg", "bl1a04baad6ea2c98f3", 0, 0, 96), "Ends today? who knows, we will have another one tomorrow", null, null, null);
        // price and price3 hold equal values but are separate objects; together with price2 and an
        // inline fourth Price they form the first card's four-entry list.
        Price price = new Price(10.0d, 5.0d, 10.5d, "All 1 oz hand sanitizer sprays", "$");
        Price price2 = new Price(30.0d, 85.0d, 10.5d, "All 1 oz hand sanitizer sprays", "$");
        Price price3 = new Price(10.0d, 5.0d, 10.5d, "All 1 oz hand sanitizer sprays", "$");
        // wrapSingleton turns the single Promotion into a one-element list, and the four trailing
        // empty strings fill the remaining text fields of the sub info.
        LargePriceCard largePriceCard = new LargePriceCard(largeCardTopInfo, new LargePromoPriceCardSubInfo("All Hand Soaps & Bar Soaps", "", true, ParsingUtils.wrapSingleton(new Promotion("blsj05di1219upm66xu", "", null, "Shop the Clean Hands Event", null, null, CollectionsKt.listOf((Object[]) new Price[]{price, price2, price3, new Price(50.0d, 5.0d, 10.5d, "All 1 oz hand sanitizer sprays", "$")}), null, null, null, null, null, null)), "", "", "", ""));
        // Second card: same top info and promotion text, but three prices, one of which has a
        // second value of zero.
        LargePriceCard largePriceCard2 = new LargePriceCard(new LargeCardTopInfo(ColorParser.parse("#FFE5CE"), new LargeCardMediaType("https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/bl1a04baad6ea2c98f3/67f7eece17dc836e8f0b4e81/mday_example.jpeg?branch=dev", "mday_example.jpeg", "bl1a04baad6ea2c98f3", 0, 0, 96), "Ends today? who knows, we will have another one tomorrow", null, null, null), new LargePromoPriceCardSubInfo("All Hand Soaps & Bar Soaps", "", true, ParsingUtils.wrapSingleton(new Promotion("blsj05di1219upm66xu", "", null, "Shop the Clean Hands Event", null, null, CollectionsKt.listOf((Object[]) new Price[]{new Price(10.0d, 0.0d, 10.0d, "All 1 oz hand sanitizer sprays", "$"), new Price(30.0d, 85.0d, 10.5d, "All 1 oz hand sanitizer sprays", "$"), new Price(10.0d, 9.0d, 10.9d, "All 1 oz hand sanitizer sprays", "$")}), null, null, null, null, null, null)), "", "", "", ""));
        // Third card carries two prices whose labels are shortened.
        LargePriceCard largePriceCard3 = new LargePriceCard(new LargeCardTopInfo(ColorParser.parse("#FFE5CE"), new LargeCardMediaType("https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/bl1a04baad6ea2c98f3/67f7eece17dc836e8f0b4e81/mday_example.jpeg?branch=dev", "mday_example.jpeg", "bl1a04baad6ea2c98f3", 0, 0, 96), "Ends today? who knows, we will have another one tomorrow", null, null, null), new LargePromoPriceCardSubInfo("All Hand Soaps & Bar Soaps", "", true, ParsingUtils.wrapSingleton(new Promotion("blsj05di1219upm66xu", "", null, "Shop the Clean Hands Event", null, null, CollectionsKt.listOf((Object[]) new Price[]{new Price(10.0d, 10.0d, 10.1d, "All 1 oz", "$"), new Price(1.0d, 5.0d, 10.5d, "All 1 oz", "$")}), null, null, null, null, null, null)), "", "", "", ""));
        // Four slots are allocated; slots 0 to 2 are filled now and slot 3 only after its own top
        // info exists. listOf must run after all four are set, or the last entry would be null.
        LargePriceCard[] largePriceCardArr = new LargePriceCard[4];
        largePriceCardArr[0] = largePriceCard;
        largePriceCardArr[1] = largePriceCard2;
        largePriceCardArr[2] = largePriceCard3;
        LargeCardTopInfo largeCardTopInfo2 = new LargeCardTopInfo(ColorParser.parse("#FFE5CE"), new LargeCardMediaType("https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/bl1a04baad6ea2c98f3/67f7eece17dc836e8f0b4e81/mday_example.jpeg?branch=dev", "mday_example.jpeg", "bl1a04baad6ea2c98f3", 0, 0, 96), "Ends today? who knows, we will have another one tomorrow", null, null, null);
        // The fourth card wraps a single Price with wrapSingleton, so the slides hold 4, 3, 2 and
        // 1 prices in that order.
        largePriceCardArr[3] = new LargePriceCard(largeCardTopInfo2, new LargePromoPriceCardSubInfo("All Hand Soaps & Bar Soaps", "", true, ParsingUtils.wrapSingleton(new Promotion("blsj05di1219upm66xu", "", null, "Shop the Clean Hands Event", null, null, ParsingUtils.wrapSingleton(new Price(10.0d, 5.0d, 10.5d, "All 1 oz hand sanitizer sprays", "$")), null, null, null, null, null, null)), "", "", "", ""));
        bannerSlides = CollectionsKt.listOf((Object[]) largePriceCardArr);
        NumberedCard[] numberedCardArr = new NumberedCard[4];
        CardType cardType = CardType.OFFER;
        // Card 0 uses a different background color and holds one offer; each later card adds one
        // line, giving 1, 2, 3 and 4 OfferItems. The newline inside each offer text breaks it onto
        // a second line.
        numberedCardArr[0] = new NumberedCard(ColorParser.parse("#EEF6FC"), ParsingUtils.wrapSingleton(new OfferItem("Use code GOODIES at checkout.\nLimit 24 per purchase.", 2.89d)));
        numberedCardArr[1] = new NumberedCard(ColorParser.parse("#FCF5F0"), CollectionsKt.listOf((Object[]) new OfferItem[]{new OfferItem("All 1 oz hand sanitizer \nsprays", 1.0d), new OfferItem("All hand soaps & bar \nsoaps", 2.25d)}));
        numberedCardArr[2] = new NumberedCard(ColorParser.parse("#FCF5F0"), CollectionsKt.listOf((Object[]) new OfferItem[]{new OfferItem("All 1 oz hand sanitizer \nsprays", 1.01d), new OfferItem("All hand soaps & bar \nsoaps", 2.25d), new OfferItem("All 1 oz hand sanitizer \nsprays", 3.25d)}));
        numberedCardArr[3] = new NumberedCard(ColorParser.parse("#FCF5F0"), CollectionsKt.listOf((Object[]) new OfferItem[]{new OfferItem("All 1 oz hand sanitizer \nsprays", 1.0d), new OfferItem("All hand soaps & bar \nsoaps", 2.25d), new OfferItem("All 1 oz hand sanitizer \nsprays", 3.25d), new OfferItem("All hand soaps & bar \nsoaps", 10.25d)}));
        featureCards = CollectionsKt.arrayListOf(numberedCardArr);
    }
}
