/*
 * Supplies the dashboard view pager with one fragment per menu item of type Home, Shop, Wishlist,
 * More or Wallet, and drops every other item at construction. Fragments sit in a position-keyed
 * SparseArray: instantiateItem stores whatever the state adapter returns, getItem reuses a stored
 * fragment or builds one by type, and destroyItem evicts it. After each pager update pass,
 * finishUpdate tells an optional load listener.
 */
package com.dorsazo.bbw.bbw_mobile_application.dashboard.ui

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.HomeFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.MoreFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ShopWebViewFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.ui.WishListFragment
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.WalletFragment

/**
 * With this behavior flag, only the fragment of the current page reaches RESUMED, and the other
 * pages stay at STARTED.
 */
class DashboardPagerAdapter(list: List<LBAMenuItem>, fm: FragmentManager, context: Context) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentCache: SparseArray<Fragment> = SparseArray()
    private val context: Context? = context
    /**
     * Page positions index into this filtered list, so an input of [Home, Offers, Shop] puts Home
     * at 0 and Shop at 1.
     */
    private val menuItems: MutableList<LBAMenuItem>
    private var pagerLoadListener: DashboardPagerLoadListener? = null

    init {
        menuItems = ArrayList<LBAMenuItem>()

        for (item in list) {
            if (item.type != null) {
                if (item.type === LBAMenuItem.NavMenuItemType.More
                    || item.type === LBAMenuItem.NavMenuItemType.Home
                    || item.type === LBAMenuItem.NavMenuItemType.Shop
                    || item.type === LBAMenuItem.NavMenuItemType.Wishlist
                    || item.type === LBAMenuItem.NavMenuItemType.Wallet) {

                    menuItems.add(item)
                }
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Evicting the entry makes the next getItem for this position build a new fragment instead
        // of returning the destroyed one.
        fragmentCache.remove(position)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // This runs after every update transaction, not just the first, so the listener can be
        // called many times.
        pagerLoadListener?.adapterLoadComplete()
    }

    override fun getCount(): Int {
        return menuItems.size
    }

    override fun getItem(position: Int): Fragment {
        // A cache hit skips construction entirely.
        var fragment: Fragment? = fragmentCache.get(position)
        if (fragment == null) {
            val item = menuItems[position]
            if (item.type != null) {
                when (item.type) {
                    LBAMenuItem.NavMenuItemType.Home -> {
                        fragment = HomeFragment.newInstance(item.path)
                    }

                    // Shop ignores the item's path and loads the environment URL built from the
                    // context.
                    LBAMenuItem.NavMenuItemType.Shop -> context?.let { fragment = ShopWebViewFragment.newInstance(AppUtils.getEnvUrl(it)) }

                    // Wishlist and More are made with a null path too, so each tab keeps its page.
                    LBAMenuItem.NavMenuItemType.Wishlist -> {
                        fragment = WishListFragment.newInstance(item.path)
                    }

                    LBAMenuItem.NavMenuItemType.More -> {
                        // Only More turns a null path into an empty string before building its
                        // fragment.
                        fragment = MoreFragment.newInstance(item.path.orEmpty())
                    }
                    
                    LBAMenuItem.NavMenuItemType.Wallet -> {
                        fragment = WalletFragment.newInstance(item.path)
                    }

                    else -> {
                    }
                }
            }

            if (fragment != null) {
                fragmentCache.put(position, fragment)
            }
        }

        // Throws if no fragment was made, such as for Shop with a null context.
        return fragment!!
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The state adapter may hand back a fragment restored from saved state without calling
        // getItem, so storing it here keeps the cache matched to what the pager shows.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentCache.put(position, fragment)
        return fragment
    }

    /**
     * Passing null removes the listener, and finishUpdate then notifies no one.
     */
    fun setAdapterLoadListener(listener: DashboardPagerLoadListener?) {
        pagerLoadListener = listener
    }

    interface DashboardPagerLoadListener {
        fun adapterLoadComplete()
    }
}
