/*
 * Holds a record with uid, content type uid, title, optional locale and a required list of modular
 * blocks, compared and hashed on all five.
 */
package app.content

class OnProductDetailPage(
	val uid: String,
	val contentTypeUid: String,
	val title: String,
	val locale: String?,
	val modularBlocks: ArrayList<*>
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OnProductDetailPage) return false

		if (uid != other.uid) return false
		if (contentTypeUid != other.contentTypeUid) return false
		if (title != other.title) return false
		if (locale != other.locale) return false
		// Block lists must hold equal elements in the same order. The list is mutable, so changing
		// it while an instance is a hash set entry or map key changes its hash and the entry can
		// no longer be found.
		if (modularBlocks != other.modularBlocks) return false

		return true
	}

	override fun hashCode(): Int {
		var result = uid.hashCode()
		result = 31 * result + contentTypeUid.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + (locale?.hashCode() ?: 0)
		result = 31 * result + modularBlocks.hashCode()
		return result
	}

	override fun toString(): String {
		return "OnProductDetailPage(uid=$uid, contentTypeUid=$contentTypeUid, " +
				"title=$title, locale=$locale, modularBlocks=$modularBlocks)"
	}
}
