/*
 * Shows four fixed rows followed by one row per LBAModuleItem in modules, so a row position minus
 * four indexes that list. updateModules reconciles modules with a new array and sends removal,
 * insertion and change notifications. Only after that does it set rowCount, which getItemCount
 * reports. Stored listeners reach holders in onBindViewHolder. The attach, detach and recycle
 * callbacks pass lifecycle events on to HeaderViewHolder and BaseModuleViewHolder instances.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.BaseModuleViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.HeaderViewHolder
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.TemplateViewHolderFactory
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.ModuleActionListener
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.ModuleListener
import java.util.Collections

class HomeModuleAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source-only marker on the viewType parameter of onCreateViewHolder; it lists no values and
     * nothing in the shown code checks it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TemplateType

    private val modules = Collections.synchronizedList(mutableListOf<LBAModuleItem>())
    // The first four rows are fixed rows placed before the modules
    private var rowCount = 4
    /**
     * These listeners reach holders only when a holder is bound, so a listener set later affects
     * only rows bound after that.
     */
    private var moduleActionListener: ModuleActionListener? = null
    private var headerActionListener: HeaderViewHolder.HeaderActionListener? = null
    private var moduleListener: ModuleListener? = null

    /**
     * Only module rows have listeners to unregister; any other holder is ignored, as in
     * updateViewHolderListener.
     */
    fun disableViewHolderListener(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BaseModuleViewHolder) viewHolder.unRegisterListener()
    }

    override fun getItemCount(): Int = rowCount

    /**
     * Positions 0 to 3 always get these fixed types; position 4 and later take the type of
     * modules[position - 4], so position 4 is the first module.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 12
        1 -> 10
        2 -> 11
        3 -> 9
        else -> AppUtils.getItemType(modules[position - 4])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseModuleViewHolder) {
            // Passes rowCount, which counts the four fixed rows as well as the modules.
            holder.setModuleLength(rowCount)
            holder.setModuleActionListener(moduleActionListener)
            // A null moduleListener leaves whatever the holder already had, including one from an
            // earlier bind.
            moduleListener?.let {
                holder.moduleListener = it
            }
            holder.attachView(modules[position - 4])
        } else if (holder is HeaderViewHolder) {
            holder.setActionListener(headerActionListener)
            holder.attachView();
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, @TemplateType viewType: Int): RecyclerView.ViewHolder =
            TemplateViewHolderFactory.createViewHolder(viewType, context, parent)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HeaderViewHolder) {
            holder.viewVisible();
        }
	    if (holder is BaseModuleViewHolder) holder.viewVisible()
    }

    /**
     * Only module rows react to detaching; header rows are told when they become visible but not
     * when hidden.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseModuleViewHolder) holder.viewHidden()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderViewHolder) {
            holder.dropView();
        } else if (holder is BaseModuleViewHolder) {
            holder.dropView()
        }
        super.onViewRecycled(holder)
    }

    fun setHeaderActionListener(headerActionListener: HeaderViewHolder.HeaderActionListener?) {
        this.headerActionListener = headerActionListener
    }

    fun setModuleActionListener(listener: ModuleActionListener?) {
        this.moduleActionListener = listener
    }

    fun setModuleListener(listener: ModuleListener?) {
        moduleListener = listener
    }

    fun updateModules(updated: Array<LBAModuleItem>?) {
        // A null array changes nothing, not even rowCount; whether a module is present is judged
        // by equals of LBAModuleItem.
        updated?.let { newModules ->
            val missingModules = mutableListOf<LBAModuleItem>()
            var notificationIndex = 4
            // Each removal is notified at its position after the earlier removals, so every
            // position matches the list RecyclerView sees at that moment.
            modules.forEach {
                // Example: modules A, B, C and new A, C: A is kept (index becomes 5), B is
                // notified removed at 5, C is kept (index becomes 6).
                if (!newModules.contains(it)) {
                    missingModules.add(it)
                    notifyItemRemoved(notificationIndex)
                } else {
                    notificationIndex++
                }
            }
            this.modules.removeAll(missingModules)
            notificationIndex = 4
            newModules.forEach {
                if (!this.modules.contains(it)) {
                    // A new module goes at its position in the new array, or at the end when the
                    // list is shorter. Example: modules A, C and new A, B, C: A is notified
                    // changed at 4, B is inserted at list index 1 and notified at 5, C is notified
                    // changed at 6.
                    if (this.modules.size <= notificationIndex - 4) {
                        this.modules.add(it)
                    } else {
                        this.modules.add(notificationIndex - 4, it)
                    }
                    notifyItemInserted(notificationIndex)
                } else {
                    // Keep the playback state of the module already shown
                    val index = this.modules.indexOf(it)
                    if (index >= 0) {
                        it.autoPlayPaused = this.modules[index].autoPlayPaused;
                        it.autoPlayVideoHeight = this.modules[index].autoPlayVideoHeight;
                        it.autoPlayBuffPos = this.modules[index].autoPlayBuffPos;
                        it.isPaused = this.modules[index].isPaused;
                        this.modules[index] = it
                        notifyItemChanged(4 + this.modules.indexOf(it))
                    }
                }
                notificationIndex++
            }
            rowCount = this.modules.size + 4
        }
    }

    fun updateViewHolderListener(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BaseModuleViewHolder) viewHolder.registerListener()
    }
}
