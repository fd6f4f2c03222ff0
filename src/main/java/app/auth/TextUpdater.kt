/*
 * Produces single-argument functions that apply one string to a target chosen by kind: immutable
 * form states, promo and reward lists, or a semantics receiver. Most kinds return a copy of the
 * argument with one field, or one field of a nested data object, set to text. List kinds instead
 * return a new holder without the items whose key equals text. Kinds 7 and 24 discard the argument
 * and return a value built from text alone. Every branch casts p1 first, so the wrong type for a
 * kind throws ClassCastException before any value is built.
 */
package app.auth

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.bag.AppliedPromoListData
import app.bag.AvailablePromosListData
import app.bag.CouponListData
import app.bag.RewardListData
import app.checkout2.BillingAddressState
import app.checkout2.BillingFormState
import app.checkout2.ContentComponentItemAdapter
import app.checkout2.FormState
import app.checkout2.StateSelector
import app.component.base.Failure
import app.component.base.LocalizedString
import app.strings.StringCatalog
import wallet.model.Reward
import j1.v_2

// Applies the given text to a state or list; kind selects the target type and the field.
class TextUpdater(val text: String, val kind: Int) : Function1<Any, Any> {
    /**
     * The result may be a state copy, a rebuilt list holder, the text itself, or Unit for kind 2,
     * so callers must know which kind they created.
     */
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> (p1 as PasswordState).copy(
                password = text
            )
            1 -> (p1 as EmailState).copy(
                emailAddress = text
            )
            2 -> {
                // Kind 2 passes text to v_2.b for its effect on the receiver and returns Unit
                // instead of a new value.
                v_2.b(p1 as SemanticsPropertyReceiver, text)
                Unit
            }
            // Kinds 3 to 6 drop every entry whose key equals text exactly; with no match the
            // holder is rebuilt with the same items. For example, coupon ids A, B, A with text A
            // leave only B.
            3 -> CouponListData(
                (p1 as CouponListData).couponItems.filter {
                    it.couponItemId != text
                }
            )
            4 -> AppliedPromoListData(
                (p1 as AppliedPromoListData).appliedPromoList.filter {
                    it.couponItemId != text
                }
            )
            5 -> AvailablePromosListData(
                (p1 as AvailablePromosListData).availablePromos.filter {
                    it.applyCode != text
                }
            )
            6 -> {
                // rewardList is cast to List<Reward> before filtering. The new RewardListData is
                // then built empty and its rewardList assigned, unlike the constructor-based
                // holders above.
                val remaining = ((p1 as RewardListData).rewardList as List<Reward>).filter {
                    it.rewardDetails.onlineOfferCode != text
                }
                val rewards = RewardListData()
                rewards.rewardList = remaining
                rewards
            }
            7 -> {
                // The cast only checks that p1 is a StringCatalog; the catalog is then ignored and
                // text becomes the new value.
                p1 as StringCatalog
                text
            }
            8 -> {
                // Kinds 8 to 18 keep the outer BillingAddressState and replace one field inside
                // billingAddressData. Only kinds 16 and 17 also change an error field.
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        address1 = text
                    ),
                )
            }
            9 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        zipCode = text
                    ),
                )
            }
            10 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        firstName = text,
                    ),
                )
            }
            11 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        lastName = text,
                    ),
                )
            }
            12 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        address2 = text
                    ),
                )
            }
            13 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        country = text
                    ),
                )
            }
            14 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        zipCode = text
                    ),
                )
            }
            15 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        city = text
                    ),
                )
            }
            // Kind 16 clears the country error in the same copy as the new country.
            16 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        country = text
                    ),
                    countryCodeInvalidErrorMessage = null,
                )
            }
            // Kind 17 stores the country but attaches a fixed failure built from StateSelector(8),
            // so the field carries that error whatever text is.
            17 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        country = text
                    ),
                    countryCodeInvalidErrorMessage = Failure(LocalizedString(StateSelector(8))),
                )
            }
            18 -> {
                val state = p1 as BillingAddressState
                state.copy(
                    billingAddressData = state.billingAddressData.copy(
                        country = text
                    ),
                )
            }
            // Kinds 19 to 23 update FormState's phone number or email. Only 22 and 23 touch the
            // phone error: 22 clears it and 23 replaces it with a fixed failure.
            19 -> (p1 as FormState).copy(
                phoneNumber = text
            )
            20 -> (p1 as FormState).copy(
                phoneNumber = text,
            )
            21 -> (p1 as FormState).copy(
                email = text
            )
            22 -> (p1 as FormState).copy(
                phoneNumber = text,
                phoneNumberInvalidErrorMessage = null
            )
            23 -> {
                val phoneNumberError = Failure(LocalizedString(StateSelector(24)))
                (p1 as FormState).copy(
                    phoneNumber = text,
                    phoneNumberInvalidErrorMessage = phoneNumberError
                )
            }
            24 -> {
                // As with kind 7, the existing adapter is only type-checked, and a fresh
                // ContentComponentItemAdapter is built from text.
                p1 as ContentComponentItemAdapter
                ContentComponentItemAdapter(text)
            }
            25 -> {
                // Kinds 25 to 28 and the else branch edit a nullable nested object with ?.copy.
                // When billingAddress or paymentInfo is null, it stays null and text is dropped.
                val state = p1 as BillingFormState
                state.copy(
                    billingAddress = state.billingAddress?.copy(
                        city = text
                    )
                )
            }
            26 -> {
                val state = p1 as BillingFormState
                state.copy(
                    billingAddress = state.billingAddress?.copy(
                        firstName = text
                    )
                )
            }
            27 -> {
                val state = p1 as BillingFormState
                state.copy(
                    paymentInfo = state.paymentInfo?.copy(
                        cardholderName = text
                    )
                )
            }
            28 -> {
                val state = p1 as BillingFormState
                state.copy(
                    billingAddress = state.billingAddress?.copy(
                        lastName = text
                    )
                )
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, writes the card number of
                // paymentInfo.
                val state = p1 as BillingFormState
                state.copy(
                    paymentInfo = state.paymentInfo?.copy(
                        cardNumber = text
                    )
                )
            }
        }
}
