/*
 * Callback that receives the StoreItem a user tapped in the store list.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.store.ui.contract

import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreItem

interface StoreItemClickListener {
    fun onStoreItemClicked(item: StoreItem)
}
