package app.sampling

import java.security.SecureRandom

/** Provides a [SecureRandom] instance. */
class SecureRandomProvider : () -> SecureRandom {
    /** Returns a new [SecureRandom] instance. */
    override fun invoke(): SecureRandom = SecureRandom()

    /**
     * DEFAULT is shared, but each invoke still builds a new SecureRandom.
     */
    companion object {
        /** The singleton instance of the default [SecureRandomProvider]. */
        val DEFAULT: SecureRandomProvider = SecureRandomProvider()
    }
}
