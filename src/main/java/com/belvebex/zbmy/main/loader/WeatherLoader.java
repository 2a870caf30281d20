/*
 * Describes the weather request: one city argument named in the body, and the reply turned into a
 * WeatherStruct.
 */
package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.WeatherStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 天气：execute(城市，空为默认城市)，结果为 WeatherStruct
 */
public class WeatherLoader extends ApiAsyncTask {

	public WeatherLoader(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "weather";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Only one name is given, so the city must be the first execute argument.
		return named(new String[] { "city" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, WeatherStruct.class);
	}
}
