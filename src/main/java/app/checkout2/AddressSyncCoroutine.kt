/*
 * Saves the address held in the component's state through one of two paths. Guests send an
 * AddressData built from state to the shipping-address endpoint. Signed-in users send an
 * AddressItem through a prepared authenticated PUT. Each outcome sets the uiState step and posts
 * an Action to events. Success always refreshes the checkout address and dismisses. Guest failures
 * other than "0" are parsed for suggested addresses instead of dismissing.
 */
package app.checkout2

import app.basket.model.AddressData
import basket.response.AddressItem
import app.store.Left
import app.store.Right
import co.touchlab.kermit.Logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal fun AccountComponent.syncAddress() {
        componentScope.launchSupervised {
            // The session check decides which endpoint receives the address. Both paths read the
            // same state fields, for example zipCode becomes postal_code here and postalCode
            // below.
            if (!authSession.isAuthenticated()) {
                // Guest flow
                val result = checkoutApi.updateShippingAddress(
                    address = AddressData(
                        postal_code = state.zipCode,
                        address2 = state.addressLine2,
                        address1 = state.addressLine1,
                        countryCode = state.countryCode,
                        firstName = state.firstName,
                        lastName = state.lastName,
                        city = state.city,
                        phone = state.phoneNumber,
                        stateCode = state.stateCode
                    ),
                    addToGoogleReviews = false,
                    addToEmailList = true,
                    source = fromCartDetail,
                    region = region
                )
                when (result) {
                    is Right -> {
                        uiState.updateState { copy(step = StepID.ADD_ADDRESS_RESPONSE_SUCCESS) }
                        // The refresh action is posted only after the success step is set, so the
                        // step is already updated when the refresh runs.
                        events.updateState { Action.RefreshCheckoutAddress }

                        dismiss()
                    }

                    is Left -> {
                        if (result.value.message == "0") {
                            connectivity.consumeEvent()
                            uiState.updateState { copy(step = StepID.ADD_ADDRESS_RESPONSE_FAIL) }
                            // errorMessage stays empty unless the message parses as a JSON object.
                            // Any parse failure is only logged, and the error event is still sent.
                            val json = Json { ignoreUnknownKeys = true }
                            var errorMessage = ""
                            try {
                                val jsonString = result.value.message.toString()
                                val jsonElement = json.parseToJsonElement(jsonString).jsonObject
                                // If statusMessage is missing, the null content becomes the text
                                // "null" through toString().
                                errorMessage = jsonElement["statusMessage"]?.jsonPrimitive?.content.toString()
                            } catch (e: Exception) {
                                Logger.e("Error parsing JSON", e)
                            }
                            // The "GUEST" tag lets the error handler tell this path apart from the
                            // "AUTH" and suggestion paths.
                            events.updateState { Action.ShowApiError(result.value, errorMessage,"GUEST") }
                        } else {
                            // The step is set before parsing and is overwritten with ADD_ADDRESS
                            // when no suggestion is found.
                            uiState.updateState { copy(step = StepID.SUGGEST_ADDRESS) }
                            val addresses = SuggestedAddressParser.parse(result.value.message)
                            if (addresses.isNotEmpty()) {
                                // Only the first parsed suggestion is kept in uiState and quoted
                                // in the message. Any others are dropped.
                                val suggested = addresses.first()
                                uiState.updateState { copy(suggestedAddress = suggested) }
                                events.updateState {
                                    Action.ShowApiError(
                                        result.value,
                                        "Address suggested: ${suggested.address1}, ${suggested.city}. Please adjust to suggested address if needed.",
                                        "SUGGESTED"
                                    )
                                }
                            } else {
                                // With nothing to suggest, the user goes back to editing with an
                                // empty message, and the sheet stays open.
                                uiState.updateState { copy(step = StepID.ADD_ADDRESS) }
                                events.updateState {
                                    Action.ShowApiError(
                                        result.value,"","ADD_ADDRESS"
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Authenticated flow: the address is stored through the Customer API
                val customerId = checkoutApi.getCustomerId()
                // A new random addressId is generated on every call, so repeating the sync never
                // reuses an id.
                val addressItem = AddressItem(
                    addressId = UUID4.generate().toString(),
                    postalCode = state.zipCode,
                    address1 = state.addressLine1,
                    address2 = state.addressLine2,
                    city = state.city,
                    countryCode = state.countryCode,
                    firstName = state.firstName,
                    lastName = state.lastName,
                    phone = state.phoneNumber,
                    stateCode = state.stateCode
                )


                // The request is built first and executed as a separate call, with the customer id
                // fetched just above.
                val authServiceApiRequest = checkoutApi.prepareAuthPutApiRequest(
                    customerId, addressItem
                )
                val result = checkoutApi.executeAuthPutRequest(authServiceApiRequest
                )

                when (result) {
                    is Right -> {
                        uiState.updateState { copy(step = StepID.ADD_ADDRESS_RESPONSE_SUCCESS) }
                        events.updateState { Action.RefreshCheckoutAddress }

                        dismiss()
                    }

                    is Left -> {
                        // Here "0" only consumes the connectivity event. Every authenticated
                        // failure continues to the parsing and the fail step below.
                        if (result.value.message == "0") {
                            connectivity.consumeEvent()
                        }

                        val json = Json { ignoreUnknownKeys = true }
                        var errorMessage = ""
                        try {
                            val jsonString = result.value.message.toString()
                            val jsonElement = json.parseToJsonElement(jsonString).jsonObject
                            errorMessage = jsonElement["statusMessage"]?.jsonPrimitive?.content.toString()
                        } catch (e: Exception) {
                            Logger.e("Error parsing JSON", e)
                        }
                        events.updateState { Action.ShowApiError(result.value, errorMessage,"AUTH") }
                        // The fail step is set after the error event, the reverse of the guest
                        // path's order. Nothing is dismissed.
                        uiState.updateState { copy(step = StepID.ADD_ADDRESS_RESPONSE_FAIL) }

                    }
                }
            }
        }
    }
