/*
 * Handles the reply to a utility bill query. On success it saves the queried value under its query
 * type, then opens NXPeopleResultActivity with the result in the "data" extra.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;

import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.main.util.store.QueryStore;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 便民查询的结果：记下户号，打开结果页
 */
public class NXPeopleQueryCallBack implements NetCallBack {
	private final NXPeopleQueryActivity host;

	public NXPeopleQueryCallBack(NXPeopleQueryActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		// The value is stored only after a successful query, so input that fails is not recorded
		// here.
		QueryStore.saveValue(host.queryType, host.queryValue);
		Intent intent = new Intent(host, NXPeopleResultActivity.class);
		// The cast picks a putExtra overload, so BmResultStruct must be Serializable or
		// Parcelable.
		intent.putExtra("data", (BmResultStruct) data[0]);
		host.startActivity(intent);
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
