/*
 * Declares the HTTP endpoints as Retrofit suspend functions: each annotation gives the method and
 * path, and POST endpoints send their @Field parameters as form fields. Every reply is parsed into
 * ApiResponse with a payload type chosen per endpoint. Parameter names do not always match the
 * field names, so email goes out as mobile and exception goes out as title.
 */
package com.calvafen.base.entity.source.http

import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.entity.ApiResponse
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.base.entity.AppVersionInfo
import com.calvafen.base.entity.HomeInfo
import com.calvafen.base.entity.ImageVerificationInfo
import com.calvafen.base.entity.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root and drops any path
 * segment of the base URL.
 */
interface PublicApiService {
    //基础配置信息
    @GET("/api/auction/version/app")
    suspend fun getAppConfigInfo(): ApiResponse<AppConfigInfo>

    //获取图片验证码
    @GET("/captcha")
    suspend fun getImageVerificationCode(): ApiResponse<ImageVerificationInfo>

    //发送验证码
    @FormUrlEncoded
    @POST("/api/wanlshop/sms/send")
    suspend fun sendVerificationCode(
        @Field("mobile") email: String,
        @Field("event") event: String,
        @Field("code_rand") imageVerificationCodeId: String,
        @Field("code") imageVerificationCode: String,
    ): ApiResponse<Any>


    //上报设备异常信息
    @FormUrlEncoded
    @POST("/api/gogame/user/behavior")
    suspend fun sendDeviceExceptionInfo(
        @Field("level") level: Int,
        @Field("title") exception: String
    ): ApiResponse<Any>

    //用户信息
    @GET("/api/gogame/user/getInfo")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    //获取版本信息
    @GET("/api/auction/version/update")
    suspend fun getAppVersionInfo(): ApiResponse<AppVersionInfo>

    //获取游戏规则
    @GET("/api/gogame/home/game_text")
    suspend fun getGameRuleInfo(): ApiResponse<String>

    /**
     * The home data comes from the advert info path, with the payload parsed as HomeInfo.
     */
    @GET("/api/gogame/advert/info")
    suspend fun homeInfo(): ApiResponse<HomeInfo>

    @FormUrlEncoded
    @POST("/api/gogame/advert/check_order")
    suspend fun checkAdReward(@Field("custom_data") ad_uuid: String): ApiResponse<AdRewardInfo>

}
