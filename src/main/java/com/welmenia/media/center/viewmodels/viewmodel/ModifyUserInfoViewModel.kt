/*
 * Keeps the edit-profile form state and sends the avatar, nickname and sex to the user-detail
 * update endpoint. The screen sets the change flags and nickName, then collects nextBtnStatus to
 * decide whether the submit button is enabled. updateUserDetail reports the outcome through
 * resultLiveData, sends tracker events and, on some replies, writes the new values into UserSaved.
 * The request's disposable goes to the base class, which holds it.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.style.utils.tracker.AttModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ModifyUserInfoViewModel : BaseViewModel() {


    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    var isAvatarChanged = false
    var isNickNameChanged = false
    var isSexChanged = false

    var nickName = UserSaved.getNickName()

    /**
     * Emits a single value computed when the flow is collected, so it must be collected again
     * after a flag or nickName changes. Editing only the avatar while nickName is empty still
     * yields false.
     */
    fun nextBtnStatus(): Flow<Boolean> = flow {
        emit((isAvatarChanged || isNickNameChanged || isSexChanged) && nickName.isNotEmpty())
    }

    /**
     * Any sex other than "男", including an empty string, is sent as "W".
     */
    fun updateUserDetail(avatar: String, nickName: String, sex: String) {
        val disposable = Api.service.updateUserDetail(
            mapOf(
                "avatar" to avatar,
                "nickName" to nickName,
                "sex" to if (sex == "男") "M" else "W"
            ).toJsonBody()
        ).generateData()
            .subscribe(
                { result ->
                    val dataList = ArrayList<AttModel>()
                    // Only non-empty fields are tracked. The avatar is turned into an absolute
                    // path first, the same conversion used when saving it locally.
                    if (avatar.isNotEmpty()) dataList.add(AttModel.Head(PathUtils.absolutePath(avatar)))
                    if (sex.isNotEmpty())  dataList.add(AttModel.Sex(sex))
                    if (nickName.isNotEmpty()) dataList.add(AttModel.Nick(nickName))
                    StatisticsManager.instance.trackerUserUpdate(dataList)
                    // Both branches post true. Only the branch without nation writes the new
                    // values into UserSaved; with nation present, its data is only shown as a
                    // toast.
                    if (result.nation != null) {
                        _resultLiveData.postValue(true)
                        toast(result.nation?.data)
                    } else {
                        _resultLiveData.postValue(true)
                        UserSaved.updateUserInfo {
                            this.avatar = PathUtils.absolutePath(avatar)
                            this.sexDesc = sex
                            this.nickName = nickName
                        }
                    }
                },
                {
                    // On failure the screen gets false and the error message; local user data is
                    // left unchanged.
                    _resultLiveData.postValue(false)
                    ToastUtils.showShort(it.message)
                },
                {

                }
            )
        addDisposable(disposable)
    }
}
