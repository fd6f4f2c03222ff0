package com.dorsazo.bbw.bbw_mobile_application.common.deeplink

import android.content.Context
import android.net.Uri
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import kotlin.jvm.JvmStatic

/**
 * Helper class which contain helper functions to create variable deep link.
 */
object DeepLinkUtils {

    /**
     * Declaring path inside application for deeplink path.
     */
    const val PATH = "PDP"

    /**
     * This function is used to create a deep link with the product details passed in
     * it and show the sharing options for it.
     *
     * @param context     to pass context
     * @param productItem for product details
     * @param modulePath  path stored in the link's metadata
     */
    @JvmStatic
    fun createBranchLinkAndDisplaySharingOptions(
        context: Context,
        productItem: ProductItem?,
        modulePath: String
    ) {
        // Without a product or a non-empty module path no link is built and no share sheet
        // appears.
        productItem ?: return
        if (modulePath.isEmpty()) return

        // The fragrance name is preferred over the descriptive name; if both are null or empty the
        // title is an empty string.
        val title = with(productItem) {
            when {
                !cFragranceName.isNullOrEmpty() -> cFragranceName
                !cDescriptiveName.isNullOrEmpty() -> cDescriptiveName
                else -> ""
            }
        }
        val metaData = ContentMetadata().apply {
            addCustomMetadata("path", modulePath)
            addCustomMetadata("sub-path", productItem.id)
        }

        val linkProperties = LinkProperties().setChannel("In-App Share")

        val buo = BranchUniversalObject()
            .setTitle("${StringUtils.getHtml(title)}")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(metaData).apply {
                // Every "hires" group whose first image is present sets the image URL in turn, so
                // the last such group wins; the "sh" query value is the pixel size of
                // bbw_size_500dp.
                productItem.imageGroups
                    ?.filter { imageGroup ->
                        imageGroup.viewType == "hires" && imageGroup.images?.firstOrNull() != null
                    }
                    ?.map { imageGroup ->
                        imageGroup.images
                            ?.first()
                            ?.let { image ->
                                setContentImageUrl(
                                    Uri.parse(
                                        "${image.disBaseLink}?sh=${
                                            context.resources.getDimensionPixelOffset(R.dimen.bbw_size_500dp)
                                        }"
                                    ).toString()
                                )
                            }
                    }
            }

        // The share sheet opens only when link generation succeeds; on error nothing is shown to
        // the user.
        buo.generateShortUrl(context, linkProperties) { sharableLink, error ->
            if (error == null) RouterUtil.startImplicitActivity(
                context,
                "ACTION_SEND",
                sharableLink,
                false
            )
        }
    }
}
