/*
 * Carries user profile data mapped from JSON by Gson, with SerializedName renaming keys such as
 * uid, avatar, money and createtime. Every property is a required String.
 */
package com.calvafen.base.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用户信息
 */
class UserInfo(
    @SerializedName("uid")
    var id: String,//用户ID
    var email:String,//邮箱
    var nickname:String,//昵称
    @SerializedName("avatar")
    var avatar_url: String,//用户头像url地址
    var token:String,//token
    var level_name: String,//等级名称
    @SerializedName("money")
    var coin: String,//金币数
    var score: String,//积分
    var invite_code: String,//邀请码
    @SerializedName("share_img")
    var share_img_url: String,//静态分享邀请二维码
    @SerializedName("createtime")
    var create_time: String
):Serializable {
    /**
     * The text is labelled UserInfoEntity and leaves out nickname and token, so neither appears in
     * printed output.
     */
    override fun toString(): String {
        return "UserInfoEntity(id='$id', email='$email', avatar_url='$avatar_url', level_name='$level_name', coin='$coin', score='$score', invite_code='$invite_code', share_img_url='$share_img_url', create_time='$create_time')"
    }
}
