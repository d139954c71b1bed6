package com.calvafen.base.entity

import java.io.Serializable

/**
 * 首页广告信息
 */
data class HomeInfo(
    var watch_count: Int = 0,//今日已看激励视频数
    var watch_limit: Int = 0,//每日上限
    var reward_coin: String = ""//每次奖励金币数
) : Serializable
