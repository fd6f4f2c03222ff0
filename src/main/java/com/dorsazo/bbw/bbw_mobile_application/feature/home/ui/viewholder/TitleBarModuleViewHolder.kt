/*
 * Shows the dashboard title bar heading, with a TitleBarModuleViewPresenter handling the data. The
 * presenter is built once in init from the application data kit's disk and LRU caches. attachView
 * registers this holder with presenter.takeView, and dropView clears the header listener and
 * detaches from the presenter. setTitleText is the contract method that renders the heading.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHeaderContentModuleBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.BaseHeaderViewContract
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.presenter.TitleBarModuleViewPresenter

class TitleBarModuleViewHolder private constructor(itemView: View, context: Activity): HeaderViewHolder(itemView, context) ,
    BaseHeaderViewContract {

    private val binding : LayoutHeaderContentModuleBinding? = DataBindingUtil.bind(itemView)
    private val presenter : TitleBarModuleViewPresenter

    init {
        // run makes lbDataKit the receiver, so diskCache and lruCache are read from it.
        presenter = BBWApplication.getApplication().lbDataKit.run{
            TitleBarModuleViewPresenter(diskCache, lruCache)
        }
    }

    override fun dropView() {
        headerActionListener = null
        presenter.dropView()
    }

    override fun attachView() {
        presenter.takeView(this)
    }

    override fun setTitleText(dashBoardTitleBarCopy: String?) {
        // Null or empty copy falls back to the string resource. Either text is uppercased with the
        // app locale before HTML parsing, so "Shop <b>new</b>" becomes "SHOP <B>NEW</B>", which
        // still renders bold.
        binding?.txtHeading?.text = StringUtils.getHtml((if (dashBoardTitleBarCopy.isNullOrEmpty()) activityContext.getString(
                R.string.header_title_content_module).uppercase(AppUtils.appLocale)
        else dashBoardTitleBarCopy?.uppercase(AppUtils.appLocale)) )
    }

    companion object {

        fun getInstance(inflater: LayoutInflater, parent: ViewGroup,context: Activity): TitleBarModuleViewHolder {
            // Inflated without attaching to parent, like the other module holders.
            val view = inflater.inflate(R.layout.layout_header_content_module, parent, false)
            return TitleBarModuleViewHolder(view, context);
        }
    }
}
