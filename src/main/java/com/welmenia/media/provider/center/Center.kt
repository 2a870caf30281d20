package com.welmenia.media.provider.center

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.navigate

/** 我的 */
fun startCenterMain(block: Navigator.() -> Unit): Fragment = fragmentOf("/center/CenterFragment", block)

/** 账号（个人中心入口） */
fun startCenterAccount(block: Navigator.() -> Unit) = navigate("/center/account", block)

/** 修改用户信息 */
fun startAccountSettings(block: Navigator.() -> Unit) = navigate("/center/update_user_info", block)

/** 注销账号 */
fun startCancellation(block: Navigator.() -> Unit) = navigate("/center/cancel", block)

/** 更换手机号 */
fun startChangePhone(block: Navigator.() -> Unit) = navigate("/center/change_phone", block)

/** 修改密码 */
fun startUpdatePwd(block: Navigator.() -> Unit) = navigate("/center/update_pwd", block)

/** 页面容器：未绑定的第三方账号（openId）在此登录 */
fun startContainer(block: Navigator.() -> Unit) = navigate("/center/FragmentContainer", block)
