package bottomnavigation.models

/** What a shop card shows: an image or a video. */
enum class CardMediaType { IMAGE, VIDEO }
