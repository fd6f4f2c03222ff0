package tabs

import android.content.Context
import com.alvenia.libs.viewgroup.tablayout.TabItemView
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.facebook.drawee.view.SimpleDraweeView

/** Makes the dashboard's tab views from the navigation menu's items. */
object TabItemFactory {

    /** The tab of [item] (its text, its menu image as the icon), or null for an item without a type. */
    fun createTabItem(item: LBAMenuItem, context: Context, selected: Boolean): TabItemView? {
        if (item.type == null) return null
        val tab = TabItemView(context)
        tab.label.text = item.text
        tab.iconUri = item.image?.src?.let { ImageUtils.buildImageURI(it, context) }
        tab.isSelected = selected
        applyIcon(tab, tab.icon, context)
        return tab
    }

    /** Shows [tabItem]'s icon in [icon], full strength when the tab is selected and faded otherwise. */
    fun applyIcon(tabItem: TabItemView, icon: SimpleDraweeView, context: Context) {
        icon.setImageURI(tabItem.iconUri, context)
        icon.alpha = if (tabItem.isSelected) 1f else 0.5f
    }
}
