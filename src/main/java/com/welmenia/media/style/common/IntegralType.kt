package com.welmenia.media.style.common

/**
 * describe : 积分
 */
object IntegralType {

    /**
     * 签到积分
     */
    const val RuleTypeSign = 1

    /**
     * 发布评论积分
     */
    const val RuleTypeComment = 2

    /**
     * 分享积分
     */
    const val RuleTypeShare = 3

    /**
     * 邀请分享积分
     */
    const val RuleTypeInvitationShare = 4

    /**
     * 注册并绑定邀请码积分
     */
    const val RuleTypeNewRegister = 5

    /**
     * 点赞积分
     */
    const val RuleTypeLike = 6

    /**
     * 阅读新闻积分
     */
    const val RuleTypeReadNews = 7

    /**
     * 积分兑换
     */
    const val RuleTypeExchange = 8

    /**
     * 注册积分
     */
    const val RuleTypeRegister = 9

    /**
     * 取消兑换退积分
     */
    const val RuleTypeExchangeCancel = 10

}
