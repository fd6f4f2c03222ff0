// Stand-in for the Localytics SDK's customer record, built with its builder.
package com.localytics.androidx

class Customer private constructor(
    val customerId: String?, val firstName: String?, val lastName: String?, val fullName: String?, val emailAddress: String?
) {
    class Builder {
        private var customerId: String? = null
        private var firstName: String? = null
        private var lastName: String? = null
        private var fullName: String? = null
        private var emailAddress: String? = null
        fun setCustomerId(value: String?) = apply { customerId = value }
        fun setFirstName(value: String?) = apply { firstName = value }
        fun setLastName(value: String?) = apply { lastName = value }
        fun setFullName(value: String?) = apply { fullName = value }
        fun setEmailAddress(value: String?) = apply { emailAddress = value }
        fun build() = Customer(customerId, firstName, lastName, fullName, emailAddress)
    }
}
