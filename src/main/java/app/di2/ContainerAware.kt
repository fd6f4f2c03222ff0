package app.di2

import app.api.SessionProvider

/** A class that reads its services from the running container (BaseUrlProvider). */
interface ContainerAware : SessionProvider
