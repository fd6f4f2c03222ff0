/*
 * Builds fixed sample content once, when the class is first initialised, and exposes it through
 * public static fields: promotional cards, a rewards walkthrough, two standalone reward sheets and
 * category carousels. Everything is assembled in one static block from literal strings, hex
 * colours parsed by ColorParser and nested card or sheet records, and nothing is loaded or
 * computed later. Callers read the fields directly, so the lists are shared references and a
 * change made through one caller is seen by every other.
 */
package app.demo;

import app.cards.LargeCardMediaType;
import app.cards.LargeCardTopInfo;
import app.cards.StandardCard;
import app.cards.StandardCardSubInfo;
import app.collections.Lists;
import app.color.ColorParser;
import app.components.AppConfig;
import app.components.BadgePlacement;
import app.components.BffImageData;
import app.components.VisualNavCarouselComponent;
import app.components.VisualNavigationCarousel;
import app.modal.ContentAlignment;
import app.modal.HomeBottomSheetUiData;
import app.modal.HyperLinkCta;
import app.theme.Colors;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract with only static members, so it works as a holder and cannot be instantiated directly.
 */
public abstract class DemoData {

   /**
    * Typed as ArrayList rather than List, so any holder of this field can add or remove banners
    * for every reader.
    */
   public static final ArrayList<StandardCard> promoBanners;

   /**
    * Walkthrough sheets kept in list order: welcome, earning points, unlocking tiers, spending
    * points, then the first-purchase reward.
    */
   public static final ArrayList<HomeBottomSheetUiData> rewardTiers;
   public static final HomeBottomSheetUiData congratsReward;

   public static final HomeBottomSheetUiData redeemedReward;

   /**
    * Two carousels that share the heading "Top categories".
    */
   public static final List<VisualNavigationCarousel> categorySections;

   static {
      Colors colors = AppConfig.colors;
      // Both banners use the same headline, "Ends today!" label and badge image; they differ in
      // background colour, product image, badge corner (TOP_LEFT versus BOTTOM_RIGHT) and one
      // extra space in the body text.
      promoBanners = Lists.arrayListOf(new StandardCard(new LargeCardTopInfo(ColorParser.parse("#FFDBF2"), new LargeCardMediaType("https://www.shop.example/dw/image/v2/REALM_PRD/on/demandware.static/-/Sites-master-catalog/default/dw72ad46ad/hires/028009607.jpg?sh=471", "", "", 0, 0, 120), "Ends today!", ColorParser.parse("#000000"), "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt5e6a46274c69a891/681cdba8922f4351ac5e963f/Type_Online_Exclusive_Size_Large.png?branch=dev", BadgePlacement.TOP_LEFT), new StandardCardSubInfo("All Lip Care for $3.95", "Plus free shipping on any $50 purchase. Discount applied at checkout.", "", "", "", "", null, null, null)), new StandardCard(new LargeCardTopInfo(ColorParser.parse("#E7F3FC"), new LargeCardMediaType("https://www.shop.example/dw/image/v2/REALM_PRD/on/demandware.static/-/Sites-master-catalog/default/dw8b16c491/hires/028013023.jpg?sh=471", "", "", 0, 0, 120), "Ends today!", ColorParser.parse("#000000"), "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt5e6a46274c69a891/681cdba8922f4351ac5e963f/Type_Online_Exclusive_Size_Large.png?branch=dev", BadgePlacement.BOTTOM_RIGHT), new StandardCardSubInfo("All Lip Care for $3.95", "Plus free shipping on any $50 purchase . Discount applied at checkout.", "", "", "", "", null, null, null)));
      // Only the first and last sheets pass a leading title and a colour in the fourth slot; the
      // three middle steps pass null in both places. Every entry in this list uses
      // ContentAlignment.START.
      rewardTiers = Lists.arrayListOf(new HomeBottomSheetUiData("Welcome!", "Here’s a quick rewards tour to get you started", null, ColorParser.parse("#F42EA3"), ColorParser.parse("#870057"), null, ColorParser.parse("#FCF3F9"), "nc_quick_rewards", ContentAlignment.START, null, 3584), new HomeBottomSheetUiData(null, "Earn points by spending", "Every $1 = 10 points. Collect  points to earn rewards.", null, ColorParser.parse("#870057"), ColorParser.parse("#870057"), ColorParser.parse("#FCF3F9"), "nc_icon_points_earned", ContentAlignment.START, new HyperLinkCta(), 2560), new HomeBottomSheetUiData(null, "Unlock new reward choices at each new tier", "Unlock tiers by collecting points. You can redeem your points for additional rewards in each tier.", null, ColorParser.parse("#870057"), ColorParser.parse("#870057"), ColorParser.parse("#FCF3F9"), "nc_new_reward_choice", ContentAlignment.START, new HyperLinkCta(), 2560), new HomeBottomSheetUiData(null, "Spend your points on free products or free shipping", "Shop for items and choose how many points you want to spend in your bag. We’ll automatically apply your points to the highest priced eligible item.", null, ColorParser.parse("#870057"), ColorParser.parse("#003E73"), ColorParser.parse("#FCF3F9"), "nc_redeem_points", ContentAlignment.START, null, 3584), new HomeBottomSheetUiData("A little thanks on us!", "Get $10 off your first $30 purchase", "Apply the reward in your bag or show the barcode in your Cards in store to redeem.", ColorParser.parse("#2686D1"), ColorParser.parse("#003E73"), ColorParser.parse("#003E73"), ColorParser.parse("#EEF6FC"), "nc_purchase_with_reward", ContentAlignment.START, null, 3584));
      // The only sheet built with ContentAlignment.CENTER; it repeats the last walkthrough entry's
      // colours and icon name, but offers a free item instead of $10 off and passes a HyperLinkCta
      // where that entry passes null.
      congratsReward = new HomeBottomSheetUiData("Congrats!", "Get an item for free valued up to $8.95", "Apply the reward in your bag or show the barcode in your Cards in store to redeem.", ColorParser.parse("#2686D1"), ColorParser.parse("#003E73"), ColorParser.parse("#003E73"), ColorParser.parse("#EEF6FC"), "nc_purchase_with_reward", ContentAlignment.CENTER, new HyperLinkCta(), 2560);
      // Reuses the first-purchase reward's title and body but passes null for the second text, the
      // fifth colour slot and the icon name, so anything reading those values must handle null.
      redeemedReward = new HomeBottomSheetUiData("A little thanks on us!", null, "Apply the reward in your bag or show the barcode in your Cards in store to redeem.", ColorParser.parse("#2686D1"), null, ColorParser.parse("#003E73"), ColorParser.parse("#EEF6FC"), null, ContentAlignment.START, new HyperLinkCta(), 2560);
      ColorParser.parse("#1A1A1A");
      ColorParser.parse("#000000");
      ColorParser.parse("#FFFFFF");
      // The first carousel names local image resources in both BffImageData text fields; the
      // second reuses one resource name and puts a remote product image URL in the last field.
      // Every component passes "0", "0" and an empty string as its first three arguments, so only
      // the label and image differ between items.
      categorySections = Lists.listOf(new VisualNavigationCarousel("Top categories", Lists.listOf(new VisualNavCarouselComponent("0", "0", "", "Lavender", new BffImageData(104, 78, "category_carousel_demo_1", "category_carousel_demo_1")), new VisualNavCarouselComponent("0", "0", "", "Mahogany Teakwood", new BffImageData(104, 78, "category_carousel_demo_2", "category_carousel_demo_2")), new VisualNavCarouselComponent("0", "0", "", "Ocean Deep", new BffImageData(104, 78, "category_carousel_demo_3", "category_carousel_demo_3")))), new VisualNavigationCarousel("Top categories", Lists.listOf(new VisualNavCarouselComponent("0", "0", "", "Body Wash", new BffImageData(104, 78, "category_carousel_demo_1", "https://www.shop.example/dw/image/v2/REALM_PRD/on/demandware.static/-/Sites-master-catalog/default/dwea4c97e0/hires/028008699.jpg?sh=471")), new VisualNavCarouselComponent("0", "0", "", "3-Wick Candles", new BffImageData(104, 78, "category_carousel_demo_1", "https://www.shop.example/dw/image/v2/REALM_PRD/on/demandware.static/-/Sites-master-catalog/default/dwfb5408a8/hires/028013205.jpg?sh=471")), new VisualNavCarouselComponent("0", "0", "", "Hair Care", new BffImageData(104, 78, "category_carousel_demo_1", "https://www.shop.example/dw/image/v2/REALM_PRD/on/demandware.static/-/Sites-master-catalog/default/dw8a9d884e/hires/028002323.jpg?sh=471")))));
   }
}
