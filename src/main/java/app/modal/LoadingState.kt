package app.modal

/** The gift card form's information links: the privacy policy and the learn-more page. */
enum class LoadingState {
    PRIVACY,
    LEARN_MORE,
}
