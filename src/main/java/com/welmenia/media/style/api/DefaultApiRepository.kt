/*
 * Wraps the backend calls made through Api.service for likes, favorites, read and share counters,
 * comments, user relations, verification codes, third-party binding, points, profile refresh,
 * token refresh and tenant switching. Most methods build a parameter map, pass the call through
 * generateData, and hand the result to a caller callback in onNext; failures become toasts, log
 * lines or a fallback value. Several calls run inside a withLogin(context) block. Others return a
 * Flow, a Deferred or the raw service call, so the caller subscribes or awaits. One shared
 * instance comes from the companion's double-checked getInstance, and the class keeps no other
 * state.
 */
package com.welmenia.media.style.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.welmenia.media.extensions.debug
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateBaseData
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateData
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.tenantStatus
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The constructor is private, so the companion's getInstance is the only way to create the
 * instance.
 */
class DefaultApiRepository private constructor() {

    fun updateLikeStatus(
        context: Context?,
        contentId: String, sourceName: String,
        contentType: Int, isLike: Boolean,
        isRepeat: Boolean? = false,
        virtualLike: Int? = null,
        action: (like: Boolean, data: LikeStatusModel) -> Unit
    ) {
        // The request is built and sent only inside the withLogin lambda. isRepeat == true sends
        // the same params to repeatLikeStatus instead of updateLikeStatus. On success the callback
        // gets the flipped state !isLike plus the response, and then three trackers record the
        // click. On failure the user sees the operation-failed toast and the message is logged.
        withLogin(context) {
            // isLike is the current state, and the server gets its inverse: currently liked (true)
            // sends 0, currently not liked sends 1. The map is mutable so the optional virtualLike
            // key can be added below.
            val params = mutableMapOf(
                KEY_CONTENT_ID to contentId,
                KEY_CONTENT_TYPE to contentType,
                "isLike" to if (isLike) 0 else 1
            )
            // When virtualLike is null the key is left out, rather than sent with a null value.
            virtualLike?.let {
                params["virtualLike"] = it
            }
            (if (isRepeat == true) Api.service.repeatLikeStatus(params)
            else Api.service.updateLikeStatus(params))
                .generateData()
                .subscribeBy(
                    onError = {
                        ToastUtils.showShort(toText(R.string.txt_operation_failed))
                        error(it.message)
                    },
                    onNext = {
                        action(!isLike, it)
                        // 点赞分析
                        TrackerManager.getInstance().trackerLike(
                            contentId,
                            sourceName,
                            isLike,
                            TrackerManager.getTrackerSourceTypeV2(contentType)
                        )
                        Tracker2Manager.getInstance().trackerLike(contentId, sourceName, isLike)
                        StatisticsManager.getInstance()
                            .trackerClick(if (isLike) "取消点赞" else "点赞", contentId, contentType)
                    }
                )
        }
    }

    /**
     * Works like updateLikeStatus. isCollect is the current state, and the callback receives
     * !isCollect on success.
     */
    fun updateCollectStatus(context: Context?, contentId: String, sourceName: String, contentType: Int, isCollect: Boolean, action: (isCollect: Boolean) -> Unit) {
        withLogin(context) {
            // contentType 30 is sent as 1 and every other value is sent unchanged. The trackers
            // below still receive the original contentType. The flag is 1 xor the current state:
            // isCollect = true gives 1 xor 1 = 0, and false gives 1 xor 0 = 1.
            val params = mapOf(
                KEY_CONTENT_ID to contentId,
                KEY_CONTENT_TYPE to if (contentType == 30) 1 else contentType,
                "isCollect" to (1 xor if (isCollect) 1 else 0)
            )
            Api.service.updateCollectStatus(params)
                .generateData()
                .subscribeBy(
                    onError = {
                        ToastUtils.showShort(toText(R.string.txt_operation_failed))
                        error(it.message)
                    },
                    onNext = {
                        action(!isCollect)
                        // 收藏分析
                        TrackerManager.getInstance().trackerCollect(
                            contentId,
                            sourceName,
                            isCollect,
                            TrackerManager.getTrackerSourceTypeV2(contentType)
                        )
                        Tracker2Manager.getInstance().trackerCollect(contentId, sourceName, isCollect)
                        StatisticsManager.getInstance().trackerClick(if (isCollect) "取消收藏" else "收藏", contentId, contentType)
                    }
                )
        }
    }

    /**
     * Fire-and-forget. There is no callback; the response is only serialized with Gson to the
     * debug log, and errors are logged.
     */
    fun addReadCount(contentId: String, contentType: Int) {
        val params = mapOf(
            KEY_CONTENT_ID to contentId,
            KEY_CONTENT_TYPE to contentType
        )
        Api.service.addReadCount(params)
            .generateData()
            .subscribeBy(
                onError = { error(it.message) },
                onNext = {
                    debug(Gson().toJson(it))
                }
            )
    }

    /**
     * Same fire-and-forget pattern as addReadCount, keyed only by the content id.
     */
    fun addShareCount(contentId: String) {
        val params = mapOf(
            KEY_CONTENT_ID to contentId
        )
        Api.service.addShareCount(params)
            .generateData()
            .subscribeBy(
                onError = { error(it.message) },
                onNext = {
                    debug(Gson().toJson(it))
                }
            )
    }

    /** 登录用户读过的内容记入阅读历史 */
    fun saveViewHistory(contentId: String, contentType: Int) {
        // The request uses the keys infoId and infoType with viewStatus fixed to true. It does not
        // go through withLogin, so a guest never sees a login prompt here.
        if (!UserSaved.isLogin()) return
        Api.service.saveViewHistory(mapOf("infoId" to contentId, "infoType" to contentType, "viewStatus" to true))
            .generateData()
            .subscribeBy(onError = { error(it.message) }, onNext = {})
    }

    /**
     * Null ids are sent as empty strings instead of being rejected. Errors are only logged, with
     * no toast, and action runs only after a successful response.
     */
    fun deleteComment(context: Context?, commentId: String?, topId: String?, action: () -> Unit) {
        withLogin(context) {
            val params = mapOf(
                KEY_COMMENT_ID to (commentId ?: ""),
                KEY_TOP_ID to (topId ?: "")
            )
            Api.service.deleteComment(params)
                .generateData()
                .subscribeBy(
                    onError = { error(it.message) },
                    onNext = {
                        action()
                    }
                )
        }
    }

    /**
     * Unlike the other write calls, this one is not wrapped in withLogin. On failure the raw
     * throwable message is toasted. action runs before the comment trackers fire.
     */
    fun addCommentOrReply(context: Context, model: CommentParamModel, contentType: Int, action: () -> Unit) {
        // The wait dialog is dismissed in onComplete, or in onError if the request fails.
        DialogManager.wait(context)
        Api.service.addCommentOrReply(model)
            .generateData()
            .subscribeBy(
                onError = {
                    DialogManager.waitDismiss()
                    ToastUtils.showShort(it.message)
                },
                onComplete = {
                    DialogManager.waitDismiss()
                },
                onNext = {
                    action()
                    // 评论分析
                    TrackerManager.getInstance().trackerComment(model.contentId, contentType)
                    Tracker2Manager.getInstance().trackerComment(model.contentId)
                })
    }

    /**
     * The callback is called on both paths. On failure it gets a ProtocolModel built from two
     * empty strings, so the caller cannot tell an error from an empty protocol.
     */
    fun getProtocol(type: Int, action: (ProtocolModel) -> Unit) {
        Api.service.getProtocol(mapOf(
            "type" to type.toString()
        ))
            .generateData()
            .subscribeBy(
                onError = { action(ProtocolModel("", "")) },
                onNext = { action(it) }
            )
    }

    /**
     * This is the shared removal path for cancelBlack, cancelShield and cancelFocus. Unlike
     * userRelationSave it is not wrapped in withLogin. The current user id is read from UserSaved
     * at call time.
     */
    private fun userRelationRemove(relationType: String, targetId: String, targetType: String, action: () -> Unit) {
        val params = mapOf(
            "relationType" to relationType,
            "targetId" to targetId,
            "targetType" to targetType,
            "userId" to UserSaved.getUserId()
        )
        Api.service.userRelationRemove(params)
            .generateData()
            .subscribeBy(
                onError = {
                    toast(toText(R.string.net_work_error))
                    error(it.message)
                },
                onNext = { action() }
            )
    }

    /**
     * Sends the same relationType and targetType pair ("1", "1") as black, so the two calls undo
     * each other. The success toast is shown before the optional action.
     */
    fun cancelBlack(userId: String, action: (() -> Unit)? = null) {
        userRelationRemove("1", userId, "1") {
            toast(toText(R.string.txt_remove_black_success))
            action?.invoke()
        }
    }

    /**
     * Mirrors shield with the pair ("2", "1"), then toasts and runs the optional action.
     */
    fun cancelShield(userId: String, action: (() -> Unit)? = null) {
        userRelationRemove("2", userId, "1") {
            toast(toText(R.string.txt_remove_shield_success))
            action?.invoke()
        }
    }

    /**
     * Mirrors focus with the pair ("3", "2"). The id passed is a group id, not a user id.
     */
    fun cancelFocus(groupId: String, action: (() -> Unit)? = null) {
        userRelationRemove("3", groupId, "2") {
            toast(toText(R.string.txt_remove_follow_success))
            action?.invoke()
        }
    }

    /**
     * A single user id is wrapped in a list, because the save endpoint takes targetIds.
     */
    fun black(context: Context?, userId: String, action: (() -> Unit)? = null) {
        userRelationSave(context, "1", listOf(userId), "1") {
            toast(toText(R.string.txt_add_black_success))
            action?.invoke()
        }
    }

    fun shield(context: Context?, userId: String, action: (() -> Unit)? = null) {
        userRelationSave(context, "2", listOf(userId), "1") {
            toast(toText(R.string.txt_add_shield_success))
            action?.invoke()
        }
    }

    fun focus(context: Context?, groupId: String, action: (() -> Unit)? = null) {
        userRelationSave(context, "3", listOf(groupId), "2") {
            toast(toText(R.string.txt_add_follow_success))
            action?.invoke()
        }
    }

    /**
     * This is the shared save path for black, shield and focus. It sends the request only inside
     * withLogin. A network error shows a toast and is logged, and the caller's action is not run.
     */
    private fun userRelationSave(
        context: Context?, relationType: String,
        targetIds: List<String>, targetType: String,
        action: () -> Unit
    ) {
        withLogin(context) {
            val params = mapOf(
                "relationType" to relationType,
                "targetIds" to targetIds,
                "targetType" to targetType,
                "userId" to UserSaved.getUserId()
            )
            Api.service.userRelationSave(params)
                .generateData()
                .subscribeBy(
                    onError = {
                        toast(toText(R.string.net_work_error))
                        error(it.message)
                    },
                    onNext = { action() }
                )
        }
    }

    /**
     * The tenant comes from GlobalConfig when the call is made. On failure the raw error message
     * is toasted and action is not called.
     */
    fun authCode(phone: String, code_type: String, action: (AuthCodeModel) -> Unit) {
        val params = mapOf(
            "phone" to phone,
            "authCodeType" to code_type,
            "tenant" to GlobalConfig.instance.tenant
        )
        Api.service.authCode(params)
            .generateData()
            .subscribeBy(
                onError = { toast(it.message) },
                onNext = { action(it) }
            )
    }

    /**
     * isFollow is the current state. true calls cancelFocus and reports false; false calls focus
     * and reports true. The cancel path does not use context. If the request fails, action is
     * never called and only the relation helper's error toast appears.
     */
    fun updateFollowState(context: Context?, isFollow: Boolean, groupId: String, action: (isFollow: Boolean) -> Unit) {
        if (isFollow) {
            cancelFocus(groupId) {
                action(false)
            }
        } else {
            focus(context, groupId) {
                action(true)
            }
        }
    }

    /**
     * AutoDispose ties the subscription to lifecycleOwner, so the callback is not delivered after
     * that owner's scope ends. Errors are only logged.
     */
    fun getInteractionStatus(lifecycleOwner: LifecycleOwner, contentId: String, action: (data: InteractiveModel) -> Unit) {
        val params = mapOf(
            KEY_CONTENT_ID to contentId
        )
        Api.service.getInteractionStatus(params)
            .generateData()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe(
                {
                    action(it)
                },
                {
                    error(it.message)
                }
            )
    }

    /**
     * Returns the service Deferred without generateData. The caller must await it and inspect the
     * BaseModel wrapper itself.
     */
    fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        val params = mapOf(
            KEY_CONTENT_ID to contentId
        )
        return Api.service.getInteractionStatusAsync(params)
    }


    /**
     * The wait dialog is shown before the request is sent. On failure the operation-failed toast
     * replaces the server message.
     */
    fun unBindThirdPartyInfo(context: Context, openType: String, action: () -> Unit) {
        val params = mapOf(
            "openType" to openType,
            "userId" to UserSaved.getUserId()
        )
        // Same as addCommentOrReply: waitDismiss runs in onComplete, or in onError on failure.
        DialogManager.wait(context)
        Api.service.unBindThirdPartyInfo(params)
            .generateData()
            .subscribeBy(
                onError = {
                    DialogManager.waitDismiss()
                    toast(toText(R.string.txt_operation_failed))
                },
                onComplete = {
                    DialogManager.waitDismiss()
                },
                onNext = {
                    action()
                }
            )
    }

    /**
     * Returns a cold Flow, so nothing is sent until it is collected. onStart shows the dialog when
     * collection starts. onCompletion dismisses it after normal or failed completion. catch
     * swallows the upstream error after its toast, so collectors never receive the exception.
     */
    fun bindThirdPartyInfo(context: Context, openId: String, openType: String) = Api.service.bindThirdPartyInfo(mapOf(
        "openId" to openId,
        "openType" to openType,
        "userId" to UserSaved.getUserId()
    ))
        .generateBaseDataFlow()
        .onStart {
            DialogManager.wait(context)
        }
        .onCompletion {
            DialogManager.waitDismiss()
        }
        .catch {
            toast(toText(R.string.txt_operation_failed))
        }

    /**
     * When the user is not logged in, nothing is sent and action is never called. integralRule is
     * sent as dataSource, and a null contentId becomes an empty string.
     */
    fun addIntegralRecord(integralRule: Int, contentId: String?, action: (String) -> Unit) {
        if (UserSaved.isLogin()) {
            val params = mapOf(
                "dataSource" to integralRule,
                "userId" to UserSaved.getUserId(),
                KEY_CONTENT_ID to (contentId ?: "")
            )
            Api.service.addIntegralRecord(params)
                .generateData()
                .subscribeBy(
                    onError = { error(it.message) },
                    onNext = {
                        action(it)
                    }
                )
        }
    }

    /**
     * An empty response string counts as 0 points. The value is cached in MMKVHelper before action
     * runs. On error action gets 0 and the cache is left unchanged. Logged-out users get no
     * callback.
     */
    fun getMyIntegral(action: (Int) -> Unit) {
        if (UserSaved.isLogin()) {
            Api.service.getMyIntegral()
                .generateData()
                .subscribeBy(
                    onError = { action(0) },
                    onNext = {
                        val integral = if (it.isNotEmpty()) it.toInt() else 0
                        MMKVHelper.getInstance().setMyIntegral(integral)
                        action(integral)
                    }
                )
        }
    }

    /**
     * Errors are swallowed, and block runs only in onComplete, so it never runs after a failure.
     * Several server fields are stored under different names: isLive goes to live, mobile to
     * phone, and sex2 to sexDesc.
     */
    fun getUserStatusInfo(block: (() -> Unit)? = null) {
        if (UserSaved.isLogin()) {
            Api.service.getUserStatusInfo()
                .generateData()
                .subscribeBy(
                    onError = {

                    },
                    onComplete = {
                        block?.invoke()
                    },
                    onNext = {
                        UserSaved.updateUserInfo {
                            account = it.account
                            avatar = it.avatar
                            live = it.isLive
                            nickName = it.nickName
                            phone = it.mobile
                            sexDesc = it.sex2
                            attribution = it.attribution
                        }
                    }
                )
        }
    }

    /**
     * columnId is sent as nodeId. The callback receives null on failure, so callers must handle a
     * null model.
     */
    fun getPopupByNodeId(columnId: String, action: (model: ColumnPopupModel?) -> Unit) {
        val params = mapOf("nodeId" to columnId)
        Api.service.getPopupByNodeId(params)
            .generateData()
            .subscribeBy(
                onError = { action(null) },
                onNext = { action(it) }
            )
    }

    /**
     * When tenantStatus() is true the flow completes without emitting. Otherwise it reads
     * Api.appUpgradeInfo, not a method on Api.service.
     */
    fun getAppUpgrade() = if (tenantStatus()) emptyFlow<UpgradeModel>()
    else Api.appUpgradeInfo.generateDataFlow()

    /**
     * Skips generateData, so it picks its own threads (io for the call, main thread for the
     * result) and checks isSuccess itself. A successful response may still hand onNext a null
     * data. A transport error and a failed response both call onError.
     */
    fun refreshToken(s: String?, onNext: (UserInfo?) -> Unit, onError: () -> Unit) {
        val params = mapOf(
            "grantType" to "refresh_token",
            "refreshToken" to s
        )
        Api.service.refreshToken(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { onError() },
                onNext = {
                    if (it.isSuccess) {
                        onNext(it.data)
                    } else {
                        onError()
                    }
                }
            )
    }

    /**
     * Sends the current tenant and token and asks for a token in newTenant. A transport error, a
     * failed response or null data all clear the whole MMKVHelper store and then call block(null).
     */
    fun silentRegister(newTenant: String, block: (userInfo: UserInfo?) -> Unit) {
        Api.service.getNewTenantToken(mapOf(
            "sourceTenant" to GlobalConfig.instance.tenant,
            "sourceToken" to UserSaved.getToken(),
            "targetTenant" to newTenant
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    MMKVHelper.getInstance().clear()
                    block(null)
                },
                onNext = {
                    when {
                        // Only this branch passes a non-null UserInfo to block.
                        it.isSuccess && it.data != null -> it.data?.let { userInfo -> block(userInfo)
                        }
                        else -> {
                            MMKVHelper.getInstance().clear()
                            block(null)
                        }
                    }
                }
            )
    }

    /**
     * A response with a null or empty tenentId is dropped silently, and onSuccess is not called.
     */
    fun getTenantByAreaCode(areaCode: String, onSuccess: (tenantModel: TenantModel) -> Unit) {
        Api.service.getTenantByAreaCode(mapOf("areaCode" to areaCode))
            .generateData()
            .subscribeBy(
                onError = { error(it.message) },
                onNext = {
                    if (!it.tenentId.isNullOrEmpty()) {
                        onSuccess(it)
                    }
                }
            )
    }

    /**
     * Returns a Flow of statistics for the given group ids. Nothing is requested until it is
     * collected.
     */
    fun getGroupStatistics(ids: List<String>) =
        Api.service.getGroupStatistics(ids).generateDataFlow()

    /**
     * Same as getGroupStatistics, but for content ids.
     */
    fun getContentStatistics(ids: List<String>) =
        Api.service.getContentStatistics(ids).generateDataFlow()

    /**
     * The params are sent as a JSON body. The raw service call is returned without generateData,
     * so the caller handles scheduling and the response wrapper.
     */
    fun oneKeyLogin(params: Map<String, String>) = Api.service.oneKeyLogin(params.toJsonBody())

    fun thirdPartyLogin(params: Map<String, String>) = Api.service.thirdPartyLogin(params.toJsonBody())

    /**
     * Holds the singleton and the parameter keys shared by the request maps above.
     */
    companion object {
        /** The same singleton, read as a property from Kotlin. */
        val instance: DefaultApiRepository
            // A plain getter would compile to getInstance(), which clashes with the @JvmStatic
            // getInstance below. The @JvmName rename avoids that clash.
            @JvmName("instance") get() = getInstance()

        private const val KEY_CONTENT_ID = "contentId"
        private const val KEY_CONTENT_TYPE = "contentType"
        private const val KEY_COMMENT_ID = "commentId"
        private const val KEY_TOP_ID = "topId"
        private const val TIMEOUT = 1000L

        // @Volatile makes the write in getInstance visible to other threads, which the unlocked
        // first check depends on.
        @Volatile
        private var INSTANCE: DefaultApiRepository? = null

        @JvmStatic
        fun getInstance(): DefaultApiRepository {
            // This first check skips the lock once the instance exists. The second check inside
            // synchronized stops two threads that both saw null from each creating an instance.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = DefaultApiRepository()
                    }
                }
            }
            // The !! cannot fail here, because INSTANCE is assigned above and never reset.
            return INSTANCE!!
        }
    }
}
