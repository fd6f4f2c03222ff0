/*
 * Supplies a fresh random UUID string when kind is 0 and null for any other kind; the companion
 * holds shared instances for kinds 0, 1 and 2.
 */
package app.compose4

import java.util.UUID

class UuidSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): String? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val UUID_GENERATOR = UuidSupplier(0)

        @JvmField
        val NULL_SUPPLIER = UuidSupplier(1)

        @JvmField
        val EMPTY_SUPPLIER = UuidSupplier(2)
    }
}
