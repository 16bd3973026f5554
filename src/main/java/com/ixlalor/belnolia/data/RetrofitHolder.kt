package com.ixlalor.belnolia.data

import com.ixlalor.belnolia.net.ArticleApi
import com.ixlalor.belnolia.net.ServiceCreator

/**
 * The zen space service, built against the current host.
 */
object RetrofitHolder {

    val articleApi: ArticleApi
        get() = ServiceCreator.createService(ArticleApi::class.java)
}
