package app.messaging

/** The options of an [app.sync2.RemoteFetcher]'s fetch; nothing reads its members. */
interface RequestOptions
