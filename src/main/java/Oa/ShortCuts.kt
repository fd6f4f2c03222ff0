package Oa

import androidx.annotation.StringRes
import com.dorsazo.bbw.R

/** The launcher shortcuts of signed-in users; the name is the shortcut id and the intent extra. */
enum class ShortCuts(@StringRes val label: Int) {
    MyRewardsCard(R.string.shortcut_my_rewards_card),
    OffersDeals(R.string.shortcut_offers_deals),
    Shop(R.string.shortcut_shop),
    MyOrders(R.string.shortcut_my_orders),
}
