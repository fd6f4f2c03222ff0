/*
 * Binds wallet submenu items to the existing tabs of a TabLayout by inflating a labelled custom
 * view for each tab, then reacts to tab selection. A selection change recolours the label,
 * rewrites the accessibility descriptions and handles the tab's count badge. showNotification puts
 * a count badge on the tab whose item matches a menu type. populateMenuItems must run first,
 * because it stores menuItems, which the other methods index by tab position, and it registers
 * this object as the selection listener. Badges on the selected tab are hidden after a 3-second
 * main-thread delay, and marking offers or rewards as seen is passed to the contract.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem.SubMenuItemType
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.WalletFragmentContract
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener

class WalletMidNavHelper(
    private val walletMiddleTabHost: TabLayout,
    private val context: Context,
    private val contract: WalletFragmentContract,
) : OnTabSelectedListener {

    /**
     * Set by populateMenuItems; item i belongs to tab position i, and showNotification and
     * updateTab rely on that.
     */
    private var menuItems: List<LBASubMenuItem>? = null

    /**
     * Gives each tab view an id per menu type; any other or null type maps to 0.
     */
    private fun tabIdForType(type: SubMenuItemType?): Int {
        return when (type) {
            SubMenuItemType.Rewards -> R.id.wallet_rewards_tab
            SubMenuItemType.Offers -> R.id.wallet_offers_tab
            SubMenuItemType.GiftCards -> R.id.wallet_giftcards_tab
            else -> 0
        }
    }

    // Marks each tab's accessibility description as selected or unselected relative to the given tab
    private fun updateTabDescriptions(tab: TabLayout.Tab, isTabSelected: Boolean) {
        // Works only on selection. The selected tab's own call rewrites the description of every
        // tab, so the unselect call has nothing left to do.
        if (isTabSelected) {
            menuItems?.forEachIndexed { position, item ->
                val title: String? = item.text
                val middleTab =
                    walletMiddleTabHost.getTabAt(position)?.customView?.findViewById<TextView>(R.id.middleTabText)
                val selectedMiddleTab = tab.customView?.findViewById<TextView>(R.id.middleTabText)
                // Tabs with no custom view or no label text are skipped.
                if (middleTab?.text != null && selectedMiddleTab?.text != null) {
                    // Tabs are matched by label text, ignoring case, not by position, so two items
                    // with the same label would both be described as selected.
                    if (selectedMiddleTab.text.toString().equals(middleTab.text.toString(), ignoreCase = true)) {
                        middleTab.contentDescription =
                            "$title" + "${context.getString(R.string.cd_selected_tab)}"
                    } else {
                        middleTab.contentDescription =
                            "$title" + "${context.getString(R.string.cd_unselected_tab)}"
                    }
                }
            }
        }
    }

    /**
     * Takes a nullable view because the tab may have had no badge view when the delayed hide was
     * posted.
     */
    private fun hideBadgeView(middleTabNotificationView: TextView?) {
        try {
            middleTabNotificationView?.visibility = View.INVISIBLE
        } catch (_: Exception) {
        }
    }

    private fun hideCountBadge(middleTabNotificationView: TextView) {
        try {
            middleTabNotificationView.visibility = View.INVISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTab(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        updateTab(tab, true)
    }

    fun populateMenuItems(walletMenu: List<LBASubMenuItem>?) {
        menuItems = walletMenu
        // A null or empty menu leaves the tabs untouched and registers no listener, so no
        // selection callbacks arrive.
        if (!walletMenu.isNullOrEmpty()) {
            val layoutInflater = LayoutInflater.from(context)
            for (i in walletMenu.indices) {
                val (text, _, type) = walletMenu[i]
                // The tabs must already exist. If the layout has fewer tabs than items, getTabAt
                // returns null and that item's view is inflated but never attached.
                val tab = walletMiddleTabHost.getTabAt(i)
                val view =
                    layoutInflater.inflate(R.layout.layout_mid_nav_item, walletMiddleTabHost, false)
                view.id = tabIdForType(type)
                val textView = view.findViewById<TextView>(R.id.middleTabText)
                textView.text = text
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                tab?.customView = view
            }
            walletMiddleTabHost.addOnTabSelectedListener(this)
        }
    }

    fun showNotification(type: SubMenuItemType, count: Int, isOn: Boolean): Boolean {
        // Falls back to tab 0 when menuItems is null or no item has the type, so the badge then
        // lands on the first tab.
        val requestedTab = menuItems?.withIndex()?.firstOrNull { it.value.type == type }?.index ?: 0
        val middleTab = walletMiddleTabHost.getTabAt(requestedTab)
        val tabView = middleTab?.customView
        val middleTabNotificationView =
            tabView?.findViewById<TextView>(R.id.notificationCount)
        val isSelected = requestedTab == walletMiddleTabHost.selectedTabPosition
        var showAlert = false

        // When isOn is false or count is 0 or less, this method neither shows nor hides the badge.
        if (isOn && count > 0) {
            showAlert = true
            middleTabNotificationView?.visibility = View.VISIBLE
            middleTabNotificationView?.text = "" + count
            // Two-digit counts need a wider badge
            if (count > 9) {
                // For example, a count of 12 switches the badge to wrap_content with extra
                // padding, while counts 1 to 9 keep the layout's own badge size.
                val lp = middleTabNotificationView?.layoutParams
                lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                middleTabNotificationView?.layoutParams = lp

                val rightPadding =
                    context.resources.getDimension(R.dimen.bbw_size_10dp).toInt()
                val leftPadding =
                    context.resources.getDimension(R.dimen.bbw_size_9dp).toInt()
                val topPadding =
                    context.resources.getDimension(R.dimen.bbw_size_4dp).toInt()
                middleTabNotificationView?.setPadding(
                    leftPadding,
                    topPadding,
                    rightPadding,
                    topPadding
                )
            }
        }

        // The tab is already visible, so the badge is hidden after a short delay instead of alerting
        if (isOn && isSelected) {
            Handler(Looper.getMainLooper()).postDelayed({
                hideBadgeView(middleTabNotificationView)
            }, 3000L)
            // The caller is told there is no alert, even though the badge stays visible for the
            // delay. This branch runs even when count is 0.
            showAlert = false
        }
        return showAlert
    }

    /**
     * Called by the selection listener; tabs without a custom view skip the recolouring.
     */
    fun updateTab(tab: TabLayout.Tab, isTabSelected: Boolean) {
        val tabView = tab.customView
        if (tabView != null) {
            val textColor = ContextCompat.getColor(
                context,
                if (isTabSelected) {
                    R.color.app_blue
                } else {
                    R.color.app_breadcrumb_grey
                }
            )
            val tabText = tabView.findViewById<TextView>(R.id.middleTabText)
            tabText.setTextColor(textColor)
        }

        val middleTabNotificationView =
            tabView?.findViewById<TextView>(R.id.notificationCount)
        // If the newly selected tab shows a badge, the contract is told which section was seen.
        // Any type other than Offers, including GiftCards, counts as rewards. The badge then hides
        // after 3 seconds.
        if (middleTabNotificationView?.visibility == View.VISIBLE && isTabSelected) {
            val item = menuItems?.get(tab.position)
            if (item?.type == SubMenuItemType.Offers) {
                contract.markOffersSeen()
            } else {
                contract.markRewardsSeen()
            }
            Handler(Looper.getMainLooper()).postDelayed({
                hideCountBadge(middleTabNotificationView)
            }, 3000L)
        } else if (!isTabSelected && middleTabNotificationView?.visibility == View.VISIBLE) {
            middleTabNotificationView.visibility = View.INVISIBLE
        }

        updateTabDescriptions(tab, isTabSelected)
    }
}
