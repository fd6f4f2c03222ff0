package app.modal

/**
 * The kind of a product page's label ([ProductLabel]); like [TextTagType], its kinds are in no file and nothing builds a
 * label yet.
 */
interface ProductLabelType
