/*
 * Sends HTTP GET and POST requests that carry a fixed set of device headers (OS version, app
 * version, device id, location, click position) read from BaseApplication and PhoneUtil, and
 * returns the response body as a string. GETs go through HttpURLConnection and read the body with
 * readInputStream. The sendPostRequestByJson overloads wrap one of the two private post methods in
 * a retry loop, while the form-post methods call Apache HttpClient directly. The static isLogOpen
 * flag turns on extra logging, and @SneakyThrows lets checked exceptions leave methods that do not
 * declare them.
 */
package com.evnoto.util;

import android.util.Log;

import com.evnoto.app.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * URL,http操作类
 * 
 */
public class NetConUtil {

	/**
	 * When true, the GET methods log each URL, and the post methods log the URL, JSON body, status
	 * code and response text.
	 */
	public static boolean isLogOpen = false;

	/**
	 * Counts attempts, not extra retries: with 2, a request is tried at most twice before the last
	 * IOException is thrown.
	 */
	static int RETRY_COUNT = 2;

	/**
	 * Log prefix, used only by the overload that takes its own retry count.
	 */
	static String tag = "NetConUtil";
	/**
	 * Returns the body only for status 200 and null for any other status; connection and read
	 * errors propagate as IOException. The body is decoded with the platform default charset, not
	 * the UTF-8 named in Content-Type.
	 */
	public static String sendGetRequest(String surl) throws IOException{
		if (isLogOpen) LogUtils.e("sendGetRequest=="+surl);
		URL url = new URL(surl);
		HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
		
		httpURLConnection.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
		if (HOST != null) httpURLConnection.setRequestProperty("host", HOST);
		
		httpURLConnection.setRequestProperty("User-Agent", BaseApplication.USER_AGENT);
		httpURLConnection.setRequestProperty("HTTP-Version", "HTTP/1.1");
		httpURLConnection.setRequestProperty("tvmob", "");
		httpURLConnection.setRequestProperty("tvos", "Android");
		httpURLConnection.setRequestProperty("media_os", "android");
		httpURLConnection.setRequestProperty("media_api", "2");
		httpURLConnection.setRequestProperty("tvosver", PhoneUtil.getPhoneVersion());
		// The app version and device id headers are added only once the application context
		// exists; before that, requests go out without them.
		if(ObjTool.isNotNull(BaseApplication.mContext)){
			httpURLConnection.setRequestProperty("tvver", PhoneUtil.getApplicationVersion(BaseApplication.mContext));
			httpURLConnection.setRequestProperty("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));
		}
		httpURLConnection.setRequestProperty("tvgps",BaseApplication.location);//地理信息;

		//埋点，点击位置
		httpURLConnection.setRequestProperty("tvquest", BaseApplication.clickLocation);
		httpURLConnection.setRequestMethod("GET");
		httpURLConnection.setConnectTimeout(15 * 1000);
		httpURLConnection.setReadTimeout(15 * 1000);
		String result = null;
		// getResponseCode sends the request, so every header must be set before this line.
		if (httpURLConnection.getResponseCode() == 200) {
			result = new String(readInputStream(httpURLConnection.getInputStream()));
		}
		return result;
	}
	
	/**
	 * Same as the one-argument GET, but it also sends each entry of hashMap as a header; a null or
	 * empty map adds nothing.
	 */
	public static String sendGetRequest(String surl,HashMap<String,String> hashMap) throws IOException{
		if (isLogOpen) LogUtils.e("sendGetRequest=="+surl);
		URL url = new URL(surl);
		HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
		
		httpURLConnection.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
		if (HOST != null) {
			httpURLConnection.setRequestProperty("host", HOST);
		}
		httpURLConnection.setRequestProperty("User-Agent", BaseApplication.USER_AGENT);
		httpURLConnection.setRequestProperty("HTTP-Version", "HTTP/1.1");
		httpURLConnection.setRequestProperty("tvmob", "");
		httpURLConnection.setRequestProperty("tvos", "Android");
		httpURLConnection.setRequestProperty("media_os", "android");
		httpURLConnection.setRequestProperty("media_api", "2");
		if(hashMap!=null && hashMap.size()>0){
			Set<Entry<String, String>> set=hashMap.entrySet();
			for(Entry<String, String> map:set){
				// setRequestProperty replaces any earlier value. The custom headers are applied
				// before tvosver, tvver, tvsysid, tvgps and tvquest, so a map entry with one of
				// those names is overwritten by the defaults below. The "" + prefix turns a null
				// key or value into the text "null".
				httpURLConnection.setRequestProperty(""+map.getKey(), ""+map.getValue());
			}
		}
		httpURLConnection.setRequestProperty("tvosver", PhoneUtil.getPhoneVersion());
		if(ObjTool.isNotNull(BaseApplication.mContext)){
			httpURLConnection.setRequestProperty("tvver", PhoneUtil.getApplicationVersion(BaseApplication.mContext));
			httpURLConnection.setRequestProperty("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));
		}
		httpURLConnection.setRequestProperty("tvgps",BaseApplication.location);//地理信息;
		//埋点，点击位置
		httpURLConnection.setRequestProperty("tvquest", BaseApplication.clickLocation);
		httpURLConnection.setRequestMethod("GET");
		httpURLConnection.setConnectTimeout(15 * 1000);
		httpURLConnection.setReadTimeout(15 * 1000);

		String result = null;
		if (httpURLConnection.getResponseCode() == 200) {
			result = new String(readInputStream(httpURLConnection.getInputStream()));
		}
		return result;
	}
	
	/**
	 * Tries post up to RETRY_COUNT times and retries only on IOException; any HTTP status,
	 * including an error status, counts as success and its body is returned. Example: both
	 * attempts time out, count goes 1→2→3, the loop ends and the second exception is thrown.
	 */
	@SneakyThrows
	public static String sendPostRequestByJson(String surl, JSONObject params) {
		int count = 1;
		IOException exception = null;
		while (count <= RETRY_COUNT) {
			try {
				LogUtils.d("count:" + count + ":::" + " ---->  surl:" + surl);
				return post(surl, params);
			} catch (IOException e) {
				exception = e;
				LogUtils.e("count:" + count + "   surl:" + surl, exception);
				count++;
			}
		}
		throw exception;
	}

	/**
	 * Retry wrapper around the four-argument post with timeout 0, so the HttpClient default
	 * connection timeout applies and the hashMap entries are added as extra headers.
	 */
	@SneakyThrows
	public static String sendPostRequestByJson(String surl, JSONObject params,HashMap<String, String> hashMap) {
		int count = 1;
		IOException exception = null;
		while (count <= RETRY_COUNT) {
			try {
				LogUtils.d("count:" + count + ":::" + " ---->  surl:" + surl);
				return post(surl, params,hashMap,0);
			} catch (IOException e) {
				exception = e;
				LogUtils.e("count:" + count + "   surl:" + surl, exception);
				count++;
			}
		}
		throw exception;
	}
	/**
	 * Like the previous overload, but it passes timeout through; only values above 0 set a
	 * connection timeout, in milliseconds.
	 */
	@SneakyThrows
	public static String sendPostRequestByJson(String surl, JSONObject params,HashMap<String, String> hashMap,int timeout) {
		int count = 1;
		IOException exception = null;
		while (count <= RETRY_COUNT) {
			try {
				LogUtils.d("count:" + count + ":::" + " ---->  surl:" + surl);
				return post(surl, params,hashMap,timeout);
			} catch (IOException e) {
				exception = e;
				LogUtils.e("count:" + count + "   surl:" + surl, exception);
				count++;
			}
		}
		throw exception;
	}
	/**
	 * Takes the attempt count from RETRY instead of RETRY_COUNT and sends no extra headers. RETRY
	 * must be at least 1: with 0 the loop never runs and throwing the still-null exception raises
	 * NullPointerException, and a null RETRY fails on unboxing.
	 */
	@SneakyThrows
	public static String sendPostRequestByJson(String surl, JSONObject params,Integer RETRY,int timeout) {
		int count = 1;
		IOException exception = null;
		while (count <= RETRY) {
			try {
				LogUtils.d(tag+"count:" + count + ":::" + " ---->  surl:" + surl);
				return post(surl, params,null,timeout);
			} catch (IOException e) {
				exception = e;
				LogUtils.e(tag+"count:" + count + "   surl:" + surl, exception);
				count++;
			}
		}
		throw exception;
	}
	/**
	 * Builds a new client on each call with a 20-second connection timeout and posts params as
	 * JSON text in a UTF-8 body. It returns the body whatever the status code, so the return value
	 * alone does not tell an error response from a success.
	 */
	private static String post(String url, JSONObject params) throws IOException {
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
		HttpClient client = new DefaultHttpClient(httpParams);
		HttpPost httpPost = new HttpPost(url);

		httpPost.addHeader("Content-Type", "text/plain;charset=UTF-8");
		if (HOST != null) {
			httpPost.addHeader("host", HOST);
		}
		httpPost.addHeader("User-Agent", BaseApplication.USER_AGENT);
		httpPost.addHeader("HTTP-Version", "HTTP/1.1");
		httpPost.addHeader("tvmob", "");
		httpPost.addHeader("tvos", "Android");
		httpPost.addHeader("media_os", "android");
		httpPost.addHeader("media_api", "2");
		httpPost.addHeader("tvosver", PhoneUtil.getPhoneVersion());
		if(ObjTool.isNotNull(BaseApplication.mContext)){
			httpPost.addHeader("tvver", PhoneUtil.getApplicationVersion(BaseApplication.mContext));
			httpPost.addHeader("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));
		}
		httpPost.addHeader("tvgps",BaseApplication.location);//地理信息;

		//埋点，点击位置
		httpPost.addHeader("tvquest", BaseApplication.clickLocation);
		// params must not be null, since its toString output is the request body.
		httpPost.setEntity(new StringEntity(params.toString(), "UTF-8"));

		HttpResponse httpResponse = client.execute(httpPost);

		int code = httpResponse.getStatusLine().getStatusCode();
		String result;
		// Both branches read the body; the non-200 branch only adds a verbose log of the code.
		if (code == 200) {
			result = EntityUtils.toString(httpResponse.getEntity());

		} else {
			Log.v(url, "sendPostRequestByJson:code:" + code);
			result = EntityUtils.toString(httpResponse.getEntity());
		}
		if(isLogOpen) {
			LogUtils.e("post==url==" + url);
			LogUtils.e("params=" + params);
			LogUtils.e("code==" + code);
			LogUtils.e("result==" + result);
		}
		return result;

	}


	/**
	 * Differs from the two-argument post in three ways: the connection timeout is set only when
	 * timeout is positive, no host header is considered, and the entries of hMap are added after
	 * the default headers.
	 */
	private static String post(String url,JSONObject params,HashMap<String, String> hMap,int timeout) throws IOException {
		BasicHttpParams httpParams = new BasicHttpParams();
		if(timeout>0){
			HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
		}
		HttpClient client = new DefaultHttpClient(httpParams);
		HttpPost httpPost = new HttpPost(url);

		httpPost.addHeader("Content-Type", "text/plain;charset=UTF-8");
		httpPost.addHeader("User-Agent",BaseApplication.USER_AGENT);
		httpPost.addHeader("HTTP-Version", "HTTP/1.1");
		httpPost.addHeader("tvmob", "");
		httpPost.addHeader("tvos", "Android");
		httpPost.addHeader("media_os", "android");
		httpPost.addHeader("media_api", "2");
		httpPost.addHeader("tvosver", PhoneUtil.getPhoneVersion());
		if(ObjTool.isNotNull(BaseApplication.mContext)){
			httpPost.addHeader("tvver", PhoneUtil.getApplicationVersion(BaseApplication.mContext));
			httpPost.addHeader("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));
		}
		httpPost.addHeader("tvgps",BaseApplication.location);//地理信息;

		//埋点，点击位置
		httpPost.addHeader("tvquest", BaseApplication.clickLocation);
		if(hMap!=null && hMap.size()>0){
			Set<Entry<String, String>> set=hMap.entrySet();
			for(Entry<String, String> map:set){
				// addHeader appends rather than replaces, so a key that matches a default header
				// such as User-Agent makes the request carry both values.
				httpPost.addHeader(""+map.getKey(), ""+map.getValue());
			}
		}
		httpPost.setEntity(new StringEntity(params.toString(), "UTF-8"));

		HttpResponse httpResponse = client.execute(httpPost);

		int code = httpResponse.getStatusLine().getStatusCode();
		String result;
		if (code == 200) {
			result = EntityUtils.toString(httpResponse.getEntity());
		} else {
			Log.v(url, "sendPostRequestByJson:code:" + code);
			result = EntityUtils.toString(httpResponse.getEntity());
		}
		if(isLogOpen) {
			LogUtils.e("post==url==" + url);
			LogUtils.e("params=" + params);
			LogUtils.e("code==" + code);
			LogUtils.e("result==" + result);
		}
		return result;

	}

	/** 模拟http的post方法发送请求,根据map,参数以key and value方式进行传输
	 * @param surl 请求地址
	 * @param params 参数Map
	 * @param charset 编码方式
	 * @return 执行请求返回结果 true 请求收到200 false 其他
	 */
	@SneakyThrows
	public static boolean sendRequestFromHttpClient(String surl,Map<String, Object> params, String charset)
	{
		// Each map value is turned into text with toString and sent as a form field encoded with
		// charset; a null or empty map posts an empty form. No device headers or timeouts are set
		// and the response body is not read; only whether the status is 200 is returned.
		List<NameValuePair> pairList = new ArrayList<NameValuePair>();
		if(params!=null && !params.isEmpty())
		{	for (Map.Entry<String, Object> entry : params.entrySet())
			{
				NameValuePair pair = new BasicNameValuePair(entry.getKey(), entry.getValue().toString());
				pairList.add(pair);
			}
		}
		HttpEntity httpEntity = new UrlEncodedFormEntity(pairList,charset);
		HttpPost httpPost = new HttpPost(surl);
		httpPost.setEntity(httpEntity);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpResponse resp = httpClient.execute(httpPost);
		if(resp.getStatusLine().getStatusCode() == 200){
			return true;
		}else{
			return false;
		}
	}


	/**
	 * Declared final and null, so every "HOST != null" check above is false and no host header is
	 * ever added.
	 */
	private final static String HOST = null;
	/**
	 * 使用HttpClient发送请求，返回数据
	 * @param url      地址
	 * @param paraValue    键值对
	 * @return   服务器返回数据
	 */
	@SneakyThrows
	public static String httpDoPostByValuePair(String url,List<NameValuePair> paraValue)
	{
		// Sends paraValue as a UTF-8 form body with the same device headers as the JSON posts,
		// minus host. It returns the body only on status 200 and otherwise null; encoding and
		// execution errors propagate through @SneakyThrows.
		String result = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);

		httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
		httpPost.addHeader("User-Agent",BaseApplication.USER_AGENT);
		httpPost.addHeader("HTTP-Version", "HTTP/1.1");
		httpPost.addHeader("tvmob", "");
		httpPost.addHeader("tvos", "Android");
		httpPost.addHeader("media_os", "android");
		httpPost.addHeader("media_api", "2");
		httpPost.addHeader("tvosver", PhoneUtil.getPhoneVersion());
		if(ObjTool.isNotNull(BaseApplication.mContext)){
			httpPost.addHeader("tvver", PhoneUtil.getApplicationVersion(BaseApplication.mContext));
			httpPost.addHeader("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));
		}
		httpPost.addHeader("tvgps",BaseApplication.location);//地理信息;

		//埋点，点击位置
		httpPost.addHeader("tvquest", BaseApplication.clickLocation);
		httpPost.setEntity(new UrlEncodedFormEntity(paraValue,"utf-8"));
		HttpResponse response = httpClient.execute(httpPost);
		int code = response.getStatusLine().getStatusCode();
		if (code == 200) {
			result = EntityUtils.toString(response.getEntity());
		} else
			Log.v(url, "sendPostRequestByJson:code:" + code);
		return result;
	}
	
	
	/**
	 * Copies the stream into a byte array in reads of at most 1024 bytes until read returns -1,
	 * then closes it; for example, a 2500-byte body might arrive as 1024, 1024 and 452 bytes.
	 */
	public static byte[] readInputStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		inStream.close();
		return outStream.toByteArray();
	}

}
