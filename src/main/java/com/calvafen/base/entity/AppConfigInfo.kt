/*
 * Carries app configuration read from JSON by Gson, where SerializedName maps keys such as ad_id,
 * ad_splash_id and eStatus onto differently named properties. The five ad code IDs have no
 * defaults, while service_email, notice and check_anomaly default to empty strings.
 */
package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 应用配置信息
 */
class AppConfigInfo(
    @SerializedName("ad_id")
    var ad_app_id: String,//应用标识符
    @SerializedName("ad_splash_id")
    var ad_splash_code_id: String,//开屏广告代码位ID
    @SerializedName("ad_banner_id")
    var ad_banner_code_id: String,//Banner广告代码ID
    @SerializedName("ad_interstitial_id")
    var ad_interstitial_code_id: String,//插屏全屏广告代码ID
    @SerializedName("ad_reward_video_id")
    var ad_reward_video_code_id: String,// 激励视频代码位ID
    var service_email: String = "",//客服邮箱
    var notice: String = "", //全局提示/通知
    @SerializedName("eStatus")
    var check_anomaly: String = ""//提审状态控制

) : Serializable {
    /**
     * The text leaves out notice and check_anomaly, so neither value appears when the object is
     * printed.
     */
    override fun toString(): String {
        return "AppConfigInfo(ad_app_id='$ad_app_id', ad_splash_code_id='$ad_splash_code_id', ad_banner_code_id='$ad_banner_code_id', ad_interstitial_code_id='$ad_interstitial_code_id', ad_reward_video_code_id='$ad_reward_video_code_id', service_email='$service_email')"
    }
}
