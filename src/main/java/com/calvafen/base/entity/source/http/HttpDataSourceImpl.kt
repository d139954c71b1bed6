/*
 * Adapts PublicApiService to the HttpDataSource interface by forwarding every call with its
 * arguments unchanged; each return type is inferred from the matching service method.
 */
package com.calvafen.base.entity.source.http

/**
 * apiService is a var, so assigning a different service changes where every later call through
 * this instance goes.
 */
class HttpDataSourceImpl(var apiService: PublicApiService) : HttpDataSource {
    override suspend fun getAppConfigInfo() =
        apiService.getAppConfigInfo()

    override suspend fun getImageVerificationCode() =
        apiService.getImageVerificationCode()

    override suspend fun sendVerificationCode(
        email: String,
        event: String,
        imageVerificationId: String,
        imageVerificationCode: String
    ) = apiService.sendVerificationCode(
        email,
        event,
        imageVerificationId,
        imageVerificationCode
    )

    override suspend fun sendDeviceExceptionInfo(level: Int, exception: String) =
        apiService.sendDeviceExceptionInfo(level, exception)

    override suspend fun getUserInfo() =
        apiService.getUserInfo()

    override suspend fun getAppVersionInfo() =
        apiService.getAppVersionInfo()

    override suspend fun getGameRuleInfo() =
        apiService.getGameRuleInfo()

    override suspend fun homeInfo() =
        apiService.homeInfo()

    /**
     * The ad identifier is sent as the custom_data form field of the reward check.
     */
    override suspend fun checkAdReward(ad_uuid: String) =
        apiService.checkAdReward(ad_uuid)


}
