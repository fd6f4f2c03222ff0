/*
 * Supplies the wallet's tab fragments, one per LBASubMenuItem, creating an offers, rewards or gift
 * cards fragment from each item's type and path. A SparseArray keyed by position holds the
 * fragments in use; getItem and instantiateItem both fill it, and destroyItem empties that
 * position. Each fragment handed out that implements BaseWalletFragmentContract gets parentFrag as
 * its parent listener, including ones taken from the cache. Only the current fragment is resumed.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.ui

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui.WalletGCFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.offers.ui.WalletOffersFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.rewards.ui.WalletRewardsFragment
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.BaseWalletFragmentContract
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.contract.WalletFragmentContract

/**
 *
 * @param fm      Fragment manager
 * @param walletMenu menu Items
 */

class WalletPagerAdapter(fm: FragmentManager, private val walletMenu: List<LBASubMenuItem>, private val parentFrag: WalletFragmentContract)
    : FragmentStatePagerAdapter(fm, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Maps position to fragment; it also holds fragments the superclass restores from saved state,
     * since instantiateItem records whatever the superclass returns.
     */
    private val fragmentCache = SparseArray<androidx.fragment.app.Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Removing the entry on destroy makes getItem build a fresh fragment the next time that
        // position is requested.
        fragmentCache.remove(position)
    }

    override fun getCount(): Int {
        return walletMenu.size
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        var fragment: androidx.fragment.app.Fragment? = fragmentCache[position]

        // A cached fragment is reused only if it implements the contract, and its listener is set
        // again on each reuse.
        if (fragment is BaseWalletFragmentContract) {
            fragment.setParentListener(parentFrag)
            return fragment
        }

        val subMenuItem = walletMenu[position]
        val menuItemType = subMenuItem.type
        val menuItemUrl = subMenuItem.path
        // A type other than these three leaves fragment as the cache held it (null or a
        // non-contract fragment); for null the non-null assertion below throws.
        when (menuItemType) {
            LBASubMenuItem.SubMenuItemType.Offers -> fragment = WalletOffersFragment.newInstance(menuItemUrl)
            LBASubMenuItem.SubMenuItemType.Rewards -> fragment = WalletRewardsFragment.newInstance(menuItemUrl)
            LBASubMenuItem.SubMenuItemType.GiftCards -> fragment = WalletGCFragment.newInstance(menuItemUrl)
            else -> {
            }
        }
        fragmentCache.put(position, fragment)
        (fragment as? BaseWalletFragmentContract)?.setParentListener(parentFrag)
        return fragment!!
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // Records fragments that the superclass reuses or restores, not only those built in
        // getItem.
        fragmentCache.put(position, fragment as androidx.fragment.app.Fragment)
        return fragment
    }

}
