package preview

/** What a component sample is previewed from; the chip list sample shows its own fixed options whatever it is. */
interface PreviewSource
