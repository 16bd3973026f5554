/*
 * Declares the Retrofit suspend calls of the zen space service. Each returns the HTTP Response
 * wrapping a BaseResponse, so a caller checks both the HTTP status and BaseResponse.isSuccessful
 * (code 0) before reading data. Calls that only store something return BaseResponse of Any, whose
 * data has no declared shape. Paths are relative to the base url of the Retrofit instance that
 * creates this interface.
 */
package com.ixlalor.belnolia.net

import com.ixlalor.belnolia.beans.AccountInfo
import com.ixlalor.belnolia.beans.ChallengeGoalBean
import com.ixlalor.belnolia.beans.CommonParamsBean
import com.ixlalor.belnolia.beans.DeleteLightZenBean
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.beans.MedalRuleBean
import com.ixlalor.belnolia.beans.ModifyLightZenSortReqVo
import com.ixlalor.belnolia.beans.SuperZenBean
import com.ixlalor.belnolia.beans.UseRemind
import com.ixlalor.belnolia.beans.ZenModeData
import com.ixlalor.belnolia.beans.ZenModeModalStat
import com.ixlalor.belnolia.beans.ZenResultRequest
import com.ixlalor.belnolia.database.entity.ZenResultEntity
import com.ixlalor.belnolia.net.entity.BaseResponse
import com.ixlalor.belnolia.net.entity.RecommendArticle
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The zen space service of a signed-in account: zen records, reminders, medals, challenges,
 * light zen spaces and recommended articles.
 */
interface ArticleApi {

    /**
     * The call only reads articles but sends CommonParamsBean as its body, so it is declared as
     * POST; getMedalRuleList works the same way.
     */
    @POST("v1/article/recommend")
    suspend fun getRecommendArticles(@Body params: CommonParamsBean): Response<BaseResponse<List<RecommendArticle>>>

    @GET("v1/account/info")
    suspend fun getAccountInfo(): Response<BaseResponse<AccountInfo>>

    @POST("v1/account/remind")
    suspend fun uploadUseRemind(@Body useRemind: UseRemind): Response<BaseResponse<Any>>

    /**
     * Shares its path with getZenModeData: POST uploads a list of records, and GET returns the
     * stored list.
     */
    @POST("v1/zen/data")
    suspend fun uploadZenModeData(@Body data: List<ZenModeData>): Response<BaseResponse<Any>>

    @GET("v1/zen/data")
    suspend fun getZenModeData(): Response<BaseResponse<List<ZenModeData>>>

    @POST("v1/zen/result")
    suspend fun uploadZenResult(@Body result: ZenResultRequest): Response<BaseResponse<Any>>

    /**
     * Sends the same ZenResultRequest type that uploadZenResult uses, here as the query for the
     * list, so this read is also a POST.
     */
    @POST("v1/zen/result/list")
    suspend fun getZenResult(@Body request: ZenResultRequest): Response<BaseResponse<List<ZenResultEntity>>>

    @POST("v1/medal/rules")
    suspend fun getMedalRuleList(@Body params: CommonParamsBean): Response<BaseResponse<List<MedalRuleBean>>>

    @GET("v1/medal/stat")
    suspend fun getZenModeMedalStat(): Response<BaseResponse<ZenModeModalStat>>

    @POST("v1/challenge/goal")
    suspend fun postChallengeGoal(@Body goal: ChallengeGoalBean): Response<BaseResponse<Any>>

    @POST("v1/zen/super")
    suspend fun saveSuperZen(@Body superZen: SuperZenBean): Response<BaseResponse<Any>>

    @POST("v1/zen/light")
    suspend fun saveLightZen(@Body lightZen: LightZen): Response<BaseResponse<Any>>

    @POST("v1/zen/light/sort")
    suspend fun updateLightZenSort(@Body sort: ModifyLightZenSortReqVo): Response<BaseResponse<Any>>

    /**
     * Deletion sends a DeleteLightZenBean rather than the LightZen body that saveLightZen sends.
     */
    @POST("v1/zen/light/delete")
    suspend fun deleteLightZen(@Body lightZen: DeleteLightZenBean): Response<BaseResponse<Any>>
}
