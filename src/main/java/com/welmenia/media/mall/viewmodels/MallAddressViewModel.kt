/*
 * Sends create, update and delete requests for the user's delivery addresses. Each method builds a
 * request map, converts the reply through generateData and subscribes. On success it sets
 * addressLiveData to true; on failure it only shows a toast with the error message. The observer
 * therefore learns that some write succeeded but not which one, and it never receives false. Every
 * subscription is handed to addDisposable in the base class.
 */
package com.welmenia.media.mall.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.api.Api
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.UserSaved

class MallAddressViewModel : BaseViewModel() {

    private val _addressLiveData =
        MutableLiveData<Boolean>()
    val addressLiveData: LiveData<Boolean> = _addressLiveData

    /**
     * Creates an address for the logged-in user. isDefault goes out as the string "1" or "0", and
     * the map is sent as a JSON body with the userId taken from UserSaved.
     */
    @SuppressLint("CheckResult")
    fun addAddress(
        isDefault: Boolean, receiverAddress: String,
        receiverCity: String,
        receiverName: String,
        receiverPhone: String,
        receiverProvince: String,
        receiverRegion: String
    ) {
        Api.service.addAddress(
            mapOf(
                "isDefault" to if (isDefault) "1" else "0",
                "receiverAddress" to receiverAddress,
                "receiverCity" to receiverCity,
                "receiverName" to receiverName,
                "receiverPhone" to receiverPhone,
                "receiverProvince" to receiverProvince,
                "receiverRegion" to receiverRegion,
                "userId" to UserSaved.userId
            ).toJsonBody()
        ).generateData()
            .subscribe(
                {
                    // Only true is ever posted, so observers react to each emission rather than to
                    // the value.
                    _addressLiveData.value = true
                },
                {
                    toast(it.message)
                }
            ).addDisposable()
    }

    /**
     * Sends the same JSON body as addAddress with the id of the address to change added.
     */
    @SuppressLint("CheckResult")
    fun updateAddress(
        id: String,
        isDefault: Boolean, receiverAddress: String,
        receiverCity: String,
        receiverName: String,
        receiverPhone: String,
        receiverProvince: String,
        receiverRegion: String
    ) {
        Api.service.updateAddress(
            mapOf(
                "id" to id,
                "isDefault" to if (isDefault) "1" else "0",
                "receiverAddress" to receiverAddress,
                "receiverCity" to receiverCity,
                "receiverName" to receiverName,
                "receiverPhone" to receiverPhone,
                "receiverProvince" to receiverProvince,
                "receiverRegion" to receiverRegion,
                "userId" to UserSaved.userId
            ).toJsonBody()
        ).generateData()
            .subscribe(
                {
                    _addressLiveData.value = true
                },
                {
                    toast(it.message)
                }
            ).addDisposable()
    }

    /**
     * Unlike the other two calls, the map holding only the id is passed to the service as is,
     * without toJsonBody and without a userId.
     */
    @SuppressLint("CheckResult")
    fun deleteAddress(
        id: String
    ) {
        Api.service.deleteAddress(
            mapOf(
                "id" to id
            )
        ).generateData()
            .subscribe(
                {
                    _addressLiveData.value = true
                },
                {
                    toast(it.message)
                }
            ).addDisposable()
    }

}
