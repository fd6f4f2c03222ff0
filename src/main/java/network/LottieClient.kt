package network

import retrofit2.Retrofit

/** The client of the animation files' host. */
class LottieClient(val retrofit: Retrofit)
