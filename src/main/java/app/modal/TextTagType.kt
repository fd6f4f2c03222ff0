package app.modal

/**
 * The kind of a product tile's text tag; a tag is (de)serialized polymorphically over its kinds
 * (TextTagSerializer). The kinds the debug menu's preview names (ReadyState, PriceTag, ProductTag,
 * OrderLine, ImageTag) are in no file.
 */
interface TextTagType
