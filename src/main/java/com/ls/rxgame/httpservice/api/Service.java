/*
 * Declares the Retrofit endpoints as RxJava Observables wrapping DetailResponse, so a request is
 * made only when a caller subscribes, as RxGameDialog does for checkRealName. The GET call sends
 * the channel id and secret as query values. The POST calls send a model or a string map as the
 * body, and two of them also take per-call headers.
 */
package com.ls.rxgame.httpservice.api;

import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.httpservice.api.model.UserRealName;
import com.ls.rxhttp.response.DetailResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's endpoints, relative to the base URL that Api passes in.
 */
public interface Service {

    /**
     * The query names are channelid and appsecret, whatever the Java parameter names are.
     */
    @GET("advertise")
    Observable<DetailResponse<AdvertiseModel>> getAdvertise(@Query("channelid") String channelId, @Query("appsecret") String appsecret);

    @POST("device/upload")
    Observable<DetailResponse<String>> uploadDevices(@Body DeviceDetailModel model);

    @POST("user/login")
    Observable<DetailResponse<UserModel>> loginOrReg(@Body User user);

    @POST("user/check")
    Observable<DetailResponse<UserModel>> checkUser(@Body User user);

    /**
     * The header map is sent as given on each call; an empty map adds no headers.
     */
    @POST("device/black")
    Observable<DetailResponse<String>> updateBlackDevices(@HeaderMap Map<String, String> headers, @Body Map<String, String> data);

    @POST("ad/record")
    Observable<DetailResponse<String>> addAdRecord(@HeaderMap Map<String, String> headers, @Body Map<String, String> data);

    @POST("user/realname")
    Observable<DetailResponse<String>> checkRealName(@Body UserRealName userRealName);

    @POST("game/one")
    Observable<DetailResponse<OneGameModel>> getOneGame(@Body Map<String, String> data);
}
