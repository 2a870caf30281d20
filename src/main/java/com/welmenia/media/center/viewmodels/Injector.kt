/*
 * Supplies ViewModel factories for the personal-centre pages. Most methods return
 * NewInstanceFactory, which needs a public no-argument constructor. Only
 * provideCollectViewModelFactory reads its owner, so those view models can receive a
 * SavedStateHandle.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 个人中心页面的 ViewModel 工厂：无参构造的直接创建；收藏列表的取页面的默认工厂，带 SavedStateHandle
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
    /**
     * The cast throws ClassCastException if the owner does not implement
     * HasDefaultViewModelProviderFactory. Fragments and ComponentActivity do implement it.
     */
    fun provideCollectViewModelFactory(owner: ViewModelStoreOwner) = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
    fun provideListViewModelFactory(owner: ViewModelStoreOwner) = factory()
}
