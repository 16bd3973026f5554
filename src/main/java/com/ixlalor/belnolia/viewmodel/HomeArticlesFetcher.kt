package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.beans.CommonParamsBean
import com.ixlalor.belnolia.beans.HomeRecomendArticleBean
import com.ixlalor.belnolia.data.AccountRepo
import com.ixlalor.belnolia.data.RetrofitHolder
import com.ixlalor.belnolia.extensions.context
import com.ixlalor.belnolia.net.util.DomainUtil
import com.ixlalor.belnolia.service.AppTypeFetchService
import com.ixlalor.belnolia.utils.LogUtils2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Waits 500 ms, then fetches recommended articles. On success the list goes into the first type-8
 * bean. A failed request or null data falls through to the domain-retry path; a request that
 * throws, as with no network, ends the fetch.
 */
suspend fun HomeViewModel.fetchHomeArticlesData()
{
    delay(500)
    val articlesResponse = try {
        RetrofitHolder.articleApi.getRecommendArticles(CommonParamsBean())
    } catch (e: Exception) {
        LogUtils2.debug("HomeViewModel", "getHomeArticles exception: ${e.message}")
        return
    }
    if (articlesResponse.isSuccessful) {
        val articlesData = articlesResponse.body()?.data
        if (articlesData != null) {
            val recomendArticleList = articlesData.toMutableList()
            val currentList = homeBeans.value
            if (currentList != null) {
                for (bean in currentList) {
                    // Items of type 8 are HomeRecomendArticleBean
                    if (8 == bean.type) {
                        (bean as HomeRecomendArticleBean).recomendArticleList = recomendArticleList
                        // The list object is the same one; only the bean inside it changed.
                        homeBeans.value = currentList
                        break
                    }
                }
            }
            // Returns even when homeBeans is null or holds no type-8 bean, so no retry happens
            // then.
            return
        }
    }
    LogUtils2.debug("HomeViewModel", "getHomeArticles fail: ${articlesResponse.body()}")
    DomainUtil.domainUpdateFlow.collectLatest { newDomain ->
        // Retry only for a valid domain
        if (DomainUtil.isValidHost(newDomain)) {
            // domainRetryCount is not reset here, so at most two retries happen in all.
            if (domainRetryCount < 2) {
                LogUtils2.debug("HomeViewModel", "Domain updated to: $newDomain, retrying getHomeArticles: $domainRetryCount")
                reloadHomeArticles()
                AccountRepo.instance.syncAccountInfo()
                AppTypeFetchService.startFetch(context)
                domainRetryCount++
            }
        } else {
            LogUtils2.debug("HomeViewModel", "getHomeArticles Invalid domain ignored: $newDomain")
        }
    }
}
