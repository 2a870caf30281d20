/*
 * Shows a bottom sheet for redeeming one goods item with integral. It displays the item, its stock
 * and the user's balance. As the amount changes it recomputes the total cost. It reflects address
 * choices that arrive on the "choise_address" event key. The cost, the chosen address and the
 * amount view's value are held in locals captured by the listeners. On exchange they are packed
 * into an order event posted on the bus.
 */
package com.welmenia.media.mall.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallDialogExchangeBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.style.extensions.drawableBackground

/*** 立即兑换 弹窗 * */
class ExchangeDialog(val model: GoodsModel, private val integral: Int) : BottomSheetDialogFragment() {

    /**
     * Used by the system when it recreates the dialog; that copy has no goods and is closed
     * in onCreate.
     */
    constructor() : this(GoodsModel(""), 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any restore with saved state closes the dialog, whichever constructor built it.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.mall_dialog_exchange, container, false)
        return MallDialogExchangeBinding.bind(root).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MallDialogExchangeBinding.bind(view).apply {
            // Total cost is unit price times chosen amount; for example, 50 integral with amount 2
            // gives 100. This local and selectedAddress are captured and updated by the listeners
            // below.
            var spendIntegral = model.integralAmount.times(amountView.currentAmount)
            var selectedAddress: AddressBean? = null

            btnExchange.drawableBackground()

            //架子数据
            imageLoaderOf().loadImage(ivCover,model.coverUrl,R.mipmap.pic_placeholder_1_1,R.mipmap.pic_placeholder_1_1)
            goodsName.text = model.name
            tvIntegral.text = "${model.integralAmount}${toText(R.string.mall_score)}"
            tvStock.text = "${toText(R.string.mall_left)}${model.stock}"
            tvSpend.text = SpanUtils().append(toText(R.string.mall_payed))
                    .append("$spendIntegral${toText(R.string.mall_score)}")
                    .setForegroundColor(toColorInt(R.color.color_E03131))
                    .create()
            tvBalance.text = "${toText(R.string.mall_left_amount)}${integral}${toText(R.string.mall_score)}"

            // The amount cannot exceed the item's stock.
            amountView.setMaxValue(model.stock)
            amountView.setOnAmountChange {
                spendIntegral = model.integralAmount.times(amountView.currentAmount)
                tvSpend.text = SpanUtils().append(toText(R.string.mall_payed))
                    .append("$spendIntegral${toText(R.string.mall_score)}")
                    .setForegroundColor(toColorInt(R.color.color_E03131))
                    .create()
            }

            // A keyboard height of 0 means the soft input has closed. An amount left at 0 is then
            // reset to 1, and the field loses focus.
            KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height -> if (height == 0) {
                    if (amountView.currentAmount == 0)  amountView.setDefaultValue(1)
                    amountView.clearAmountFocus()
                }
            }

            // The observer is tied to the activity's lifecycle, not the dialog's. An AddressBean
            // fills and shows the address block. Any value on this key that is not an AddressBean
            // clears the selection, disables the exchange button and shows the add-address entry
            // instead.
            LiveEventBus.get("choise_address", AddressBean::class.java).observe(requireActivity(), Observer {
                if (it is AddressBean){
                    selectedAddress = it
                    llAddAddress.visibility = View.GONE
                    addressRoot.visibility = View.VISIBLE
                    // Name and phone are separated by four spaces. The address line concatenates
                    // province, city, region and street with no separators.
                    addressName.text = it.receiverName + "    " + it.receiverPhone
                    addressContent.text = it.receiverProvince + it.receiverCity + it.receiverRegion + it.receiverAddress
                }else{
                    btnExchange.isEnabled = false
                    selectedAddress = null
                    addressRoot.visibility = View.GONE
                    llAddAddress.visibility = View.VISIBLE
                }
            })

            addressRoot.throttleClick {
                // Tapping the shown address posts 1 on the address key, and tapping add-address
                // posts 2, so receivers can tell the two actions apart.
                LiveEventBus.get<Int>("choise_address").post(1)
            }

            llAddAddress.throttleClick {
                LiveEventBus.get<Int>("choise_address").post(2)
            }

            btnExchange.throttleClick {
                // Without a selected address the tap does nothing.
                if (selectedAddress == null) return@throttleClick
                // The sheet is dismissed before the order event is posted. The event carries the
                // current amount, the last computed total and the address and store ids.
                dismiss()
                LiveEventBus.get<OrderModel>(Bus.EVENT_IMP_EXCHANGE).post(OrderModel(
                    productId = model.id,
                    count = amountView.currentAmount,
                    integralAmount = spendIntegral,
                    addressId = selectedAddress!!.id,
                    storeId = selectedAddress!!.storeId
                ))
            }
        }
    }
}
