/*
 * Holds a list of MemberSearchDataItem, and its equality, hash code and text form all come from
 * that list.
 */
package app.search;

import app.functions.NumberFormatter;

import java.util.List;

public final class MemberSearch {
   public final List<MemberSearchDataItem> data;

   public MemberSearch(List<MemberSearchDataItem> data) {
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MemberSearch)) {
         return false;
      } else {
         MemberSearch search = (MemberSearch)other;
         // Equality is delegated to List.equals, so two searches match only with equal items in
         // the same order; a null data throws NullPointerException here.
         return this.data.equals(search.data);
      }
   }

   @Override
   public final int hashCode() {
      return this.data.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MemberSearch(data=");
      return NumberFormatter.appendWithSuffix(this.data, ")", builder);
   }
}
