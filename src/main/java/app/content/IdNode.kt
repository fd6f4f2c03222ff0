/*
 * Wraps one required id string. Equality and hash come straight from that string, so no null
 * handling is needed.
 */
package app.content

class IdNode(
   val id: String,
) {
   override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is IdNode) return false

      if(id != other.id) return false

      return true
   }

   override fun hashCode(): Int = id.hashCode()

   override fun toString(): String = "Node1(id="+id+")"
}
