package com.welmenia.media.news.model

/** 有赞账号服务为当前用户登录（或注册）的结果：成功即可同步登录商城 */
class YouZanModel
