/*
 * Declares the Retrofit calls of the zen service. auth returns a plain Retrofit Call of Token,
 * while every other call here returns ZenCall. The 21-day challenge calls cover registering a
 * virtual user, joining, reporting results, giving up and reading user, event and global counts.
 */
package com.ixlalor.belnolia.net;

import com.ixlalor.belnolia.net.authentication.Token;
import com.ixlalor.belnolia.net.authentication.UserAuth;
import com.ixlalor.belnolia.net.entity.EventStatus;
import com.ixlalor.belnolia.net.entity.JoinBody;
import com.ixlalor.belnolia.net.entity.JoinedCount;
import com.ixlalor.belnolia.net.entity.ResultBody;
import com.ixlalor.belnolia.net.entity.StatusCode;
import com.ixlalor.belnolia.net.entity.UserIdBody;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;
import com.ixlalor.belnolia.net.error.adapter.ZenCall;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The zen service: token, virtual user and the 21-day challenge.
 */
public interface ZenModeService {

    /**
     * ServiceCreator matches request paths ending in /v1/auth. Such requests carry only the saved
     * token header, never ask for a new one, and are not sent again after a 401.
     */
    @POST("v1/auth")
    Call<Token> auth(@Body UserAuth userAuth);

    @POST("v1/zen21/register")
    ZenCall<VirtualUser> register();

    @POST("v1/zen21/join")
    ZenCall<StatusCode> join(@Body JoinBody joinBody);

    @POST("v1/zen21/result")
    ZenCall<StatusCode> result(@Body ResultBody resultBody);

    @POST("v1/zen21/giveup")
    ZenCall<StatusCode> giveUp(@Body UserIdBody user);

    /**
     * The uid fills the path, and the int passed as mention goes out as the timezone query.
     */
    @GET("v1/zen21/user/{uid}")
    ZenCall<UserInfo> userStatus(@Path("uid") String userId, @Query("timezone") int mention);

    @GET("v1/zen21/event")
    ZenCall<EventStatus> eventStatus(@Query("timezone") int id);

    @GET("v1/zen21/count")
    ZenCall<JoinedCount> globalCount();
}
