package com.welmenia.media.center.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 个人中心页面的 ViewModel 工厂：各 ViewModel 均为无参构造
 */
object Injector {
    private fun factory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    fun provideModifyUserInfoModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideUpdatePwdSetNewModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideChangePhoneModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideCodeViewModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideUpdatePwdModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideFeedbackViewModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideChangePhoneSetNewModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideCancelAccountModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideCollectViewModelFactory(owner: ViewModelStoreOwner) = factory()
    fun provideListViewModelFactory(owner: ViewModelStoreOwner) = factory()
}
