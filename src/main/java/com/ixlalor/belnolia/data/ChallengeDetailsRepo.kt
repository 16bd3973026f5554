/*
 * Posts a challenge goal to the article API off the main thread, returns whether it succeeded and
 * logs failures, and also hands out share words; callers use one lazily built shared instance.
 */
package com.ixlalor.belnolia.data

import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.ChallengeGoalBean
import com.ixlalor.belnolia.classification.ShareWordProvider
import com.ixlalor.belnolia.net.ArticleApi
import com.ixlalor.belnolia.net.entity.isSuccess
import com.ixlalor.belnolia.utils.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeDetailsRepo {

    // Looked up on every access rather than cached
    private val zenSpaceApiService: ArticleApi
        get() = RetrofitHolder.articleApi

    /**
     * A new provider is built on each call.
     */
    fun getClassification(): String = ShareWordProvider().randomShareWord(BreathApplication.getContext())

    suspend fun uploadChallengeGoal(goalBean: ChallengeGoalBean): Boolean {
        // Moves the request onto the IO dispatcher; exceptions thrown by the call are not caught
        // here and reach the caller.
        return withContext(Dispatchers.IO) {
            val response = zenSpaceApiService.postChallengeGoal(goalBean)
            if (!response.isSuccess()) {
                LogUtils2.error(TAG, "uploadChallengeGoal Error!")
            }
            response.isSuccess()
        }
    }

    companion object {

        private const val TAG = "ChallengeDetailsRepo"

        val instance: ChallengeDetailsRepo by lazy {
            ChallengeDetailsRepo()
        }
    }
}
