/*
 * Carries the optional Throwable of a failed initial load as an AddressState2. Equality, hashing
 * and toString depend on that error alone, and a null error hashes to 0.
 */
package app.checkout2

class InitialLoadFailed : AddressState2 {
	override fun toString(): String {
		return "InitialLoadFailed(error=" + error + ")"
	}

	override fun hashCode(): Int {
		val error: Throwable? = error
		return error?.hashCode() ?: 0
	}

	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other !is InitialLoadFailed -> false
			error != (other as InitialLoadFailed).error -> false
			else -> true
		}
	}

	val error: Throwable?

	constructor(error: Throwable?) : super() {
		this.error = error
	}
}
