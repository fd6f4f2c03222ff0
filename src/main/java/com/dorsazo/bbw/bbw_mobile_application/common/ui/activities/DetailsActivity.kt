/*
 * Base screen for paged detail views. It inflates a shared layout that holds a ViewPager, left and
 * right tap areas, page dots, a toolbar and an expandable card, then wires them together. Page
 * changes from the tap areas and from the pager's own selection callback both pass through
 * notifyPositionChanged, which calls the subclass hook and then refreshes the tap areas' enabled
 * state and spoken descriptions. The toolbar title lives in a field that is saved to the instance
 * state and applied in onPostCreate. Subclasses supply the item type used in every accessibility
 * string and the location reported when the card expands.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.common.view.MyCardAnimationHelper
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityDetailsViewBinding
import com.google.android.material.tabs.TabLayout

abstract class DetailsActivity : BaseActivity() {
    private var toolbarTitle: String? = null
    protected var parentBinding: ActivityDetailsViewBinding? = null
    private var myCardHelper: MyCardAnimationHelper? = null
    /**
     * Subclasses can read this, but only the card's click listener below changes it.
     */
    protected var isMyCardExpanded: Boolean = false
        private set

    /**
     * when set, toggling the card does not change the screen brightness
     */
    private var childBrightness: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parentBinding = DataBindingUtil.setContentView(this, R.layout.activity_details_view)
        // A fresh start uses the app name string. A recreation restores whatever
        // onSaveInstanceState stored, which can be null.
        toolbarTitle = if (savedInstanceState != null) savedInstanceState.getString(EXTRA_TOOLBAR_TITLE)
                else getString(R.string.application_name)

        parentBinding?.leftTapView?.setOnClickListener {
            // At position 0 the pager is left untouched, but notifyPositionChanged(0) still runs
            // so the left area gets disabled. From position 2, the pager moves to 1 and 1 is
            // reported.
            var currentPosition = parentBinding?.pager?.currentItem ?: 0
            if(currentPosition > 0) {
                parentBinding?.pager?.currentItem = --currentPosition
            }
            notifyPositionChanged(currentPosition)
        }
        parentBinding?.rightTapView?.setOnClickListener {
            // No upper bound is checked here. On the last page of 5 (index 4), 5 is reported, and
            // setDescriptionNavigationView treats count == position as having no more pages. If
            // the pager is missing, the value falls back to 1.
            val currentPosition = parentBinding?.pager?.currentItem?.plus(1) ?: 1
            parentBinding?.pager?.currentItem = currentPosition
            notifyPositionChanged(currentPosition)
        }

        parentBinding?.incAppToolbar?.appStoresIcon?.setOnClickListener {
            startStoreLandingActivity()
        }

        // This handles swipes. A tap that changes the page also lands here, so the subclass hook
        // can run twice for one tap.
        parentBinding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Dumb impl
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Dumb impl
            }

            override fun onPageSelected(position: Int) {
                notifyPositionChanged(position)
            }
        })
    }

    override fun onDestroy() {
        // The helper is released before super and the reference is dropped, so nothing keeps it
        // after destruction.
        myCardHelper?.destroy()
        myCardHelper = null
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The title is applied here, once the layout exists. An empty title leaves the layout's
        // default heading in place.
        toolbarTitle?.let {
            if (!it.isNullOrEmpty()) {
                parentBinding?.incAppToolbar?.txtHeading?.text = toolbarTitle
            }
        }
        // Set back button initial state
        parentBinding?.incAppToolbar?.appHomeBack?.visibility = View.VISIBLE
        increaseTouchArea(parentBinding?.incAppToolbar?.appHomeBack)

        parentBinding?.incAppToolbar?.appHomeBack?.setOnClickListener { finish() }
        setupAccessibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the title lets a value set through setToolbarTitle survive recreation.
        outState.putString(EXTRA_TOOLBAR_TITLE, toolbarTitle)
    }

    /**
     * Set this to true when the subclass manages screen brightness itself.
     */
    protected fun setChildBrightness(isBrightness: Boolean) {
        childBrightness = isBrightness
    }

    private fun notifyPositionChanged(position: Int) {
        performOnPositionChanged(position)
        setDescriptionNavigationView(position)
    }

    protected open fun performOnPositionChanged(currentPosition: Int) {
        // Dumb impl
    }

    protected fun setDescriptionNavigationView(position: Int) {
        // Without an adapter, the tap areas keep their current state.
        val adapter = this.parentBinding?.pager?.adapter ?: return

        val rightView = this.parentBinding?.rightTapView

        // Right is disabled at the last index or one past it. With a count of 3, positions 0 and 1
        // enable it, while 2 and 3 disable it. With a count of 0, position 0 disables it.
        if (adapter.count - 1 != position && adapter.count != position) {
            rightView?.isEnabled = true
            rightView?.contentDescription = getString(R.string.cd_right_nav_button, getItemType())
        } else {
            rightView?.isEnabled = false
            rightView?.contentDescription = getString(R.string.cd_right_no_more_page_available,
                    getItemType())
        }

        val leftView = this.parentBinding?.leftTapView

        // Left is disabled only on the first page.
        when (position) {
            0 -> {
                leftView?.isEnabled = false
                leftView?.contentDescription = getString(R.string.cd_left_no_more_page_available,
                        getItemType())
            }
            else -> {
                leftView?.isEnabled = true
                leftView?.contentDescription = getString(R.string.cd_left_nav_button, getItemType())
            }
        }
    }

    protected fun setDotsView(isVisible: Boolean) {
        // Hiding also hides the tap areas and the divider. Showing restores only the dots and
        // binds them to the pager.
        if(!isVisible) {
            this.parentBinding?.tabDots?.visibility = View.GONE
            this.parentBinding?.leftTapView?.visibility = View.GONE
            this.parentBinding?.rightTapView?.visibility = View.GONE
            this.parentBinding?.dividerView?.visibility = View.GONE
            this.parentBinding?.dividerView?.visibility = View.GONE
        } else {
            this.parentBinding?.tabDots?.visibility = View.VISIBLE
            this.parentBinding?.tabDots?.setupWithViewPager(this.parentBinding?.pager)

            // Posting defers the descriptions until the TabLayout has built its tab views from the
            // pager.
            this.parentBinding?.tabDots?.post { updateTabDescriptions() }
        }
    }

    private fun updateTabDescriptions() {
        // setup content descriptions for each page.
        val tabDots: TabLayout ?= this.parentBinding?.tabDots
        val tabCount = tabDots?.tabCount ?: 0

        var tabIndex = 0
        // The tab views are read from the TabLayout's first child.
        val tabStrip = (parentBinding?.tabDots?.getChildAt(0)) as ViewGroup
        // Indices without a child view are skipped. Each remaining tab is described with a 1-based
        // number and the total, so tab index 0 of 3 reads as 1 of 3.
        val tabEnumerator = (0 until tabCount).asSequence().filter({
            tabStrip.getChildAt(it) != null
        }).iterator()
        while (tabEnumerator.hasNext()) {
            tabIndex = tabEnumerator.next()
            val tabView = tabStrip.getChildAt(tabIndex)
            tabView.contentDescription = getString(R.string.txt_page_select, getItemType(),
                    tabIndex + 1, tabCount)
        }
    }

    protected fun setMyCardEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            parentBinding?.myCardView?.root?.visibility = View.VISIBLE

            // Every enabling call creates a new helper, which starts with its button disabled.
            myCardHelper = parentBinding?.myCardView?.root?.let { MyCardAnimationHelper(this, it) }
            myCardHelper?.setButtonEnabled(false)
            myCardHelper?.flipArrowCollapsed(false)

            if (isMyCardExpanded) {
                parentBinding?.myCardView?.topHolder?.contentDescription = getString(R.string.cd_my_card_expanded)
            } else {
                parentBinding?.myCardView?.topHolder?.contentDescription = getString(R.string.cd_my_card_collapsed)
            }

            parentBinding?.myCardView?.topHolder?.setOnClickListener {
                // Taps are ignored until getButtonEnable returns true. The button is disabled
                // again at once, so repeated taps are dropped.
                if (myCardHelper?.getButtonEnable() == true) {
                    myCardHelper?.setButtonEnabled(false)

                    if (isMyCardExpanded) {
                        isMyCardExpanded = false
                        myCardHelper?.flipArrowCollapsed(true)
                        parentBinding?.myCardView?.topHolder?.contentDescription = getString(R.string.cd_my_card_collapsed)
                    } else {
                        isMyCardExpanded = true
                        myCardHelper?.flipArrowExpanded(true)
                        // The analytics event is tracked only on expanding, never on collapsing.
                        analyticsTracker.trackViewMyRewardsCardEvent(getLocationForRewardsCard())
                        parentBinding?.myCardView?.topHolder?.contentDescription = getString(R.string.cd_my_card_expanded)
                    }

                    // Screen brightness follows the expanded state unless a subclass has claimed
                    // it through setChildBrightness.
                    if(!childBrightness) {
                        UIHelper.updateScreenBrightness(this, isMyCardExpanded)
                    }
                }
            }

            parentBinding?.appBarLayout?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            parentBinding?.myCardHolder?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // Moving focus down from the toolbar goes to the card.
            parentBinding?.incAppToolbar?.root?.nextFocusDownId = R.id.myCardView
            parentBinding?.myCardView?.bottomHolder?.let { it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES }
        } else {
            // Disabling hides the card but keeps any existing helper until onDestroy.
            parentBinding?.appBarLayout?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            parentBinding?.myCardHolder?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            parentBinding?.myCardView?.root?.visibility = View.GONE
        }
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        // Only the toolbar heading is added to the event. Returning true reports the event as
        // fully populated.
        event.text.add(parentBinding?.incAppToolbar?.txtHeading?.text)
        return true
    }

    private fun setupAccessibility() {
        parentBinding?.incAppToolbar?.appHomeBack?.contentDescription = getString(R.string.cd_general_back)
        parentBinding?.leftTapView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        parentBinding?.leftTapView?.isFocusableInTouchMode = true
        parentBinding?.rightTapView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        parentBinding?.rightTapView?.isFocusableInTouchMode = true
        // This sets the initial navigation state from the pager's current page, or 0 if the pager
        // is missing.
        setDescriptionNavigationView(parentBinding?.pager?.currentItem ?: 0)
    }

    protected abstract fun getItemType():String?
    protected abstract fun getLocationForRewardsCard():String?

    override fun setToolbarTitle(title: String?) {
        // The value is stored even when empty, so an empty or null title is what gets saved. Only
        // a non-empty title replaces the heading text.
        this.toolbarTitle = title
        if(!title.isNullOrEmpty()) {
            this.parentBinding?.incAppToolbar?.txtHeading?.text = this.toolbarTitle
        }
    }

    companion object {
        private const val EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE"
    }

}
