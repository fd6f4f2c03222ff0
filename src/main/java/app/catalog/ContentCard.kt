package app.catalog

/** An asset card that a product list's grid shows among its products (a full asset card, a card with a background image). */
abstract class ContentCard
