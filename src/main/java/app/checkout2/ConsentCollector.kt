package app.checkout2

/** kotlinx's `withIndex` collector under the name the shop's load jobs give it (`ConsentCollector(7, IntRef(), downstream)`). */
typealias ConsentCollector = app.functions.IndexedCollector
