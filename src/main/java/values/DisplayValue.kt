package values

/** A value shown as text, as the coded helpers append it to a string. */
interface DisplayValue
