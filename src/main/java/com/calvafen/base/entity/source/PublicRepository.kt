/*
 * Serves as one access point for remote and local data. The HttpDataSource overrides forward each
 * call unchanged to an HttpDataSourceImpl built over PublicApiService, and the words methods
 * forward to a LocalDataSourceImpl. Both delegates are created on first use and then reused by
 * every later call on this instance, so constructing the repository does no network or storage
 * setup.
 */
package com.calvafen.base.entity.source

import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.entity.ApiResponse
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.base.entity.source.http.HttpDataSource
import com.calvafen.base.entity.source.http.HttpDataSourceImpl
import com.calvafen.base.entity.source.http.PublicApiService
import com.calvafen.demo.data.source.local.LocalDataSourceImpl
import com.calvafen.mvvmlazy.base.BaseModel
import com.calvafen.mvvmlazy.http.RetrofitClient

class PublicRepository : BaseModel(), HttpDataSource {

    /**
     * Built once, on the first remote call, from the service object that
     * RetrofitClient.instance.create returns; SYNCHRONIZED makes concurrent first calls share a
     * single instance.
     */
    private val mHttpDataSource: HttpDataSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpDataSourceImpl(RetrofitClient.instance.create(PublicApiService::class.java))
    }

    private val mLocalDataSource: LocalDataSourceImpl by lazy { LocalDataSourceImpl() }

    override suspend fun getAppConfigInfo(): ApiResponse<AppConfigInfo> =
        mHttpDataSource.getAppConfigInfo()

    override suspend fun getImageVerificationCode() =
        mHttpDataSource.getImageVerificationCode()

    /**
     * Arguments are passed by position, and all four are Strings, so swapping two of them still
     * compiles but fills the wrong form fields.
     */
    override suspend fun sendVerificationCode(
        email: String,
        event: String,
        imageVerificationId: String,
        imageVerificationCode: String
    ) = mHttpDataSource.sendVerificationCode(
        email,
        event,
        imageVerificationId,
        imageVerificationCode
    )

    override suspend fun sendDeviceExceptionInfo(level: Int, exception: String) =
        mHttpDataSource.sendDeviceExceptionInfo(level, exception)

    override suspend fun getUserInfo() =
        mHttpDataSource.getUserInfo()

    override suspend fun getAppVersionInfo() =
        mHttpDataSource.getAppVersionInfo()

    override suspend fun getGameRuleInfo() =
        mHttpDataSource.getGameRuleInfo()

    override suspend fun homeInfo() =
        mHttpDataSource.homeInfo()

    override suspend fun checkAdReward(ad_uuid: String) =
        mHttpDataSource.checkAdReward(ad_uuid)

    /**
     * These local methods are not suspend functions, so they run synchronously on whichever thread
     * calls them; the spread operator hands the vararg array on as separate arguments.
     */
    fun insertWords(vararg words: AdRewardInfo) {
        mLocalDataSource.insertWords(*words)
    }

    fun updateWords(vararg words: AdRewardInfo) {
        mLocalDataSource.updateWords(*words)
    }

    fun deleteWords(vararg words: AdRewardInfo) {
        mLocalDataSource.deleteWords(*words)
    }

    fun deleteAllWords() {
        mLocalDataSource.deleteAllWords()
    }

    fun getAllWordsLive() = mLocalDataSource.getAllWordsLive()

    /**
     * pageNumber and pageSize are forwarded without any check, so the local source decides what
     * out-of-range values do.
     */
    fun getWordsLiveByPage(pageNumber: Int, pageSize: Int) =
        mLocalDataSource.getWordsLiveByPage(pageNumber, pageSize)
}
