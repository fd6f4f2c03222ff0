package datastore

/** What the site configuration's repository is handed as its data store; it calls nothing on it. */
interface MockWebServerRegistry
