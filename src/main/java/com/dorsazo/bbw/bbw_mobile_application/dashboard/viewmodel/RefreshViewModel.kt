/*
 * Holds two mutable Boolean LiveData streams that holders of this view model can post to and
 * observe, both starting with no value.
 */
package com.dorsazo.bbw.bbw_mobile_application.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel

class RefreshViewModel: BaseViewModel() {
    val refreshShopTab = MutableLiveData<Boolean>()
    val hasRequiredUpdateMoreFragment = MutableLiveData<Boolean>()
}
