/*
 * Groups the member, auth and TorreBex Bond services with a shared RetrofitFactory behind one
 * interface, which BBWBondServiceApiLoader implements.
 */
package com.dorsazo.bbw.bbw_mobile_application.api

import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.TorreBexBondService
import com.dorsazo.bbw.bbw_mobile_application.api.member.service.MemberService
import com.alvenia.libs.network.RetrofitFactory

interface BBWBondService {
    val torreBexBondService: TorreBexBondService
    val memberService: MemberService
    val bondAuthService: BondAuthService
    val frameworkFactory: RetrofitFactory
}
