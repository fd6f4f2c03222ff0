package app.points

import app.util.BagRootConfig

/** A return, which takes its points back. */
data object ReturnPoints : BagRootConfig()

/** Points turned into a reward. */
data object ConversionPoints : BagRootConfig()

/** Points that ran out. */
data object ExpiredPoints : BagRootConfig()

/** A purchase, enrolment or adjustment made on the web. */
data object WebPoints : BagRootConfig()

/** A purchase, enrolment or adjustment made in a store. */
data object StorePoints : BagRootConfig()

/** A purchase, enrolment or adjustment through another channel. */
data object OtherPoints : BagRootConfig()

/** Any other entry earning standard points. */
data object StandardPoints : BagRootConfig()

/** Any other entry earning bonus or accelerator points. */
data object BonusPoints : BagRootConfig()
