/*
 * Runs two independent server actions, marking all messages read and clearing the message list.
 * Each reports true or false on its own LiveData, and each failure also shows the error message as
 * a short toast.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData

class MessageSettingViewModel : BaseViewModel() {

    private val _readAllLiveData = MutableLiveData<Boolean>()
    val readAllLiveData: LiveData<Boolean>
        get() = _readAllLiveData


    private val _clearMessageLiveData = MutableLiveData<Boolean>()
    val clearMessageLiveData: LiveData<Boolean>
        get() = _clearMessageLiveData

    /**
     * 全部标记为已读
     */
    fun messageAllRead() {
        addDisposable(
            Api.service.messageAllRead().generateData().subscribe({
                // The emitted value is not inspected, so any successful emission counts as true,
                // unlike feedback, which forwards the server's Boolean.
                _readAllLiveData.postValue(true)
            }, {
                _readAllLiveData.postValue(false)
                ToastUtils.showShort(it.message)
            })
        )
    }

    /**
     * 清空通知列表
     */
    fun clearMessageList() {
        addDisposable(
            Api.service.clearMessageList().generateData().subscribe({
                _clearMessageLiveData.postValue(true)
            }, {
                _clearMessageLiveData.postValue(false)
                ToastUtils.showShort(it.message)
            })
        )
    }

}
