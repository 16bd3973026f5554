package com.ixlalor.belnolia.net;

import com.google.gson.JsonObject;
import com.ixlalor.belnolia.net.entity.AvatarResponse;
import com.ixlalor.belnolia.net.entity.CheckRoomExitResponse;
import com.ixlalor.belnolia.net.entity.JoinRoomCheckResponse;
import com.ixlalor.belnolia.net.entity.RoomData;
import com.ixlalor.belnolia.net.error.adapter.ZenCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The room service calls of the "We" mode screens: avatars, room password check, room users and
 * rooms left open.
 */
public final class AvatarApi {

    interface RoomService {

        @GET("v1/room/avatars")
        ZenCall<AvatarResponse> avatars();

        @POST("v1/room/{password}/check")
        ZenCall<JoinRoomCheckResponse> check(@Path("password") String password, @Body JsonObject content);

        @GET("v1/room/{password}/users")
        ZenCall<RoomData> users(@Path("password") String password, @Query("start") int start, @Query("end") int end);

        @GET("v1/room/exit")
        ZenCall<CheckRoomExitResponse> exit(@Query("uid") String uid);
    }

    private AvatarApi() {
    }

    private static RoomService service() {
        return ServiceCreator.createService(RoomService.class);
    }

    public static ZenCall<AvatarResponse> getAvatars() {
        return service().avatars();
    }

    /**
     * content holds the uid of the user who wants to join.
     */
    public static ZenCall<JoinRoomCheckResponse> checkPassword(String password, JsonObject content) {
        return service().check(password, content);
    }

    /**
     * Users from index start (inclusive) to end (exclusive), with the room's total.
     */
    public static ZenCall<RoomData> getRoomUsers(String password, int start, int end) {
        return service().users(password, start, end);
    }

    public static ZenCall<CheckRoomExitResponse> checkRoomExit(String uid) {
        return service().exit(uid);
    }
}
