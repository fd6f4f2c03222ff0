/*
 * Holds the email and zip code that identify the form entry of the flow's navigation stack, and is
 * saved and restored through IneligibleZipRootSerializer. Equality and hash use both fields, so
 * two configs with the same values are interchangeable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.confirmation

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = IneligibleZipRootSerializer::class)
class ZipRootConfig : ConfirmationCompanionHolder {
    val email: String
    val zipCode: String

    // Used by the serializer; both fields must have been read.
    constructor(seenMask: Int, email: String?, zipCode: String?) {
        // Both bits must be set: a mask of 1 (email only) gives 1 and 3 = 1, so the missing-field
        // error is thrown before the !! checks run.
        if (3 != (seenMask and 3)) {
            throwMissingFieldException(seenMask, 3, IneligibleZipRootSerializer.descriptor)
        }
        this.email = email!!
        this.zipCode = zipCode!!
    }

    constructor(email: String, zipCode: String) {
        this.email = email
        this.zipCode = zipCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ZipRootConfig) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (zipCode != other.zipCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return email.hashCode() * 31 + zipCode.hashCode()
    }

    override fun toString(): String {
        return "Root(email=$email, zipCode=$zipCode)"
    }

    companion object
}
