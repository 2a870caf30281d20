/*
 * Handles the address-list response for the exchange page. It switches between the empty prompt
 * and the address block, and preselects the first address for the host to display.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.model.AddressListRsp;
import com.evnoto.net.NetCallBack;

/**
 * 兑换页的收货地址到达：有地址则选第一个并显示，没有则提示新增
 */
public class AddressFetchCallback implements NetCallBack {
	private final NXDHLPActivity host;

	public AddressFetchCallback(NXDHLPActivity host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		// A null result counts the same as an empty list, so only the no-address prompt shows.
		boolean has = result != null && !((AddressListRsp) result).address.isEmpty();
		host.noAddressView.setVisibility(has ? View.GONE : View.VISIBLE);
		host.hasAddressLayout.setVisibility(has ? View.VISIBLE : View.GONE);
		if (has) {
			host.addressList = ((AddressListRsp) result).address;
			// The first address becomes selectedAddress. ExchangeDialogListener later submits its
			// uoid.
			host.selectedAddress = host.addressList.get(0);
			host.fillAddressFields();
		}
	}
}
