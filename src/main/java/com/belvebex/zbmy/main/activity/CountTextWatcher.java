/*
 * Recomputes the exchange total whenever the count text changes; only afterTextChanged does any
 * work.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evnoto.util.StringTool;

/**
 * 兑换数量改动时重算总价
 */
public class CountTextWatcher implements TextWatcher {
	private final NXDHLPActivity host;

	public CountTextWatcher(NXDHLPActivity host) {
		this.host = host;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Total is the unit fa_gold times the count, with a negative count clamped to 0. For
		// example, fa_gold 50 and text "3" give "150".
		host.totalPriceView.setText(host.commodity.fa_gold * Math.max(0, StringTool.strIntoInt(s + "")) + "");
	}
}
