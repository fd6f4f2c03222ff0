/*
 * Turns an integer view type into a newly built view holder for the home module list, inflating
 * with the activity's LayoutInflater. Several types share one holder class: 3 and 4 both build
 * SideBySideModuleViewHolder, and 5 and 6 both build MosaicModuleViewHolder.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

object TemplateViewHolderFactory {

    @JvmStatic
    fun createViewHolder(viewType: Int, context: Activity, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any type outside 0 to 15, such as -1 or 16, takes the else branch and gets a
        // TopImageModuleHolder, the same as types 0 and 1.
        return when(viewType) {
            0 -> TopImageModuleHolder.getInstance(inflater, parent, context)
            1 -> TopImageModuleHolder.getInstance(inflater, parent, context)
            2 -> BlockImageItemViewHolder.getInstance(inflater, parent, context)
            // Only this holder receives the view type, which is how it can tell type 3 from type
            // 4.
            3 -> SideBySideModuleViewHolder.getInstance(inflater, parent, context, viewType)
            4 -> SideBySideModuleViewHolder.getInstance(inflater, parent, context, viewType)
            5 -> MosaicModuleViewHolder.getInstance(inflater, parent, context)
            6 -> MosaicModuleViewHolder.getInstance(inflater, parent, context)
            7 -> CarouselModuleViewHolder.getInstance(inflater, parent, context)
            8 -> LargeOfferModuleViewHolder.getInstance(inflater, parent, context)
            9 -> TitleBarModuleViewHolder.getInstance(inflater, parent, context)
            10 -> MyCardViewHolder.getInstance(inflater, parent, context)
            11 -> MyRewardStatusViewHolder.getInstance(inflater,parent, context)
            // This call takes context before parent and adds a false flag, unlike the other
            // getInstance calls.
            12 -> BrandMomentViewHolder.getInstance(inflater, context, parent, false)
            13 -> AutoPlayVideoModuleViewHolder.getInstance(inflater, parent, context)
               14 -> TopImageCarousel.getInstance(inflater, parent, context)
            15 -> CountDownTimerModuleViewHolder.getInstance(inflater, parent, context)
            else-> TopImageModuleHolder.getInstance(inflater, parent, context)
        }
    }
}
