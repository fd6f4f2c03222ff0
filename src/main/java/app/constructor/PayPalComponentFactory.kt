/*
 * Supplies the lazy values for PayPalCheckoutViewModel: index 0 builds PayPalComponents for
 * owner.activity, and any other index returns that activity's lifecycleScope.
 */
package app.constructor

import androidx.lifecycle.lifecycleScope

class PayPalComponentFactory(val owner: PayPalCheckoutViewModel, val index: Int) : Function0<Any> {


    override fun invoke(): Any {
        if (this.index == 0) {
            return PayPalComponents(this.owner.activity)
        } else {
            return this.owner.activity.lifecycleScope
        }
    }
}
