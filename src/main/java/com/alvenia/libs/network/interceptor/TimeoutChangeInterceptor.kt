package com.alvenia.libs.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Interceptor to adjust the timeout of the currently sent request
 */
class TimeoutChangeInterceptor: Interceptor
{
    // Keys are path fragments; a null value means no override, so the chain's timeout stays.
    private val connectionTimeoutMap = mutableMapOf<String, Int?>()
    private val readTimeoutMap = mutableMapOf<String, Int?>()
    private val writeTimeoutMap = mutableMapOf<String, Int?>()


    /**
     * Check if connection timeout has been overridden and return updated chain
     *
     * @param chain The chain to proceed with
     */
    private fun checkConnectTimeout(chain: Interceptor.Chain): Interceptor.Chain
    {
        val timeoutDuration: Int? = getTimeout(connectionTimeoutMap, chain)
        return if (timeoutDuration != null)
            chain.withConnectTimeout(timeoutDuration, TimeUnit.MILLISECONDS)
        else
            chain
    }

    /**
     * Check if read timeout has been overridden and return updated chain
     *
     * @param chain The chain to proceed with
     */
    private fun checkReadTimeout(chain: Interceptor.Chain): Interceptor.Chain
    {
        val timeoutDuration: Int? = getTimeout(readTimeoutMap, chain)
        return if (timeoutDuration != null)
            chain.withReadTimeout(timeoutDuration, TimeUnit.MILLISECONDS)
        else
            chain
    }

    /**
     * Check if write timeout has been overridden and return updated chain
     *
     * @param chain The chain to proceed with
     */
    private fun checkWriteTimeout(chain: Interceptor.Chain): Interceptor.Chain
    {
        val timeoutDuration: Int? = getTimeout(writeTimeoutMap, chain)
        return if (timeoutDuration != null)
            chain.withWriteTimeout(timeoutDuration, TimeUnit.MILLISECONDS)
        else
            chain
    }

    /**
     * Check if specific request relative URI is contained in list, returning the duration value if true
     *
     * @param map The map of string RelativeUrl : Int Timeout value
     * @param chain The currently running chain
     */
    private fun getTimeout(map: MutableMap<String, Int?>, chain: Interceptor.Chain): Int?
    {
        // Only the path is matched, not the query or host, so a key like "/cart" also matches
        // "/cart/items".
        val path = chain.request().url.toUrl().path
        // If relative URI match found, return matching timeout value
        return map.entries.firstOrNull { (k, _) -> path.contains(k) }?.value
    }


    /**
     * Interceptor intercept implementation
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response
    {
        // Each step wraps the previous chain, so all three overrides add up and none undoes
        // another.
        val tmpChain = checkConnectTimeout(chain)
        val tmpChain2 = checkReadTimeout(tmpChain)
        val tmpChain3 = checkWriteTimeout(tmpChain2)
        // The untouched original request is passed on; only the chain carries the new timeouts.
        return tmpChain3.proceed(chain.request())
    }

    /**
     * Add the given URI to the connection timeout list
     *
     * @param relativeUrl the string relative url
     * @param duration the duration (in millis)
     */
    fun setConnectionTimeout(relativeUrl: String, duration: Int?)
    {
        // Setting the same path again replaces its value; passing null keeps the key but removes
        // the override.
        connectionTimeoutMap[relativeUrl] = duration
    }

    /**
     * Add the given URI to the read timeout list
     *
     * @param relativeUrl the string relative url
     * @param duration the duration (in millis)
     */
    fun setReadTimeout(relativeUrl: String, duration: Int?)
    {
        readTimeoutMap[relativeUrl] = duration
    }

    /**
     * Add the given URI to the write timeout list
     *
     * @param relativeUrl the string relative url
     * @param duration the duration (in millis)
     */
    fun setWriteTimeout(relativeUrl: String, duration: Int?)
    {
        writeTimeoutMap[relativeUrl] = duration
    }
}
