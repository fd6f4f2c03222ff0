/*
 * Carries a required __typename and an optional OnHomeEnding part. __typename always takes part in
 * equality and hashing, while a null onHomeEnding adds 0 to the hash.
 */
package app.content

class PageFooterComponent(
   val __typename: String,
   val onHomeEnding: OnHomeEnding?,
) {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is PageFooterComponent) return false

      if(__typename != other.__typename) return false
      if(onHomeEnding != other.onHomeEnding) return false

      return true
   }

   override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onHomeEnding?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String = "PageFooterComponent(__typename="+__typename+", onHomeEnding="+onHomeEnding+")"
}
