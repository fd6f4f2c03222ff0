package shop

import app.navigation.ComponentDelegate

/** A navigation entry's content: the component that backs it (`TitledTabContent` is a tab's content under a title). */
abstract class NavContent {
    abstract val delegate: ComponentDelegate
}

/** What a tab shows, as `TitledTabContent` carries it. */
interface TabContent
