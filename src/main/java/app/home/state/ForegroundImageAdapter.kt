package app.home.state

/** Where a guest tapped to sign in or join from the home: the image, the sign-in-or-join button, or sign in. */
enum class ForegroundImageAdapter {
    IMAGE_CLICK,
    SIGN_IN_JOIN_CLICK,
    SIGN_IN_CLICK,
}
