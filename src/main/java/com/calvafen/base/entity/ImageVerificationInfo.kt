package com.calvafen.base.entity

import java.io.Serializable

/**
 * 图片验证码信息
 */
data class ImageVerificationInfo(
    var id: String = "",//验证码ID，发送验证码时作为code_rand传回
    var image: String = ""//验证码图片
) : Serializable
