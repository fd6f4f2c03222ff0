/*
 * Defines the calls used to request loyalty data, stop a listener receiving it, and tear down
 * pending requests.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.member.util

interface MemberManagerContract {

    fun getLoyaltyData(memberListener: MemberManager.MemberListener, force: Boolean, shouldThrowError: Boolean)

    fun getLoyaltyData(
        force: Boolean,
        memberListener: MemberManager.MemberListener
    )

    fun removeListener(memberListener: MemberManager.MemberListener)

    fun destroy()
}
