package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

/**
 * 百度 LBS 云本地（区域）检索：execute(ak, 数据表 id, 区域, 每页条数, 标签)，回调同 LbsSearchTask
 */
public class LbsRegionSearchTask extends LbsSearchTask {

	public LbsRegionSearchTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String url(Object... args) throws Exception {
		return LBS_URL + "local?ak=" + enc(args[0]) + "&geotable_id=" + enc(args[1]) + "&region=" + enc(args[2])
				+ "&page_size=" + enc(args[3]) + "&tags=" + enc(args[4]);
	}
}
