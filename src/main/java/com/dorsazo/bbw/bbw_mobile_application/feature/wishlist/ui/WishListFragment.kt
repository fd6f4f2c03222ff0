package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardActivityContract
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardFragment
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWishlistLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ProductDetailsActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.ui.contract.WishListListener
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel.WishListInvokeMethod

/**
 * The wish list tab: the saved products from [WishListViewModel] in a list under a shop header,
 * pull to refresh, the next page when the list nears its end, the empty and tap-to-retry states, and
 * the list's removes and undos queued through the view model.
 */
class WishListFragment : BaseFragment<FragmentWishlistLayoutBinding>(), DashboardFragment, WishListListener {

    private val wishListViewModel: WishListViewModel by viewModels {
        ViewModelProviderFactory(BBWApplication.application)
    }
    private var adapter: WishListRecyclerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val wishListBinding = FragmentWishlistLayoutBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = wishListViewModel
        }
        binding = wishListBinding
        return wishListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = WishListRecyclerAdapter(context).also { it.setWishListListener(this) }
        adapter = listAdapter
        binding?.wishModuleRecyclerView?.let { list ->
            val layoutManager = LinearLayoutManager(context)
            list.layoutManager = layoutManager
            list.adapter = listAdapter
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= listAdapter.itemCount - 1) {
                        wishListViewModel.loadNextItems()
                    }
                }
            })
        }
        binding?.wishRefreshView?.setOnRefreshListener { wishListViewModel.onRefresh() }
        binding?.wishRetry?.setOnClickListener { wishListViewModel.onTapToRetry() }
        observeViewModel()
    }

    private fun observeViewModel() {
        val owner = viewLifecycleOwner
        wishListViewModel.productList.observe(owner) { products ->
            showState(list = true)
            adapter?.setListItems(products)
        }
        wishListViewModel.showVeil.observe(owner) { show -> binding?.wishRefreshView?.isRefreshing = show == true }
        wishListViewModel.wishListInvokeMethodTypes.observe(owner) { method ->
            when (method) {
                WishListInvokeMethod.SHOW_LOADER -> binding?.loadContainer?.visibility = View.VISIBLE
                WishListInvokeMethod.SHOW_EMPTY_LIST -> showState(empty = true)
                WishListInvokeMethod.REMOVE_PULL_TO_REFRESH -> binding?.wishRefreshView?.isRefreshing = false
                WishListInvokeMethod.SHOW_ERROR -> showState(retry = true)
                WishListInvokeMethod.SHOW_REMOVE_ERROR -> displayMessageAlert(null,
                    getString(R.string.generic_server_error_message), getString(android.R.string.ok), null,
                    View.OnClickListener { dismissMessageAlertDialog() }, null)
                WishListInvokeMethod.SHOW_REMOVE_NETWORK_ERROR -> displayConnectivityErrorMessageAlert()
                null -> Unit
            }
        }
        wishListViewModel.onScanClicked.observe(owner) { clicked ->
            if (clicked == true) RouterUtil.startActivity(context, "ACTIVITY_SCAN", null, 1)
        }
    }

    private fun showState(list: Boolean = false, empty: Boolean = false, retry: Boolean = false) {
        binding?.loadContainer?.visibility = View.GONE
        binding?.wishRefreshView?.visibility = if (list) View.VISIBLE else View.GONE
        binding?.emptyListHolder?.visibility = if (empty) View.VISIBLE else View.GONE
        binding?.tapRetryContainer?.visibility = if (retry) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        wishListViewModel.addWishListListener()
        wishListViewModel.startWishlistQueue()
        wishListViewModel.onChanged()
    }

    override fun onStop() {
        wishListViewModel.stopWishlistQueue()
        wishListViewModel.removeListener()
        super.onStop()
    }

    override fun onWishItemRemoved(pProductItem: ProductItem) {
        wishListViewModel.removeProduct(pProductItem)
    }

    override fun onUndoItemSelected(pProductItem: ProductItem) {
        wishListViewModel.addProduct(pProductItem)
    }

    override fun onShopHeaderSelected() {
        (activity as? DashboardActivityContract)?.navigateToTab(LBAMenuItem.NavMenuItemType.Shop)
    }

    override fun onWishItemSelected(pProductItem: ProductItem, pos: Int) {
        RouterUtil.startActivity(context, "ACTIVITY_PRODUCT_DETAILS",
            ProductDetailsActivity.createArgs(pProductItem, "PARENT", "Product Details", "PDP_ENTRY_WISH"), 1)
    }

    override fun setDeepLinkData(deepLinkData: String, subNavItemType: LBASubMenuItem.SubMenuItemType?) {
        wishListViewModel.forceRefresh()
    }

    override fun onBackKeyPress(): Boolean = false

    override fun activityReEnter(resultCode: Int, data: Intent) {}

    companion object {
        @JvmStatic
        fun newInstance(modulePath: String?): WishListFragment {
            val bundle = Bundle().apply {
                putString("EXTRA_MODULE_PATH", modulePath)
            }
            return WishListFragment().apply {
                arguments = bundle
            }
        }
    }
}
