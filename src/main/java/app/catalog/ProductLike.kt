package app.catalog

/** A product as a list row shows it (a catalog product or a bag line); the rows cast it to their kind. */
interface ProductLike
