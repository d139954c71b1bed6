package com.calvafen.base.entity

import java.io.Serializable

/**
 * 接口返回数据
 */
data class ApiResponse<T>(
    var code: Int = 0,//状态码1-成功/0-失败
    var msg: String? = "",//提示信息
    var data: T? = null//数据
) : Serializable
