package shop

/** What the storytelling landing is handed for its products (`StorytellingLandingComponent.productHandler`); nothing calls it yet. */
interface ProductHandler
