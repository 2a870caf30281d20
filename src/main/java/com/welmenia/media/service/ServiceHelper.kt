/*
 * Keeps a short list of recently used service items in MMKV under the "service_record" key, stored
 * as Gson JSON. putServiceRecord reads the current list through getServiceRecord, puts the given
 * item at the front, trims the list and writes it back. The class is a lazily created singleton
 * reached through getInstance.
 */
package com.welmenia.media.service

import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.extensions.topping
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.utils.MMKVHelper

class ServiceHelper {
    companion object {
        @Volatile
        private var instance: ServiceHelper? = null

        @JvmStatic
        fun getInstance(): ServiceHelper {
            // The second null check inside synchronized stops two threads that both saw null from
            // each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: ServiceHelper().also { instance = it }
            }
        }
    }

    fun putServiceRecord(data: ServiceItemModel) {
        val list = getServiceRecord()?.toMutableList() ?: ArrayList()
        // An existing record is moved to the top instead of being added again
        val isAdd = list.topping { it.id == data.id }
        if (!isAdd) {
            list.add(0, data)
        }
        // Only the first four entries are written, so a fifth new item pushes the oldest one out.
        MMKVHelper.getInstance().getMMKV().encode(
            "service_record",
            GsonUtils.toJson(list.take(4), List::class.java)
        )
    }

    fun getServiceRecord(): List<ServiceItemModel>? {
        return MMKVHelper.getInstance().getMMKV().decodeString("service_record", "")
            .run {
                GsonUtils.fromJson(
                    this,
                    GsonUtils.getListType(ServiceItemModel::class.java)
                )
            }
    }
}
