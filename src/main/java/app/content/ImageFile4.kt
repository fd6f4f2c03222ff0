/*
 * Holds one image file's metadata as a value type whose equality, hashing and printing cover all
 * nine fields in declaration order.
 */
package app.content

class ImageFile4(
	val uid: String?,
	val contentTypeId: String?,
	val fileName: String?,
	val url: String?,
	val title: String?,
	val selected: Boolean?,
	val width: Int?,
	val height: Int?,
	val contentType: String?
) {
	/**
	 * Equal only when every one of the nine fields matches; selected, width and height compare as
	 * boxed values, so null differs from false or 0.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImageFile4) return false

		if (uid != other.uid) return false
		if (contentTypeId != other.contentTypeId) return false
		if (fileName != other.fileName) return false
		if (url != other.url) return false
		if (title != other.title) return false
		if (selected != other.selected) return false
		if (width != other.width) return false
		if (height != other.height) return false
		if (contentType != other.contentType) return false

		return true
	}

	/**
	 * Folds each field into the hash with a multiply by 31; a null field adds 0, because hashCode
	 * on a nullable value returns 0 for null. The printed label is ImageFile, with contentTypeID
	 * spelled that way.
	 */
	override fun hashCode(): Int {
		var result = uid.hashCode()
		result = 31 * result + (contentTypeId.hashCode())
		result = 31 * result + (fileName.hashCode())
		result = 31 * result + (url.hashCode())
		result = 31 * result + (title.hashCode())
		result = 31 * result + (selected.hashCode())
		result = 31 * result + (width.hashCode())
		result = 31 * result + (height.hashCode())
		result = 31 * result + (contentType.hashCode())
		return result
	}

	override fun toString(): String {
		return "ImageFile(uid=$uid, contentTypeID=$contentTypeId, " +
				"fileName=$fileName, url=$url, title=$title, " +
				"selected=$selected, width=$width, height=$height, " +
				"contentType=$contentType)"
	}
}
