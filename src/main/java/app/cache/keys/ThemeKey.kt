/*
 * Value key over a Resources.Theme and an int id. Equality and hash follow both fields, and
 * comparing themes relies on Theme's own equals.
 */
package app.cache.keys

import android.content.res.Resources

class ThemeKey(val theme: Resources.Theme, val id: Int) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ThemeKey) return false

		if (theme != other.theme) return false
		if (id != other.id) return false

		return true
	}

	override fun hashCode(): Int {
		var result = theme.hashCode()
		result = 31 * result + id
		return result
	}

	override fun toString(): String = "Key(theme=$theme, id=$id)"
}
