/*
 * Holds one rewarded-video verification record as a Serializable data class whose constructor
 * fields default to empty, false or zero.
 */
package com.calvafen.base.entity

import java.io.Serializable

/**
 * 广告激励视频验证信息
 */
data class AdRewardInfo(
    /** 交易ID */
    var transId: String? = "",
    var adPlatformName: String? = "",//前端SDK广告平台定义的名称
    var rewardVerify: Boolean = false,//是否校验激励结果true-校验成功/false-待检验验证
    var rewardAmount: String? = "",//奖励金额
    var createAt: Long = 0,//创建时间
    var errorCode: String? = "",//错误码
    var errorMsg: String? = "",//错误提示
    var remark: String? = ""//备注

) : Serializable {
    /**
     * Declared in the body, so the generated equals, hashCode, copy and toString ignore id.
     */
    var id: Int = 0
}
