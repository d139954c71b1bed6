package com.calvafen.base.entity

import java.io.Serializable

/**
 * 应用版本信息
 */
data class AppVersionInfo(
    var version_name: String = "",//最新版本名称
    var version_code: Int = 0,//最新版本号
    var download_url: String = "",//下载地址
    var update_content: String = ""//更新说明
) : Serializable
