/*
 * Declares one callback that delivers a member status, which may be null.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface MemberStatusContract {
  fun deliverMemberStatusFor(status: String?)
}
