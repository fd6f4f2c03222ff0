/*
 * Shows a paged list of point history entries with the points balance, pull-to-refresh, a loading
 * view and a help dialog. onCreate inflates the binding, registers LiveData observers, builds the
 * adapter and wires the refresh layout, scroll listener and help button. Data flows from the view
 * model's LiveData into the adapter, the balance text and the loading view. User actions flow back
 * as viewModel.load calls: a refresh clears the data, while the adapter's retry callback and
 * reaching the bottom of the list append more. The adapter's other callback opens the dashboard on
 * the Shop tab and closes this screen.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.ui

import adapters.PointHistoryAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem.NavMenuItemType as DashboardTab
import databinding.ActivityPointsHistoryBinding as PointHistoryBinding
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import j4.Navigator
import viewmodel.PointHistoryViewModel

class PointHistoryActivity : BaseActivity(), LBARefreshLayout.OnRefreshListener {

    private lateinit var pointsHistoryBinding: PointHistoryBinding
    /**
     * Set in onCreate after the observers are registered, which is why observers reach it through
     * a safe call.
     */
    private var adapter: PointHistoryAdapter? = null

    private val viewModel: PointHistoryViewModel by viewModels { AppViewModelFactory(BBWApplication.getInstance()) }

    private fun showLoading() {
        pointsHistoryBinding.loadingView.visibility = View.VISIBLE
        pointsHistoryBinding.loadingView.show()
    }

    private fun hideLoading() {
        pointsHistoryBinding.loadingView.visibility = View.GONE
        pointsHistoryBinding.loadingView.hide()

    }

    private fun onHelpOkClicked() {
        dismissAlertDialog()
    }

    private fun navigateToDashboard(){
        Bundle().apply {
            putParcelable("EXTRA_NAV_TYPE", DashboardTab.Shop)
            Navigator.navigateTo(
                this@PointHistoryActivity,
                "ACTIVITY_DASHBOARD",
                this,
                0
            )

        }
        // Closes this screen after starting the dashboard, so Back does not return here.
        finish()
    }



    private fun observeViewModel() {
        viewModel.points().observe(this) { pointsHistoryData ->
            pointsHistoryData?.let {
                // A null list leaves the adapter as it is, but the list is still made visible.
                adapter?.setData(it)
            }
            pointsHistoryBinding.pointsHistoryRecyclerView.visibility = View.VISIBLE

        }
        viewModel.scrollToTopEvent().observe(this) { event ->
            if (event?.first == true) {
                // Posting waits until the RecyclerView's pending layout has run, so the jump to
                // position 0 happens after new data is laid out. The cast requires a
                // LinearLayoutManager and throws otherwise.
                pointsHistoryBinding.pointsHistoryRecyclerView.post {
                    val manager = pointsHistoryBinding.pointsHistoryRecyclerView.layoutManager as LinearLayoutManager
                    manager.scrollToPosition(0)
                }
            }
            pointsHistoryBinding.pointsHistoryRecyclerView.visibility = View.VISIBLE
        }

        viewModel.pointsBalance().observe(this) {
            pointsHistoryBinding.pointsValue.text = it.toString()
        }

        viewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.refreshFinished().observe(this) {
            // Every emission stops the pull-to-refresh spinner, whatever its value.
            stopRefreshing()
        }

    }

    override
    fun onRefresh() {
        // A pull-to-refresh reloads from scratch, with clearData discarding the current list.
        viewModel.load(isRefresh = true, clearData = true)
    }

    fun stopRefreshing() {
        pointsHistoryBinding.refreshLayout.setRefreshing(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pointsHistoryBinding = PointHistoryBinding.inflate(layoutInflater)
        setContentView(pointsHistoryBinding.root)

        // LiveData only delivers to an owner that is at least STARTED, so registering before the
        // adapter exists does not drop values.
        observeViewModel()
        adapter = PointHistoryAdapter({ navigateToDashboard() }, {
            // The retry callback first puts the view model's current points back into the adapter,
            // then asks for the next page.
            adapter?.setData(viewModel.currentPoints())
            viewModel.load(isAppend = true)
        })
        // Pixel size of the bbw_size_110dp dimension, passed as the last argument of
        // setProgressOffset.
        val ptrOffsetTop = resources.getDimensionPixelOffset(R.dimen.bbw_size_110dp).toFloat()
        pointsHistoryBinding.refreshLayout.setProgressOffset(
            false,
            0,
            ptrOffsetTop.toInt()
        )

        pointsHistoryBinding.refreshLayout.setOnRefreshListener(this)

        pointsHistoryBinding.pointsHistoryRecyclerView.apply {
            // Inside this apply block a bare adapter means the RecyclerView's own property, so the
            // activity's field needs the qualified this.
            adapter = this@PointHistoryActivity.adapter
            pointsHistoryBinding.lifecycleOwner = this@PointHistoryActivity


            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the list cannot move further down, so
                    // this is true only at the bottom.
                    val atBottom = !recyclerView.canScrollVertically(1)

                    // At the end of the list, load the next page when the adapter's load state is 3
                    if (atBottom &&
                        this@PointHistoryActivity.adapter?.loadState()?.status == 3
                    ) {
                        viewModel.load(isAppend = true)
                    }
                }
            })
        }

        pointsHistoryBinding.helpButton.setOnClickListener {
            // The OK button's listener dismisses the dialog through onHelpOkClicked.
            showAlertDialog(
                null,
                getString(R.string.Points_and_rewards_may_take_up_to_72_hours_to_appear_after_an_in_store_transaction),
                getString(android.R.string.ok),
                null,
                View.OnClickListener { onHelpOkClicked() },
                null
            )
        }


    }

}
