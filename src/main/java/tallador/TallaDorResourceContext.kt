/*
 * Identifies a resource event by id, event time and optional view creation time, with value
 * equality over all three fields.
 */
package tallador

import helpers.ComposerHelper

class TallaDorResourceContext(
    val eventCreatedAtNanos: Long,
    val viewCreatedTimestamp: Long?,
    val resourceId: String
) {
    override fun equals(other: Any?): Boolean {
        var same = this === other
        if (!same) {
            // null or any other type is unequal; otherwise all three fields must match, and two
            // null timestamps count as equal.
            if (other !is TallaDorResourceContext) {
                return false
            }
            if (this.resourceId != other.resourceId) {
                return false
            }
            if (this.eventCreatedAtNanos != other.eventCreatedAtNanos) {
                return false
            }
            return this.viewCreatedTimestamp == other.viewCreatedTimestamp
        }
        return same
    }

    override fun hashCode(): Int {
        // The hash is built from the same three fields that equals compares, so equal contexts
        // hash alike; a null timestamp adds 0.
        val hash1 = ComposerHelper.combineHash(this.resourceId.hashCode() * 31, 31, this.eventCreatedAtNanos)
        val viewCreatedTimestamp: Long? = this.viewCreatedTimestamp
        return hash1 + (viewCreatedTimestamp?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TallaDorResourceContext(resourceId=" + this.resourceId + ", eventCreatedAtNanos=" + this.eventCreatedAtNanos + ", viewCreatedTimestamp=" + this.viewCreatedTimestamp + ")"
    }
}
