/*
 * Reorders its three arguments into the four that ContentListTask.params takes, adding the first
 * list flag.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.ContentListTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 话题内容列表：execute(页码, 每页条数, 栏目 id)，其余同 ContentListTask
 */
public class FunContentTask extends ContentListTask {

	public FunContentTask() {
	}

	public FunContentTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// For execute(2, 20, "7") the parent gets ("7", 2, LIST_FLAGS[0], 20); fewer than three
		// arguments make the indexing throw.
		return super.params(args[2], args[0], AppConstants.LIST_FLAGS[0], args[1]);
	}
}
