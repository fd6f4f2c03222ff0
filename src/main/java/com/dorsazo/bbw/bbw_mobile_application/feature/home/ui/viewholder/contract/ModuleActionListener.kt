/*
 * Lets module view holders pass user actions back to their host: CTA and offer taps, long presses,
 * mosaic carousel taps, autoplay selection and requests to refresh content. The host also exposes
 * the current navigation item as LiveData and the navigation parent that modules belong to. Most
 * callbacks pass the module item and its view position so the host can act on the right entry.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract

import androidx.lifecycle.LiveData
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLink
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.MosaicModuleViewHolder

interface ModuleActionListener {
    fun getCurrentNavItem(): LiveData<LBAMenuItem.NavMenuItemType>?
    fun getModuleNavParent(): LBAMenuItem.NavMenuItemType
    fun onModuleCTAClicked(moduleLink: LBAModuleLink?, internalLabel: String?, moduleItem: LBAModuleItem?, viewPosition: Int)
    fun onOfferModuleClicked(moduleItem: LBAModuleItem, viewPosition: Int, ctaLink: LBAModuleLink?, redemptionFilter: String?)
    fun onModuleLongPress(moduleItem: LBAModuleItem, internalLabel: String)
    fun onMosaicCarouselClicked(moduleItem: LBAModuleItem, viewPosition: Int, mosaicModuleViewHolder: MosaicModuleViewHolder)
    fun onMosaicCarouselImageClicked(moduleItem: LBAModuleItem, moduleLink: LBAModuleLink?)
    fun onAutoPlayModuleSelected(viewPosition: Int, moduleItem: LBAModuleItem?)
    fun refreshModulesContent()
}
