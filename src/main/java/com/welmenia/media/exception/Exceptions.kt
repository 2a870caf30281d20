package com.welmenia.media.exception

/** 接口返回失败，message 为服务端消息 */
class ApiException(message: String?) : Exception(message)

/** 登录已过期 */
object TokenException : Exception("token expired")

/** 账号已被拉黑 */
object BlacklistException : Exception("account blacklisted")
