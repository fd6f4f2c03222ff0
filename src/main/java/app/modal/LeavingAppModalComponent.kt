package app.modal

/**
 * The modal that asks before a link leaves the app, under the name the root, the product page and the sign-in give it:
 * [ModeSwitchedComponent] in its link mode (0), whose config (ModalConfig3, the link) its serializer names
 * LeavingAppModalComponent.ModalConfig.
 */
typealias LeavingAppModalComponent = ModeSwitchedComponent
