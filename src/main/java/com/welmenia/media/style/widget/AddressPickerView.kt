/*
 * Builds a confirm label above three NumberPickers filled from the region JSON read once at
 * construction, where each province key maps to an object of cities and each city key maps to an
 * array of district names. Choosing a province refills the cities and then the districts; choosing
 * a city refills the districts; every refill resets that picker to its first entry. The confirm
 * click reads the displayed names of all three pickers and passes them to the listener.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.welmenia.media.style.R
import org.json.JSONObject

/**
 * 省市区选择器：三列滚轮（assets/region.json：省 → 市 → 区县），确定后回调所选的三级
 */
class AddressPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnAddressPickerSureListener {
        fun onSureClick(province: String, city: String, district: String)
    }

    /**
     * The asset is read and parsed on the constructing thread, once per view.
     */
    private val regions = JSONObject(context.assets.open("region.json").bufferedReader().use { it.readText() })
    val provincePicker = NumberPicker(context)
    val cityPicker = NumberPicker(context)
    val districtPicker = NumberPicker(context)
    private var listener: OnAddressPickerSureListener? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(android.graphics.Color.WHITE)
        addView(TextView(context).apply {
            text = context.getString(R.string.confirm)
            gravity = Gravity.END
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                listener?.onSureClick(
                    provincePicker.displayedValues[provincePicker.value],
                    cityPicker.displayedValues[cityPicker.value],
                    districtPicker.displayedValues[districtPicker.value]
                )
            }
        })
        addView(LinearLayout(context).apply {
            // Each column gets zero width and weight 1, so the three share the row equally.
            listOf(provincePicker, cityPicker, districtPicker).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        })
        fill(provincePicker, regions.keys().asSequence().toList())
        provincePicker.setOnValueChangedListener { _, _, _ -> fillCities() }
        cityPicker.setOnValueChangedListener { _, _, _ -> fillDistricts() }
        // fillCities also fills the districts, so all three columns hold values before the view is
        // shown.
        fillCities()
    }

    fun setOnAddressPickerSure(listener: OnAddressPickerSureListener) {
        this.listener = listener
    }

    /**
     * The province picker shows the raw JSON keys, so its displayed name doubles as the key for
     * the city object.
     */
    private fun cities() = regions.getJSONObject(provincePicker.displayedValues[provincePicker.value])

    private fun fillCities() {
        fill(cityPicker, cities().keys().asSequence().toList())
        fillDistricts()
    }

    private fun fillDistricts() {
        // Districts are looked up from the current province and the city picker's displayed name,
        // so cityPicker must already hold that province's cities.
        val districts = cities().getJSONArray(cityPicker.displayedValues[cityPicker.value])
        fill(districtPicker, List(districts.length()) { districts.getString(it) })
    }

    /**
     * displayedValues is cleared before the range changes, so the old array never has to match the
     * new range; e.g. moving from 10 cities to 3 sets the range 0..2 first and only then the 3
     * names.
     */
    private fun fill(picker: NumberPicker, values: List<String>) {
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values.toTypedArray()
        picker.value = 0
    }
}
