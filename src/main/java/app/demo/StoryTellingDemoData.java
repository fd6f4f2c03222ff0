/*
 * Builds one sample story-telling tile and the two story items derived from it, in a static block
 * that runs once on class initialisation.
 */
package app.demo;

import kotlin.collections.CollectionsKt;
import app.components.BffImageData;
import app.components.BffVideoData;
import bottomnavigation.models.MediaType;
import java.util.List;

public abstract class StoryTellingDemoData {

   public static final StoryTellingTileData storyTellingTileData;

   public static final List<HeaderData> storyItems;

   static {
      // take keeps only the first three of the four URLs, dropping the final one, which repeats
      // the first; the video carries a 1280 by 720 preview image.
      storyTellingTileData = new StoryTellingTileData((List) CollectionsKt.take(CollectionsKt.listOf("https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt0df2a5c7b87a777c/67f7eeb57577dcba177f9834/All_Lip_Care_for_$3.95.png?branch=dev", "https://development.shop.example/dw/image/v2/REALM_DEV/on/demandware.static/-/Sites-Store-Library/default/dw52523102/sp1_000280936_000282202_can_pwm_sim_16x9_01_00.jpg", "https://development.shop.example/dw/image/v2/REALM_DEV/on/demandware.static/-/Sites-Store-Library/default/dwe28697ac/qa_subs_4_xcat_mens-shop_sp2_hps.jpg", "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt0df2a5c7b87a777c/67f7eeb57577dcba177f9834/All_Lip_Care_for_$3.95.png?branch=dev"), 3), new BffVideoData("Store - Test", "6372219173112", "BRIGHTCOVE_ACCOUNT_ID", "", 5000.0d, new BffImageData(1280, 720, "", "https://cf-images.us-east-1.prod.boltdns.net/v1/jit/BRIGHTCOVE_ACCOUNT_ID/37e484a0-f9c1-4555-bfe0-73ea97181a80/main/1280x720/7s70ms/match/image.jpg")));
      // Must run after the tile is assigned, since both items read from it: first a video item
      // with no path, then an image item using the first image path, which would throw if the list
      // were empty.
      storyItems = CollectionsKt.listOf(new HeaderData(MediaType.VIDEO, (String) null, storyTellingTileData.videoBffData), new HeaderData(MediaType.IMAGE, (String) CollectionsKt.first((List) storyTellingTileData.imagePaths), (BffVideoData) null));
   }
}
