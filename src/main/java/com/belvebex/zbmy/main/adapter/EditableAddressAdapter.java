/*
 * Shows the same address rows as AddressAdapter but appends the postcode to the description.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.UserAddress;

import java.util.List;

/**
 * 编辑状态下的收货地址列表：同样的条目，另带邮编
 */
public class EditableAddressAdapter extends AddressAdapter {
	public EditableAddressAdapter(List<UserAddress> list, Context context) {
		super(list, context);
	}

	@Override
	protected String desc(UserAddress item) {
		// Two spaces separate the address and the postcode.
		return item.address + "  " + item.postcode;
	}
}
