package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.UploadFileUtil;

import org.json.JSONObject;

/**
 * 上传图片：execute(登录凭证, 上传地址, 图片路径, 文件名)，结果为图片的访问地址
 */
public class UploadTask extends ApiAsyncTask {

	public UploadTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String request(Object... args) throws Exception {
		String path = (String) args[2], name = (String) args[3];
		return UploadFileUtil.uploadFile((String) args[0], (String) args[1], path.substring(0, path.length() - name.length()), name);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return ((JSONObject) data).getString("url");
	}
}
