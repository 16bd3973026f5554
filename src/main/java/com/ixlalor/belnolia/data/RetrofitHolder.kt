package com.ixlalor.belnolia.data

import com.google.gson.Gson
import com.ixlalor.belnolia.net.ArticleApi
import com.ixlalor.belnolia.net.ServiceCreator

/**
 * The zen space service, built against the current host, and the Gson that reads and writes its
 * records.
 */
object RetrofitHolder {

    private val gson = Gson()

    val articleApi: ArticleApi
        get() = ServiceCreator.createService(ArticleApi::class.java)

    @JvmStatic
    fun gson(): Gson = gson
}
