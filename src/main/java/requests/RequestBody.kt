package requests

/** The body of an [app.sync2.RemoteFetcher]'s fetch; nothing reads its members. */
interface RequestBody
