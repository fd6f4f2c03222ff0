package app.checkout

/** The gift card form's card kind (electronic or physical): the gift card kind [VideoItem] under the form's name. */
typealias FulfillmentType = VideoItem
