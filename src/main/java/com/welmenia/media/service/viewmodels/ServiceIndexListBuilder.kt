/*
 * Builds the service index list: a non-empty service record becomes one recent-use group placed
 * first, followed by every item of the given list, and the result goes to the view model.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.extensions.toText
import com.welmenia.media.service.R
import com.welmenia.media.service.ServiceHelper
import com.welmenia.media.service.model.ServiceDataModel

internal class ServiceIndexListBuilder(private val viewModel: ServiceMainViewModel) {

    fun build(list: List<ServiceDataModel>) {
        val dataList = ArrayList<ServiceDataModel>()
        var serviceModel: ServiceDataModel?

        //处理最近使用
        val recentUse = ServiceHelper.getInstance().getServiceRecord()?.toMutableList()
        if (recentUse?.isNotEmpty() == true) {
            serviceModel =
                ServiceDataModel(
                    R.string.txt_recent_use.toText(),
                    recentUse
                )
            dataList.add(serviceModel)
        }
        dataList.addAll(list)
        // Empty only when the record and the given list are both empty; setting value otherwise
        // means build must run on the main thread.
        if (dataList.isEmpty()) {
            viewModel.showEmpty()
        } else {
            viewModel._serviceListLiveData.value = dataList
        }
    }
}
