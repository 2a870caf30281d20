/*
 * Shows each delivery address as name and phone in the title and the address text as the
 * description, with no image.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.UserAddress;

import java.util.List;

/**
 * 收货地址列表：收件人和手机号、地址
 */
public class AddressAdapter extends ItemAdapter<UserAddress> {
	public AddressAdapter(List<UserAddress> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(UserAddress item) {
		// Two spaces separate the name from the phone number in the same title line.
		return item.name + "  " + item.phone;
	}

	@Override
	protected String desc(UserAddress item) {
		return item.address;
	}
}
