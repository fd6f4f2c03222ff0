package rewards

/** The links at the foot of the page on how the rewards work: the program's FAQs, contact us, and its terms. */
enum class RewardsLink {
    FAQ,
    CONTACT,
    TERMS,
}
