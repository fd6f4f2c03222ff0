/*
 * Wraps each activity's content layout inside a shared toolbar layout and gives subclasses
 * null-safe access to the toolbar's back button, close button and title. Any content passed to
 * setContentView is placed into the toolbar layout's content container. Only then are the toolbar
 * views reachable, so every accessor and setter quietly does nothing before that. The title is
 * kept in a field, saved with the instance state and restored on recreation. In onPostCreate the
 * title is applied before the subclass's configureToolBar runs.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.activities

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityToolbarViewBinding

abstract class ToolbarActivity<T : ViewDataBinding> : BaseActivity() {

    /**
     * Data binding for the subclass's own layout, set only when content is given by layout
     * resource id; it stays null if a View is passed directly.
     */
    @JvmField
    protected var binding: T? = null

    /**
     * Title to restore after recreation: the saved value, else the application name, or the latest
     * value passed to setToolbarTitle.
     */
    private var toolbarTitle: String? = null

    /**
     * Binding of the wrapping toolbar layout, created by setContentView(View?); null until then.
     */
    private var toolbarBinding: ActivityToolbarViewBinding? = null
    private var contentContainer: ViewGroup? = null

    /**
     * Adds the title view's current text to the event, or a null entry when no toolbar layout is
     * inflated yet, and always reports the event as handled.
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        event.text.add(
            toolbarBinding?.incAppToolbar
                ?.moduleTitle
                ?.text
        )
        return true
    }

    val leftToolView: ImageView?
        get() = toolbarBinding?.incAppToolbar
            ?.moduleBack

    val rightToolView: ImageView?
        get() = toolbarBinding?.incAppToolbar
            ?.moduleClose

    val toolbar: View?
        get() = toolbarBinding?.incAppToolbar
            ?.toolbar

    val toolbarTitleView: TextView?
        get() = toolbarBinding?.incAppToolbar
            ?.moduleTitle

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved bundle wins even if it holds no title, leaving the field null so onPostCreate
        // keeps the layout's own title text.
        this.toolbarTitle = if (savedInstanceState != null) savedInstanceState.getString(
            EXTRA_TOOLBAR_TITLE
        ) else getString(R.string.application_name)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the subclass must have called setContentView by then for the
        // title to reach the view.
        if (this.toolbarTitle.isNullOrEmpty().not()) {
            toolbarBinding?.incAppToolbar
                ?.moduleTitle
                ?.apply {
                    text = toolbarTitle
                }
        }
        configureToolBar()
    }

    /**
     * Called once per creation, after the title is set, so subclasses can adjust the tool buttons
     * and listeners here.
     */
    abstract fun configureToolBar()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(EXTRA_TOOLBAR_TITLE, this.toolbarTitle)
    }

    override fun setContentView(layoutResID: Int) {
        val layoutInflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding's root is then wrapped by the View overload below; for example, a layout id
        // becomes binding.root inside the toolbar's content container.
        this.binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, true)
        setContentView(this.binding?.root)
    }

    fun setLeftToolContentDescriptionText(id: Int) {
        toolbarBinding?.incAppToolbar
            ?.moduleBack
            ?.apply {
                contentDescription = getString(id)
            }
    }

    fun setLeftToolDrawable(mDrawable: Drawable) {
        // Silently ignored until the toolbar layout is inflated.
        if (toolbarBinding?.incAppToolbar?.toolbar == null) return
        toolbarBinding?.incAppToolbar
            ?.moduleBack
            ?.apply {
                setImageDrawable(mDrawable)
            }
    }

    fun setLeftToolListener(onClickListener: View.OnClickListener) {
        if (toolbarBinding?.incAppToolbar?.toolbar == null) return

        // Moving focus up from the back button leads to the title view.
        toolbarBinding?.incAppToolbar?.moduleBack?.nextFocusUpId = R.id.module_title

        increaseTouchArea(toolbarBinding?.incAppToolbar?.moduleBack)
        toolbarBinding?.incAppToolbar
            ?.moduleBack
            ?.apply {
                setOnClickListener(onClickListener)
            }
    }

    fun setRightToolContentDescriptionText(id: Int) {
        toolbarBinding?.incAppToolbar
            ?.moduleClose
            ?.contentDescription = getString(id)
    }

    fun setRightToolDrawable(mDrawable: Drawable) {
        if (toolbarBinding?.incAppToolbar?.toolbar == null) return

        toolbarBinding?.incAppToolbar
            ?.moduleClose
            ?.apply {
                setImageDrawable(mDrawable)
            }
    }

    fun setRightToolListener(onClickListener: View.OnClickListener) {
        if (toolbarBinding?.incAppToolbar?.toolbar == null) return

        toolbarBinding?.incAppToolbar?.moduleClose?.nextFocusUpId = R.id.module_title

        increaseTouchArea(toolbarBinding?.incAppToolbar?.moduleClose)
        toolbarBinding?.incAppToolbar
            ?.moduleClose
            ?.apply {
                setOnClickListener(onClickListener)
            }
    }

    fun setTitleContentDescriptionText(contentDesc: String) {
        toolbarBinding?.incAppToolbar
            ?.moduleTitle
            ?.apply {
                this?.let {
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    // On Android P and newer only the accessibility flag and focus event apply;
                    // the description itself is set only on older versions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        contentDescription = contentDesc
                    }
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                }
            }
    }

    fun setToolbarTitle(title: String, style: Int? = null) {
        // Stored so the title survives recreation through onSaveInstanceState.
        this.toolbarTitle = title
        toolbarBinding?.incAppToolbar?.moduleTitle?.visibility = View.VISIBLE
        toolbarBinding?.incAppToolbar
            ?.moduleTitle
            ?.text = title
        // A null style keeps the title's current text appearance.
        style?.let {
            toolbarBinding?.incAppToolbar
                ?.moduleTitle
                ?.setTextAppearance(it)
        }
    }

    fun showLeftTool(show: Boolean) {
        if (toolbarBinding?.incAppToolbar?.toolbar == null) return
        toolbarBinding?.incAppToolbar
            ?.moduleBack
            ?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showRightTool(show: Boolean) {
        if (toolbarBinding?.incAppToolbar?.toolbar == null) return

        toolbarBinding?.incAppToolbar
            ?.moduleClose
            ?.visibility = if (show) View.VISIBLE else View.GONE
        // Resets the close button's description whether the button is being shown or hidden.
        setRightToolContentDescriptionText(R.string.button_close)
    }


    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // The params are set on the view before it is added to the toolbar's container.
        view?.layoutParams = params
        setContentView(view)
    }

    override fun setContentView(view: View?) {
        val layoutInflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new toolbar layout is inflated on each call, replacing any earlier toolbarBinding.
        this.toolbarBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_toolbar_view,
            null,
            false
        )

        contentContainer = this.toolbarBinding?.contentView
        this.toolbarBinding?.contentView?.addView(view)
        // The activity's real content is the toolbar layout's root, not the view passed in.
        super.setContentView(toolbarBinding?.root)
    }

    companion object {
        /**
         * Bundle key for the toolbar title.
         */
        private const val EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE"
    }
}
