package app.modal

/** Where a rewards card's texts and link sit (RewardsUiKt maps each to a text and box alignment). */
enum class ContentAlignment { LEFT, CENTER, RIGHT }
