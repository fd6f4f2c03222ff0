package bj

/** The config that an [app.sync2.RemoteFetcher] fetches with; nothing reads its members. */
interface ConfigStore
