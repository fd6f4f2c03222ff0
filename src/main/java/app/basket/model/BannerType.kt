package app.basket.model

/** Kind of a basket notice; [value] is the server's word for it. */
enum class BannerType(val value: String) {
    INFO("info"),
    ERROR("error"),
}
