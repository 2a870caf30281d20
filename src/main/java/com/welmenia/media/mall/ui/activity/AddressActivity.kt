/*
 * Builds a screen that creates a new shipping address or edits an existing one, then saves it
 * through MallAddressViewModel. When mOriginAddress is set, the form is prefilled, delete is
 * shown, and save calls updateAddress; otherwise save calls addAddress. The province, city and
 * district come from four sources, each of which overwrites all three fields: the edited address,
 * the cached location, the live location LiveData, and the AddressPickerView. Four text watchers
 * keep the save button enabled only while every input is non-empty. A successful save ends the
 * screen with RESULT_OK.
 */
package com.welmenia.media.mall.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallAddressBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.viewmodels.MallAddressViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.widget.AddressPickerView
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.TenantOwner

class AddressActivity : BaseActivity(R.layout.mall_address), AddressPickerView.OnAddressPickerSureListener {

    private val binding by viewBinding<MallAddressBinding>()
    private val viewModel: MallAddressViewModel by viewModels()

    /**
     * Read only in initViews, during onCreate. It must be assigned before then for edit mode to
     * take effect; a later assignment does not change the form.
     */
    @JvmField
    var mOriginAddress: AddressBean? = null

    /**
     * These three fields, not etLocation's text, are what save checks and sends. Each source sets
     * all three together and writes them into etLocation as "province | city | district".
     */
    private var mProvince: String? = null
    private var mCity: String? = null
    private var mDistrict: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        initViews()
    }

    private fun initViews() {
        binding.etReceiverName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each watcher calls applyCommitEnable after every change, so the save button's state
            // always follows all four fields.
            override fun afterTextChanged(s: Editable?) {
                applyCommitEnable()
            }
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                applyCommitEnable()
            }
        })
        binding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                applyCommitEnable()
            }
        })
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                applyCommitEnable()
            }
        })
        binding.ivBack.throttleClick {
            finish()
        }
        binding.apvAddress.setOnAddressPickerSure(this)
        // The thumb stays white. The track uses the primary skin color when checked and the grey
        // color_999999 when unchecked.
        binding.defaultView.let {
            it.thumbTintList = ColorStateList.valueOf(Color.WHITE)

            it.trackTintList = DrawableCreator.Builder()
                .setCheckedTextColor(SkinTheme.colorPrimary())
                .setUnCheckedTextColor(R.color.color_999999.toColorInt())
                .buildTextColor()
        }
        // setText here fires the watchers, so the save button is already enabled when every
        // prefilled value is non-empty.
        mOriginAddress?.let {
            binding.etReceiverName.setText(it.receiverName)
            binding.etPhone.setText(it.receiverPhone)
            binding.etLocation.setText("${it.receiverProvince} | ${it.receiverCity} | ${it.receiverRegion}")
            mProvince = it.receiverProvince
            mCity = it.receiverCity
            mDistrict = it.receiverRegion
            binding.etAddress.setText(it.receiverAddress)
            binding.defaultView.isChecked = it.isDefault_2
            binding.tvDelete.visibility = View.VISIBLE
            binding.tvTitle.text = R.string.txt_modify_address.toText()
            // The lambda ignores the clicked view and deletes by the id of the address being
            // edited.
            binding.tvDelete.throttleClick { _ ->
                viewModel.deleteAddress(it.id)
            }
        }
        // For a new address no setText has run yet, so this call starts the button dimmed and
        // unclickable.
        applyCommitEnable()
        // Every emitted location overwrites all three fields and etLocation, even in edit mode or
        // after a picker choice.
        LocationManager.getInstance().liveWeather.observe(this, Observer {
            mProvince = it.province
            mCity = it.city
            mDistrict = it.district
            binding.etLocation.setText("${it.province} | ${it.city} | ${it.district}")
        })
        // A cached location fills the fields at once unless an address is being edited. The
        // tvLocation click that starts locating is set up only when there is no cached location.
        val cacheWeather = TenantOwner.getInstance().weather
        if (cacheWeather != null) {
            if (mOriginAddress == null) {
                mProvince = cacheWeather.province
                mCity = cacheWeather.city
                mDistrict = cacheWeather.district
                binding.etLocation.setText("${mProvince} | ${mCity} | ${mDistrict}")
            }
        } else {
            //获取地址定位
            binding.tvLocation.throttleClick {
                // The result arrives through the liveWeather observer above, and onDestroy stops
                // the updates.
                LocationManager.getInstance().startLocation(this@AddressActivity)
            }
        }

        // Tapping the location field, or the picker's root area, shows or hides the picker.
        binding.etLocation.throttleClick {
            toggleAddressPicker()
        }
        binding.pickerRoot.throttleClick {
            toggleAddressPicker()
        }
        binding.btnSave.throttleClick {
            // The checks run in order and only the first failure shows a toast. For example, name
            // "A" with phone "123" passes the empty checks but fails isMobileSimple, so only the
            // invalid-phone message appears.
            val name = binding.etReceiverName.text.toString()
            val phone = binding.etPhone.text.toString()
            val addressDetail = binding.etAddress.text.toString()
            val defaultAddress = binding.defaultView.isChecked
            when {
                name.isEmpty() -> toast(R.string.txt_address_name_not_null.toText())
                phone.isEmpty() -> toast(R.string.txt_address_phone_not_null.toText())
                !RegexUtils.isMobileSimple(phone) -> toast(R.string.please_input_valued_phone.toText())
                // Save validates the stored province, city and district, not etLocation's text, so
                // the location must come from the edited address, the picker, the live location
                // or the cached location.
                mProvince.isNullOrEmpty() || mCity.isNullOrEmpty() || mDistrict.isNullOrEmpty() -> {
                    toast(R.string.txt_address_location_not_null.toText())
                }
                addressDetail.isEmpty() -> toast(R.string.txt_address_address_not_null.toText())
                else -> {
                    // Copied to locals because the mutable properties cannot be smart-cast. The !!
                    // operators rely on the null-or-empty check above having passed.
                    val province = mProvince
                    val city = mCity
                    val area = mDistrict
                    // The presence of mOriginAddress decides between updating that id and adding a
                    // new address.
                    mOriginAddress?.let {
                        viewModel.updateAddress(
                            it.id,
                            defaultAddress,
                            addressDetail,
                            city!!,
                            name,
                            phone,
                            province!!,
                            area!!
                        )
                    } ?: kotlin.run {
                        viewModel.addAddress(
                            defaultAddress, addressDetail, city!!, name, phone, province!!, area!!
                        )
                    }
                }
            }
        }
        // Only a true value reacts: it shows the success toast, returns RESULT_OK and closes the
        // screen. A false value does nothing here.
        viewModel.addressLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort(R.string.mall_operate_success.toText())
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Flips the picker between VISIBLE and GONE. Any state other than VISIBLE, including
     * INVISIBLE, becomes VISIBLE.
     */
    private fun toggleAddressPicker() {
        if (binding.pickerRoot.visibility == View.VISIBLE) {
            binding.pickerRoot.visibility = View.GONE
        } else {
            binding.pickerRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Checks only that all four fields are non-empty. Phone format and the stored location parts
     * are checked later, when save is clicked.
     */
    private fun applyCommitEnable() {
        val enable = !binding.etReceiverName.text.isNullOrEmpty()
                && !binding.etPhone.text.isNullOrEmpty()
                && !binding.etLocation.text.isNullOrEmpty()
                && !binding.etAddress.text.isNullOrEmpty()
        if (enable) {
            binding.btnSave.drawableBackground()
            binding.btnSave.isClickable = true
        } else {
            // A disabled button is drawn at 0.37 alpha and stops taking clicks.
            binding.btnSave.drawableBackground(alpha = 0.37f)
            binding.btnSave.isClickable = false
        }
    }

    /**
     * Called when a picker selection is confirmed. It stores the chosen parts and then toggles the
     * picker, which hides it because the picker is open when confirmed.
     */
    override fun onSureClick(province: String, city: String, district: String) {
        mProvince = province
        mCity = city
        mDistrict = district
        binding.etLocation.setText("$province | $city | $district")
        toggleAddressPicker()
    }

    /**
     * Back first closes an open picker; only when the picker is hidden does it leave the screen.
     */
    override fun onBackPressed() {
        if (binding.pickerRoot.visibility == View.VISIBLE) {
            binding.pickerRoot.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates that tvLocation may have started. The call runs even if locating
        // was never started.
        LocationManager.getInstance().stopLocation()
    }
}
