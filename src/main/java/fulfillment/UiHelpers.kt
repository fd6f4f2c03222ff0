package fulfillment

/**
 * A group of the delivery options' basket rows, by how its items reach the member (the e-mailed ones, as the receipt
 * list shows them, are the group callers name); [value] is the fulfillment type that an order's allocation errors name.
 */
enum class UiHelpers(val value: String) {
    SENT_VIA_EMAIL("sentViaEmail"),
}
