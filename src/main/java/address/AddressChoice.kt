package address

/** Which address the shopper keeps when the address check suggests another: the suggested one or the one entered. */
enum class AddressChoice {
    SUGGESTED,
    ORIGINAL,
}
