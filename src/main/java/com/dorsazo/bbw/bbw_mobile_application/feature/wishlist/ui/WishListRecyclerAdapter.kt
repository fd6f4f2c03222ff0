/*
 * Drives a RecyclerView wish list in which adapter position 0 is a shop header and each later
 * position shows one product from items, either as a single column or as a two-up grid. Each
 * product row moves through the ProductItem states WISHLIST_LAYOUT, UNLIKE and UNDO_LAYOUT. A
 * heart tap marks the row UNLIKE, then after a short delay fades the product out and shows an undo
 * panel, and an undo tap fades the product back in. The state and any running fade animator are
 * stored on the ProductItem itself, so a rebound or reattached holder redraws the right panel.
 * Removals, undos, header taps and item taps are reported to the WishListListener, and the
 * captured parent RecyclerView is used to slide rows after a removal.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductImage
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.ui.contract.WishListListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils

class WishListRecyclerAdapter (private val context: Context?) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Products in display order; index i is shown at adapter position i + 1 because position 0 is
     * the header.
     */
    private val items = ArrayList<ProductItem>()
    /**
     * Receives header taps, item taps, removals and undos; with none set, taps only change the
     * views.
     */
    private var wishListListener: WishListListener? = null
    /**
     * Selects the two-up grid layout; it is changed through setTwoUp, which rebinds every row.
     */
    private var twoUp = false

    /**
     * Holds the shop banner at position 0; a tap anywhere on the banner is forwarded to
     * onShopHeaderSelected.
     */
    inner class WishHeaderHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        init {
            val shopAll = itemView.findViewById<ImageView>(R.id.shopCTA)
            shopAll.setImageResource(R.drawable.ic_shop_button_1x)

            itemView.setOnClickListener { view -> onShopHeaderClick(view) }

        }

        private fun onShopHeaderClick(view: View?) {
            wishListListener?.onShopHeaderSelected()

        }
    }

    /**
     * Holds one product row with two panels: wishListLayout shows the product, and an undo panel
     * replaces it after a removal (undoLayout in one column, undoGridLayout in two-up).
     */
    inner class WishItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val productImage: SimpleDraweeView = itemView.findViewById(R.id.productImage)
        private val salePriceGroup: Group = itemView.findViewById(R.id.salePriceContainer)
        private val normalPrice: TextView = itemView.findViewById(R.id.normalPrice)
        private val strikePrice: TextView = itemView.findViewById(R.id.strikePrice)
        private val salePrice: TextView = itemView.findViewById(R.id.productSalePrice)
        private val promoText: TextView = itemView.findViewById(R.id.productPromo)
        private val hiddenPromoText: TextView = itemView.findViewById(R.id.hiddenProductPromo)
        private val wishListImage: ImageView = itemView.findViewById(R.id.wishListImage)
        private val wishBadgeImage: ImageView = itemView.findViewById(R.id.wishBadgeImage)
        private val wishListLayout: ConstraintLayout = itemView.findViewById(R.id.wishListLayout)
        private val undoLayout: ConstraintLayout = itemView.findViewById(R.id.wishlistUndoLayout)
        private val undoGridLayout: ConstraintLayout = itemView.findViewById(R.id.wishlistUndoGridLayout)
        /**
         * True while the row is attached to the window, as set by setVisibility; when false,
         * crossFade skips the fade and reports the removal at once.
         */
        private var visible = false
        /**
         * Layout mode from the last bindProduct call; it picks the undo panel and the image
         * height.
         */
        private var isTwoUp = false

        /**
         * The first heart tap marks the item UNLIKE and switches the icon off, then waits 200 ms
         * before fading. A second tap within that time, or while the fade runs, goes to
         * showWishlistLayout and restores the row.
         */
        private fun onWishIconClick(productItem: ProductItem, holder: WishItemViewHolder?, adapter: WishListRecyclerAdapter?, isTwoUp: Boolean, view: View?) {
            if (productItem.uiStates == ProductItem.States.WISHLIST_LAYOUT) {
                productItem.uiStates = ProductItem.States.UNLIKE
                holder?.wishListImage?.setImageDrawable(adapter?.context?.let {ContextCompat.getDrawable(it, R.drawable.ic_wishlist_off)})
                // The posted task captures the item and the holder, not the position.
                Handler(Looper.getMainLooper()).postDelayed({
                    finishUnlike(productItem, isTwoUp, holder)
                }, 200)
            } else {
                holder?.showWishlistLayout(productItem)
            }
        }

        /**
         * Runs after the delay and continues only if the item is still UNLIKE, so a restore during
         * the 200 ms stops the removal.
         */
        private fun finishUnlike(productItem: ProductItem, isTwoUp: Boolean, holder: WishItemViewHolder?) {

            if (productItem.uiStates == ProductItem.States.UNLIKE) {
                if (isTwoUp) {
                    holder?.crossFade(productItem, holder.undoGridLayout)
                } else {
                    holder?.crossFade(productItem, holder.undoLayout)
                }
            }
        }

        /**
         * In WISHLIST_LAYOUT a tap opens the product; pos is the adapter position, one more than
         * the index in items. In any other state, a tap restores the row while the product panel
         * is still visible, such as during the delay or the fade.
         */
        private fun onItemClick(productItem: ProductItem, adapter: WishListRecyclerAdapter?, pos: Int, holder: WishItemViewHolder?, view: View?) {
            if (productItem.uiStates == ProductItem.States.WISHLIST_LAYOUT) {
                adapter?.wishListListener?.onWishItemSelected(productItem, pos)
            } else if (holder?.wishListLayout?.visibility == View.VISIBLE) {
                holder?.showWishlistLayout(productItem)
            }
        }

        /**
         * Marks the item UNDO_LAYOUT and fades the product panel out over 500 ms while the undo
         * panel waits at alpha 0. Only an uncancelled fade hides the panel and reports the
         * removal. After that, a single column slides rows and reveals the undo panel when the
         * slide ends, while two-up shows it at once.
         */
        private fun crossFade(productItem: ProductItem, undoLayout: ConstraintLayout) {
            if (visible) {
                undoLayout.alpha = 0f
                val productName = undoLayout.findViewById<TextView>(R.id.productName)
                productName.text = productItem.name
                undoLayout.visibility = View.VISIBLE

                // Setting a click listener also makes the undo text clickable again after
                // reverseCrossFade disabled it.
                undoLayout.findViewById<TextView>(R.id.undoText).setOnClickListener { view ->
                    onUndoTextClick(this, productItem, undoLayout, view)

                }
                // Set by onAnimationCancel, because onAnimationEnd also runs after a cancel; this
                // keeps a restored row from being reported as removed.
                var cancelled = false
                productItem.uiStates = ProductItem.States.UNDO_LAYOUT
                // The animator is stored on the item so that showWishlistLayout can cancel it,
                // even from a holder bound later.
                productItem.wishlistAnimator = wishListLayout?.animate()?.alpha(0F)?.setDuration(500)
                    ?.setInterpolator(LinearInterpolator())
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator?) {
                            super.onAnimationCancel(animation)
                            cancelled = true
                        }

                        override fun onAnimationEnd(animation: Animator) {

                            if (!cancelled) {
                                wishListLayout?.visibility = View.GONE
                                wishListListener?.onWishItemRemoved(productItem)

                                if (!isTwoUp) {
                                    setSlideUpAnimation(undoLayout)
                                } else {
                                    undoLayout.alpha = 1f
                                }
                            }
                        }
                    })
            } else {
                // For a detached row there is no animation: the state change and the removal
                // report happen immediately, and setVisibility shows the undo panel when the row
                // is attached again.
                productItem.uiStates = ProductItem.States.UNDO_LAYOUT
                wishListListener?.onWishItemRemoved(productItem)
            }
        }

        private fun onUndoTextClick(holder: WishItemViewHolder?, productItem: ProductItem, undoLayout: ConstraintLayout, view: View?) {
            holder?.reverseCrossFade(productItem, undoLayout)

        }

        private fun showWishlistLayout(productItem: ProductItem) {
            // Acts when a fade animator was stored or the fade is still pending; otherwise nothing
            // is reset.
            if (productItem.wishlistAnimator != null || productItem.uiStates == ProductItem.States.UNLIKE) {
                // Cancelling makes the fade listener see cancelled, so the pending removal is not
                // reported.
                productItem.wishlistAnimator?.cancel()

                wishListLayout?.visibility = View.VISIBLE
                productItem.uiStates = ProductItem.States.WISHLIST_LAYOUT
                wishListLayout?.alpha = 1f
                // Chooses which undo panel to hide from the adapter's twoUp, not from this
                // holder's isTwoUp.
                if (twoUp) {
                    undoGridLayout?.visibility = View.GONE
                } else {
                    undoLayout?.visibility = View.GONE
                }
                wishListImage?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_wishlist_on) })
            }
        }

        /**
         * Undo returns the state to WISHLIST_LAYOUT and tells the listener immediately. Meanwhile
         * the views fade the undo panel out over 100 ms and then the product panel in over 500 ms.
         */
        private fun reverseCrossFade(productItem: ProductItem, undoLayout: ConstraintLayout) {
            // Blocks repeated undo taps during the fade; crossFade or setUndoLayout re-enable the
            // text by setting a new click listener.
            undoLayout.findViewById<TextView>(R.id.undoText).isClickable = false
            productItem.uiStates = ProductItem.States.WISHLIST_LAYOUT

            undoLayout.animate().alpha(0f)
                .setDuration(100)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        undoLayout.visibility = View.GONE
                        wishListLayout.visibility = View.VISIBLE
                        wishListLayout.alpha = 0f
                        wishListLayout.animate().alpha(1f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {

                            }
                        })
                    }
                })
            wishListListener?.onUndoItemSelected(productItem)
            wishListImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_wishlist_on) })
        }

        /**
         * Loads slide_up_in with a 500 ms duration; when it ends, the given undo panel becomes
         * opaque, since crossFade left it at alpha 0 in single column mode.
         */
        private fun setSlideUpAnimation(constraintLayout: ConstraintLayout) {
            val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in)
            slideUpAnimation.duration = 500
            slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    constraintLayout.alpha = 1f
                }

            })

            // slide this row and every row below it
            val me = recyclerView?.indexOfChild(itemView)
            // Indexes here are child views of the RecyclerView, not adapter positions, so only
            // on-screen rows from this one downward move, and one shared Animation object is
            // started on each of them.
            if (me != null) {
                for (index in me until (recyclerView?.childCount ?: 0)) {
                    recyclerView?.getChildAt(index)?.startAnimation(slideUpAnimation)
                }
            }
        }

        /**
         * The height is 237 dp converted to pixels and halved in two-up; at density 2 that is 474
         * px in a single column and 237 px in two-up. The 0.561 aspect ratio applies until an
         * image reports its size.
         */
        private fun updateImageHeight() {
            productImage?.layoutParams?.height = if(isTwoUp) {
                LBFAndroidUtils.getPixelfromDips(237F, context).toInt() / 2 } else {
                LBFAndroidUtils.getPixelfromDips(237F, context).toInt()
            }
            productImage?.setAspectRatio(0.561.toFloat())
        }

        /**
         * Uses the image's own width over height, so a 200 x 300 image gives about 0.667; images
         * taller than 237 pixels keep the current ratio.
         */
        private fun updateAspectRatio(imageInfo: ImageInfo?) {
            if (imageInfo != null) {
                val aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                if (imageInfo.height > 237) {
                    return
                }
                productImage?.setAspectRatio(aspectRatio)
            }
        }

        /**
         * Binds state, price, promotions, badge, border, click handlers and image. pos is the
         * adapter position, and partnerInCrime is the neighbour in the same two-up row, used only
         * to size the hidden promo.
         */
        fun bindProduct(productItem: ProductItem, pos: Int, isTwoUp: Boolean, partnerInCrime: ProductItem?) {
            this.isTwoUp = isTwoUp
            // Hides the undo panel of the other layout mode, so switching modes does not leave it
            // showing.
            if (isTwoUp) {
                undoLayout?.visibility = View.GONE
            } else {
                undoGridLayout?.visibility = View.GONE
            }

            updateImageHeight()
            // A row rebound in UNLIKE or UNDO_LAYOUT shows the undo panel directly, without any
            // fade.
            if (productItem.uiStates == ProductItem.States.UNDO_LAYOUT || productItem.uiStates == ProductItem.States.UNLIKE) {
                setUndoLayout(productItem)
            } else {
                setIsRecyclable(false)
                wishListLayout?.alpha = 1f
                wishListImage?.setImageDrawable(context?.let { ContextCompat.getDrawable(it,R.drawable.ic_wishlist_on) })
                wishListLayout?.visibility = View.VISIBLE

                undoLayout?.visibility = View.GONE
                undoGridLayout?.visibility = View.GONE
            }

            // A single plain price is shown when there is no prices object, when the price equals
            // the original, or when the original is 0.00. Otherwise the original is struck through
            // beside the sale price, for example 15.50 struck and 12.00 shown.
            if (productItem.prices == null || productItem.price == productItem.prices?.originalPrice || productItem.prices?.originalPrice == 0.00) {
                normalPrice?.text = context?.getString(R.string.product_price, productItem.price)
                normalPrice?.visibility = View.VISIBLE
                salePriceGroup?.visibility = View.GONE
            } else {
                normalPrice?.visibility = View.GONE
                salePriceGroup?.visibility = View.VISIBLE
                strikePrice?.text = context?.getString(R.string.product_price, productItem.prices?.originalPrice)
                salePrice?.text = context?.getString(R.string.product_price, productItem.price)
                // The strike flag is OR-ed into the existing paint flags, so the other flags are
                // kept.
                strikePrice!!.paintFlags = strikePrice!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            }

            var productHtml: Spanned? = null
            // Only the first promotion's callout is shown, converted from HTML.
            if (!productItem.productPromotions.isNullOrEmpty()) {
                productHtml = StringUtils.getHtml(productItem.productPromotions?.get(0)?.calloutMsg)
                promoText?.visibility = View.VISIBLE
                promoText?.text = productHtml
            } else {
                promoText?.visibility = View.GONE
            }

            var partnerHtml: Spanned? = null
            // In two-up, hiddenPromoText holds the longer callout of this item and its partner as
            // INVISIBLE, which takes layout space without being drawn; with neither callout it is
            // GONE. For example, an own callout of 20 characters and a partner callout of 35 gives
            // the partner's text.
            if (partnerInCrime != null && isTwoUp) {
                if (!partnerInCrime.productPromotions.isNullOrEmpty()) {
                    partnerHtml = StringUtils.getHtml(partnerInCrime.productPromotions!![0].calloutMsg)
                }

                if (partnerHtml == null && productHtml == null) {
                    hiddenPromoText?.visibility = View.GONE
                } else if (partnerHtml != null && productHtml != null) {
                    // promoText already holds productHtml here, so this compares the two callouts'
                    // lengths; a tie keeps this item's callout.
                    if (partnerHtml.length > promoText!!.length()) {
                        hiddenPromoText?.text = partnerHtml
                    } else {
                        hiddenPromoText?.text = productHtml
                    }
                    hiddenPromoText?.visibility = View.INVISIBLE
                } else if (partnerHtml != null) {
                    hiddenPromoText?.text = partnerHtml
                    hiddenPromoText?.visibility = View.INVISIBLE
                } else {
                    hiddenPromoText?.text = productHtml
                    hiddenPromoText?.visibility = View.INVISIBLE
                }
            } else {
                hiddenPromoText?.visibility = View.GONE
            }

            // The badge text is matched against three labels while ignoring case; any other value
            // hides the badge.
            if (!TextUtils.isEmpty(productItem.cProductBadge)) {
                if (productItem.cProductBadge.equals("You Wrap", true)) {
                    wishBadgeImage?.visibility = View.VISIBLE
                    wishBadgeImage?.setImageResource(R.drawable.badge_you_wrap)
                } else if (productItem.cProductBadge.equals("Online Only", true)) {
                    wishBadgeImage?.visibility = View.VISIBLE
                    wishBadgeImage?.setImageResource(R.drawable.badge_online_only)
                } else if (productItem.cProductBadge.equals("Best Seller", true)) {
                    wishBadgeImage?.visibility = View.VISIBLE
                    wishBadgeImage?.setImageResource(R.drawable.badge_best_seller)
                }else {
                    wishBadgeImage?.visibility = View.GONE
                }
            } else {
                wishBadgeImage?.visibility = View.GONE
            }
            val adapter = this@WishListRecyclerAdapter

            // pos is the adapter position, so pos 1, 3 and 5 are items 0, 2 and 4, which form the
            // left column in two-up and also get a right border; single-column rows get only the
            // bottom border.
            if ((pos - 1) % 2 == 0 && isTwoUp) {
                itemView.setBackgroundResource(R.drawable.bottom_right_border_stroke_grey)
            } else {
                itemView.setBackgroundResource(R.drawable.bottom_border_stroke_grey)
            }

            val holder = this
            // These listeners capture this bind's productItem and pos and are replaced on every
            // bind.
            wishListImage?.setOnClickListener { view -> onWishIconClick(productItem, holder, adapter, isTwoUp, view) }

            itemView.setOnClickListener { view -> onItemClick(productItem, adapter, pos, holder, view) }

            // Refits the aspect ratio as intermediate and final images arrive; a failure leaves
            // the view unchanged.
            val listener: BaseControllerListener<ImageInfo?> = object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, anim: Animatable?) {
                    if (imageInfo == null) {
                        return
                    }
                    updateAspectRatio(imageInfo)
                }

                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                    updateAspectRatio(imageInfo)
                }

                override fun onFailure(id: String, throwable: Throwable) {

                }
            }

            // Without a cropped image the image and its description are cleared, so a recycled
            // view does not keep its previous image.
            val croppedImage = findCroppedImage(productItem)
            if (croppedImage != null) {
                // Requests the image with the sh query parameter set to the bbw_size_474dp
                // dimension in pixels, and passes the view's current controller as the old one.
                val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse("${croppedImage.disBaseLink}?sh=${context?.resources?.getDimensionPixelOffset(R.dimen.bbw_size_474dp)}"))
                        .setControllerListener(listener)
                        .setOldController(productImage?.controller)
                        .build()

                productImage?.contentDescription = croppedImage.alt
                productImage?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                productImage?.controller = controller
            } else {
                productImage?.setImageURI(null as Uri?)
                productImage?.contentDescription = null
            }

        }

        /**
         * Shows the undo panel for the current mode at full opacity with the product name, and
         * hides the product panel without animation; it is used on bind and on reattach.
         */
        fun setUndoLayout(productItem: ProductItem) {
            wishListLayout?.alpha = 0f
            wishListLayout?.visibility = View.GONE

            val layout = if (isTwoUp) { undoGridLayout } else { undoLayout }

            layout?.alpha = 1f
            val productName = layout?.findViewById<TextView>(R.id.productName)
            productName?.text = productItem.name
            layout?.visibility = View.VISIBLE

            val holder = this
            layout?.findViewById<TextView>(R.id.undoText)?.setOnClickListener { view -> onUndoClick(holder, productItem, layout, view) }
        }

        /**
         * Reached from the undo text wired by setUndoLayout; it does nothing when the layout
         * lookup gave null.
         */
        private fun onUndoClick(holder: WishItemViewHolder?, productItem: ProductItem, undoLayout: ConstraintLayout?, view: View?) {
            if (undoLayout != null) {
                holder?.reverseCrossFade(productItem, undoLayout)
            }

        }

        /**
         * Called with true on attach and false on detach. layoutPosition minus one maps back to
         * items because of the header. On attach, an item already in UNDO_LAYOUT, such as one
         * removed while detached, is redrawn with its undo panel.
         */
        fun setVisibility(visibility: Boolean) {
            visible = visibility
            val arrayPos = layoutPosition - 1
            if (layoutPosition <= items.size && layoutPosition > -1) {
                val productItem = items[arrayPos]
                if (visibility && productItem.uiStates == ProductItem.States.UNDO_LAYOUT) {
                    setUndoLayout(productItem)
                }
            }
        }
    }

    /**
     * One extra position for the header, so an empty list still shows the header.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is WishItemViewHolder) {
            var partnerInCrimeItem: ProductItem? = null

            //first item is the header view
            if (twoUp) {
                //handle 2up. Determine if the row is left or right row and then pass partner item correctly
                val arrayPos = position - 1
                // An even arrayPos is the left cell and pairs with the next item, and an odd one
                // is the right cell and pairs with the previous item. For example, position 4
                // gives arrayPos 3 and partner index 2, and the last left cell of an odd-length
                // list gets no partner.
                if (arrayPos % 2 != 0) {
                    val partnerPos = arrayPos - 1
                    if (partnerPos >= 0) {
                        partnerInCrimeItem = items[partnerPos]
                    }
                } else {
                    val partnerPos = arrayPos + 1
                    if (partnerPos < items.size) {
                        partnerInCrimeItem = items[partnerPos]
                    }
                }
            }
            holder.bindProduct(items[position - 1], position, twoUp, partnerInCrimeItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        var holder: androidx.recyclerview.widget.RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(context)

        // Records the RecyclerView so that setSlideUpAnimation can walk its children.
        if (parent is RecyclerView) {
            recyclerView = parent
        }

        // Type 1 is the header, as returned by getItemViewType for position 0; any other type is a
        // product row.
        if (viewType == 1) {
            val header = inflater.inflate(R.layout.wishlist_shop_banner, parent, false)
            holder = WishHeaderHolder(header)
        } else {
            val productListItem = inflater.inflate(R.layout.wish_list_item_view, parent, false)

            holder = WishItemViewHolder(productListItem)
        }
        return holder
    }


    override fun onViewAttachedToWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is WishItemViewHolder) {
            holder.setVisibility(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is WishItemViewHolder) {
            holder.setVisibility(false)
        }
    }


    /**
     * Copies the items into the adapter's own list, so later changes to the passed list are not
     * shown; null or empty leaves only the header. Every row is then rebound.
     */
    fun setListItems(updatedItems: ArrayList<ProductItem>?) {
        items.clear()
        if (!updatedItems.isNullOrEmpty()) {
            items.addAll(updatedItems)
        }
        notifyDataSetChanged()
    }

    fun setTwoUp(twoUp: Boolean) {
        this.twoUp = twoUp
        notifyDataSetChanged()
    }

    fun setWishListListener(listListener: WishListListener?) {
        wishListListener = listListener
    }

    /**
     * Set in onCreateViewHolder; while it is null, no rows slide.
     */
    private var recyclerView: RecyclerView? = null

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    /**
     * Picks the first image group whose viewType contains "crop" and has images, and returns that
     * group's first image, or null if there is none.
     */
    private fun findCroppedImage(item: ProductItem): ProductImage? {
        val imageGroups = item.imageGroups

        val cropImageGroups = imageGroups?.asSequence()?.filter { it.viewType?.contains("crop") == true }

        val imageGroup = cropImageGroups?.firstOrNull { !it.images.isNullOrEmpty() }

        return imageGroup?.images?.firstOrNull()
    }

    companion object
}
