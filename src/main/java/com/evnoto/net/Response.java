/*
 * An answer code with its text. The codes are 1 for success and 0 for error.
 */
package com.evnoto.net;

/**
 * 接口应答：成功或失败（附失败说明）
 */
public class Response {
	public static final int CODE_SUCCESS = 1;
	public static final int CODE_ERROR = 0;
	private final int code;
	/**
	 * The explanation text, read by ParamNetCallBack as its second key.
	 */
	private final String errText;

	public Response(int code, String errText) {
		this.code = code;
		this.errText = errText;
	}

	public int getCode() {
		return code;
	}

	public String getErrText() {
		return errText;
	}
}
