package app.home.state

import app.strings.StringCatalog

// The member home's rewards info texts, as the catalog's properties that the home reads by reference.
val StringCatalog.learnHowRewardWorks: String get() = learnHowRewardWorksText()
val StringCatalog.pointsRelatedInfo: String get() = pointsRelatedInfoText()
val StringCatalog.whyIsMyBalanceNegativeExplanation: String get() = whyIsMyBalanceNegativeText()
