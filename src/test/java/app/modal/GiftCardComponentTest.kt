package app.modal

import androidx.activity.ComponentActivity
import app.basket.model.GiftCardDetails
import app.checkout.FulfillmentType
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.navigation.destination.DestinationResolver
import app.navigation.destination.MenuConfig
import app.navigation.destination.NavigationTab
import app.root.AddGiftCardToBasket
import app.root.DealsAction
import app.root.RootComponent
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.root.storeEducationShown

/**
 * A gift card of the bag, opened by the root to edit it: the form comes prefilled from the card (an electronic card
 * for a virtual one), and is valid with an amount when one is required and, for an electronic card, a valid email.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardComponentTest {
    init {
        storeEducationShown()
    }

    init {
        loadKoinModules(module {
            single { DestinationResolver(MenuConfig(listOf(NavigationTab(NavigationTabType.HOME, "/home")), emptyList(), emptyList())) }
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
    }

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    private val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

    @Test
    fun theBagsGiftCardOpensItsFormPrefilled() {
        root.addGiftCard(GiftCardDetails(25f, "Bea", "bea@example.com", "Ann", true, "Happy birthday", null, "GC-E-25", "item-1"))
        val form = (root.childStack.value.stack.active.instance as DealsAction).payload

        assertEquals(
            GiftCardFormDataModel(FulfillmentType.ELECTRONIC, "", to = "Bea", from = "Ann", email = "bea@example.com", message = "Happy birthday"),
            form.formState.value,
        )
        assertTrue(form.isFormValid(isAmountRequired = false))
        assertFalse(form.isFormValid(isAmountRequired = true))

        form.formState.value = form.formState.value.copy(amount = "$25", email = "bea@")
        assertFalse(form.isFormValid(isAmountRequired = true))
    }

    @Test
    fun aNewGiftCardStartsEmpty() {
        root.navigateTo(AddGiftCardToBasket("GC-P-10", isVirtual = false))
        val form = (root.childStack.value.stack.active.instance as DealsAction).payload

        assertEquals(GiftCardFormDataModel(FulfillmentType.PHYSICAL, "", "", "", "", ""), form.formState.value)
        assertFalse(form.isFormValid(isAmountRequired = false))
    }

    @Test
    fun eachEditedFieldIsCheckedAsItIsTyped() {
        root.navigateTo(AddGiftCardToBasket("GC-E-10", isVirtual = true))
        val form = (root.childStack.value.stack.active.instance as DealsAction).payload

        form.updateRecipientName(" ", true)
        form.updateRecipientEmail("bea@", true)
        form.updateRecipientMessage("", true)
        with(form.validationState.value) {
            assertFalse(prevEnable)
            assertFalse(cvvEnable)
            assertFalse(bouncedCheck)
        }

        form.updateRecipientName("Bea", true)
        form.updateRecipientEmail("bea@example.com", true)
        form.updateRecipientMessage("Happy birthday", true)
        with(form.validationState.value) {
            assertTrue(prevEnable)
            assertTrue(cvvEnable)
            assertTrue(bouncedCheck)
        }
    }
}
