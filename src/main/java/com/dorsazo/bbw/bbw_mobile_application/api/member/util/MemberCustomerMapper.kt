/*
 * Converts between the member model and the account Customer model in both directions. It copies
 * names, email, phone, postal code, loyalty id, customer number and both loyalty status fields.
 * Each direction builds a new object from those nine fields only, so any other field takes the
 * constructor's default.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.member.util

import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Member

object MemberCustomerMapper {

    fun getCustomer(member: Member): Customer {
        return Customer(
            firstName = member.firstName,
            lastName = member.lastName,
            customerId = member.sfccCustomerNo,
            email = member.email,
            loyaltyID = member.loyaltyId,
            phoneHome = member.phone,
            loyaltyPostalCode = member.zipCode,
            bondLoyaltyStatus = member.loyaltyStatus,
            bondLoyaltySubStatus = member.subStatus
        )
    }

    fun getMember(customer: Customer): Member {
        return Member(
            firstName = customer.firstName,
            lastName = customer.lastName,
            email = customer.email,
            phone = customer.phoneHome,
            zipCode = customer.loyaltyPostalCode,
            loyaltyId = customer.loyaltyID,
            sfccCustomerNo = customer.customerId,
            loyaltyStatus = customer.bondLoyaltyStatus,
            subStatus = customer.bondLoyaltySubStatus
        )
    }
}
