package app.modal

/** A rewards card's "Learn More" link: the card shows the link when its data carries one. */
class HyperLinkCta
