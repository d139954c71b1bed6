/*
 * Declares the remote calls as suspend functions, each answering with an ApiResponse envelope of
 * code, msg and typed data, where calls without a payload use Any.
 */
package com.calvafen.base.entity.source.http

import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.entity.ApiResponse
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.base.entity.AppVersionInfo
import com.calvafen.base.entity.HomeInfo
import com.calvafen.base.entity.ImageVerificationInfo
import com.calvafen.base.entity.UserInfo

interface HttpDataSource {
    suspend fun getAppConfigInfo(): ApiResponse<AppConfigInfo>

    suspend fun getImageVerificationCode(): ApiResponse<ImageVerificationInfo>

    /**
     * imageVerificationId is the id returned by getImageVerificationCode, and
     * imageVerificationCode is the text the user read from that image, so the two must come from
     * the same captcha.
     */
    suspend fun sendVerificationCode(
        email: String,
        event: String,
        imageVerificationId: String,
        imageVerificationCode: String
    ): ApiResponse<Any>

    suspend fun sendDeviceExceptionInfo(level: Int, exception: String): ApiResponse<Any>

    suspend fun getUserInfo(): ApiResponse<UserInfo>

    suspend fun getAppVersionInfo(): ApiResponse<AppVersionInfo>

    suspend fun getGameRuleInfo(): ApiResponse<String>

    suspend fun homeInfo(): ApiResponse<HomeInfo>

    /**
     * ad_uuid names the ad view whose reward is checked, and the answer carries an AdRewardInfo.
     */
    suspend fun checkAdReward(ad_uuid: String): ApiResponse<AdRewardInfo>
}
