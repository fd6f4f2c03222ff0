/*
 * Holds the image paths and one video for a story tile as an immutable pair, with value equality
 * over both fields.
 */
package app.demo;

import app.components.BffVideoData;
import telemetry2.HashCombiner;
import java.util.List;

public final class StoryTellingTileData {

   public final List<String> imagePaths;
   public final BffVideoData videoBffData;

   public StoryTellingTileData(List<String> list, BffVideoData bffVideoData) {
      this.imagePaths = list;
      this.videoBffData = bffVideoData;
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof StoryTellingTileData)) {
         return false;
      } else {
         StoryTellingTileData storytellingtiledata = (StoryTellingTileData)obj;
         // Compares the lists element by element first, and both fields must be non-null or this
         // throws.
         return !this.imagePaths.equals(storytellingtiledata.imagePaths) ? false : this.videoBffData.equals(storytellingtiledata.videoBffData);
      }
   }

   public final int hashCode() {
      // Built from the same two fields that equals checks, so equal tiles hash alike whenever
      // their parts do.
      return this.videoBffData.hashCode() + HashCombiner.combine(1824102672, 31, this.imagePaths);
   }

   public final String toString() {
      // The header and body text are fixed literals, not fields, so they appear for every instance
      // and take no part in equality.
      return "StoryTellingTileDemoData(headerText=Our New Laundry \nCare Collection, bodyText=Scents you can only get here\u2014created by world-class perfumers. Only high-quality ingredients. And whatever decor style you\u2019ve got going on, these will set the vibe. No one can hold a candle to ours!, imagePath=" + this.imagePaths + ", videoBffData=" + this.videoBffData + ")";
   }
}
