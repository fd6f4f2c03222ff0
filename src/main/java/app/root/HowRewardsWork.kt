package app.root

/** The page on how the loyalty rewards work, which the member's home opens on the root. */
data object HowRewardsWork : RootConfig
