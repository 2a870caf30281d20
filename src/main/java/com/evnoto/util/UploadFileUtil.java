/*
 * Uploads a local file, named by a directory prefix plus a file name, to a server URL as a POST
 * request and returns the server's reply as text. uploadFile writes the multipart body by hand
 * over HttpURLConnection, streaming the file in 8 KB reads, and returns null unless the status is
 * 200. The httpUpload overloads and the TvVoice, TvPicture and Voice methods send the auth value
 * or the entries of a map, together with the file, through DefaultHttpClient. They then pass the
 * response to read, which unzips the body when it is gzip-encoded and decodes it. The methods
 * share no state, and each call builds its own client or connection.
 */
package com.evnoto.util;

import android.os.Message;
import android.util.Log;

import com.evnoto.app.BaseApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.a.e;
import org.apache.http.entity.mime.a.g;
import org.apache.http.entity.mime.f;
import org.apache.http.impl.client.DefaultHttpClient;

public class UploadFileUtil{

	/**
	 * Size of the copy buffer used when streaming the file into the request body in uploadFile.
	 */
	private final static int DEFAULT_BUFF_SIZE = 1024*8;// 8K
	/**
	 * Both timeouts are in milliseconds and are set only on uploadFile's HttpURLConnection; the
	 * HttpClient methods do not use them.
	 */
	private static final int READ_TIMEOUT = 15000;
	private static final int CONNECTION_TIMEOUT = 15000;
	
	/**
	 * 上传图像文件,返回服务器响应文本
	 * @param auth
	 * @param url
	 * @param dir
	 * @param imgFile
	 * @return 响应文本,非200或读取失败时为null
	 * @throws IOException SocketTimeoutException
	 */
	public static String uploadFile(String auth,String url, String dir, String imgFile) throws IOException {
		String res = null;
		// openConnection does not connect yet; every setter below must run before getOutputStream,
		// which starts the request.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Chunked mode sends the body in 128 KB chunks without a Content-Length, so the file size
		// need not be known and the body is not held in memory first.
		conn.setChunkedStreamingMode(128 * 1024);// 128K
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setReadTimeout(READ_TIMEOUT);
		conn.setConnectTimeout(CONNECTION_TIMEOUT);
		conn.setRequestMethod("POST");
		// 设置http请求头
		conn.setRequestProperty("Connection", "Keep-alive");
		conn.setRequestProperty("Charset", "UTF-8");
		// multipart 分隔符
		String BOUNDARY = "ahhjifeohiawf";
		
		// The boundary declared here must match the "--" lines written below exactly, or the
		// server cannot split the parts.
		conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
		// HashMap gives no fixed iteration order, so the auth and filename parts may reach the
		// server in either order.
		Map<String, String> strParams = new HashMap<String, String>();
		strParams.put("auth", auth); 
		strParams.put("filename", imgFile);
		StringBuilder textEntity = new StringBuilder();
		for (Map.Entry<String, String> entry : strParams.entrySet()) {
			// Each text part is a boundary line, then three header lines, an empty line, and the
			// value followed by CRLF; for example, auth "abc" yields the boundary line, the
			// Content-Disposition with name="auth", the type and encoding headers, a blank line,
			// then "abc".
			textEntity.append("--").append(BOUNDARY).append("\r\n");
			textEntity.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
					.append("\"\r\n");
			textEntity.append("Content-Type: text/plain; charset=utf-8").append("\r\n");
			textEntity.append("Content-Transfer-Encoding: 8bit").append("\r\n");
			textEntity.append("\r\n");
			textEntity.append(entry.getValue());
			textEntity.append("\r\n");
		}
		// 上传参数文件流
		DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
		// getBytes with no argument encodes with the platform default charset, not necessarily the
		// UTF-8 that the part headers declare.
		dos.write(textEntity.toString().getBytes());
		// The file part carries only the disposition with the given file name and no Content-Type
		// header, then the blank line that separates it from the data.
		dos.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + imgFile + "\"\r\n\r\n").getBytes());
		// Plain concatenation means dir must end with a path separator, e.g. "/sdcard/pics/" +
		// "a.jpg"; a missing file throws FileNotFoundException out of this method.
		String filePath = dir + imgFile;
		FileInputStream mFis = null;
		mFis = new FileInputStream(filePath);
		
		byte[] buffer = new byte[DEFAULT_BUFF_SIZE];
		int len = -1;
		// read returns up to 8 KB per call and -1 at end of file; only len bytes are written, so a
		// short final read is not padded.
		while ((len = mFis.read(buffer)) != -1) {
			dos.write(buffer, 0, len);
		}
		mFis.close();
		// The CRLF ends the file data, and the boundary with a trailing "--" closes the whole
		// body.
		dos.writeBytes("\r\n");
		dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
		dos.flush();
		// getResponseCode finishes sending and waits for the reply; a read timeout surfaces as an
		// exception thrown to the caller.
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			BufferedReader b = null;
			int BUF_SIZE = 8 * 1024;
			b = new BufferedReader(new InputStreamReader(conn.getInputStream()), BUF_SIZE);
			StringBuilder sb = new StringBuilder();
			try {
				String line = null;
				// readLine drops line endings, so each line is rejoined with "\n", and the final
				// trim removes the last one plus any surrounding whitespace.
				while ((line = b.readLine()) != null) {
					sb.append(line + "\n");
				}
				res = sb.toString().trim();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if (conn != null) {
			conn.disconnect();
		}
		
		return res;
	}
	
	
	/**
	 * Passes the auth value under "auth" and the file under "avatar" as image/jpeg, and adds the
	 * user agent plus the device id in a "tvsysid" header. Returns the decoded body, or "" if
	 * anything throws.
	 */
	public static String httpUpload(String auth,String url, String dir, String fileName){
		HttpClient httpclient = new DefaultHttpClient();
	    HttpPost post = new HttpPost(url);
	    post.addHeader("User-Agent", BaseApplication.USER_AGENT);
	    post.addHeader("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));
	    
	    String result = "";
	    f builder = new f();
		HttpResponse response;
		try {
			builder.a("auth", new g(auth, Charset.forName("UTF-8")));
			builder.a("avatar", new e(new File(dir + fileName), fileName, "image/jpeg", "UTF-8"));
			post.setEntity(builder);
			response = httpclient.execute(post);
			Message msg = new Message();
			// Both branches read the body and the status only changes the log line, so a caller
			// gets an error reply's text the same way as a success reply.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				Log.e("resp", "resp====" + response.getEntity());
				result = read(response);
			} else {
				Log.e("resp", "resp==failture==");
				result = read(response);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.arg1 = 0;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Sends the same request as the four-argument httpUpload plus an "X-Site" header taken from
	 * headList; no other entry of the map is read.
	 */
	public static String httpUpload(String auth,String url, String dir, String fileName, HashMap<String, String> headList){
		HttpClient httpclient = new DefaultHttpClient();
	    HttpPost post = new HttpPost(url);
	    post.addHeader("User-Agent", BaseApplication.USER_AGENT);
	    post.addHeader("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));
	    post.addHeader("X-Site", headList.get("X-Site"));
	    
	    String result = "";
	    f builder = new f();
		HttpResponse response;
		try {
			builder.a("auth", new g(auth, Charset.forName("UTF-8")));
			builder.a("avatar", new e(new File(dir + fileName), fileName, "image/jpeg", "UTF-8"));
			post.setEntity(builder);
			response = httpclient.execute(post);
			Message msg = new Message();
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				Log.e("resp", "resp====" + response.getEntity());
				result = read(response);
			} else {
				Log.e("resp", "resp==failture==");
				result = read(response);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.arg1 = 0;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same as the four-argument httpUpload, with an extra "client" value added before the file.
	 */
	public static String httpUpload(String auth,String url, String dir, String fileName, String clientName) {
		HttpClient httpclient = new DefaultHttpClient();
	    HttpPost post = new HttpPost(url);
	    post.addHeader("User-Agent", BaseApplication.USER_AGENT);
	    post.addHeader("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));

	    String result = "";
	    f builder = new f();
		HttpResponse response;
		try {
			builder.a("auth", new g(auth, Charset.forName("UTF-8")));
			builder.a("client", new g(clientName, Charset.forName("UTF-8")));
			builder.a("avatar", new e(new File(dir + fileName), fileName, "image/jpeg", "UTF-8"));
			post.setEntity(builder);
			response = httpclient.execute(post);
			Message msg = new Message();
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				Log.e("resp", "resp====" + response.getEntity());
				result = read(response);
			} else {
				Log.e("resp", "resp==failture==");
				result = read(response);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.arg1 = 0;
			e.printStackTrace();
		}
		return result;
	}
	
	public static String httpUploadTvVoice(String url, String dir, String fileName, HashMap<String, String> headList){
		HttpClient httpclient = new DefaultHttpClient();
	    HttpPost post = new HttpPost(url);
	    post.addHeader("User-Agent", BaseApplication.USER_AGENT);
	    post.addHeader("Accept", "video/mp4, video/3gpp, video/3gpp2, audio/mp4, audio/aac,audio/*, */*");
	    post.addHeader("tvsysid", PhoneUtil.getDeviceId(BaseApplication.mContext));
	    f builder = new f();
		HttpResponse response;
		String result = "";
		try {
			for (Map.Entry<String, String> entry : headList.entrySet()) {
				builder.a(entry.getKey(), new g(entry.getValue(), Charset.forName("UTF-8")));
			}
			builder.a("voice", new e(new File(dir + fileName), fileName, "audio/*", "UTF-8"));
			post.setEntity(builder);
			response = httpclient.execute(post);
			Message msg = new Message();
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				Log.e("resp", "resp====" + response.getEntity());
				result = read(response);
			} else {
				Log.e("resp", "resp==failture==");
				result = read(response);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.arg1 = 0;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Like httpUploadTvVoice, but sends the file under "msg" as image/jpeg and adds no tvsysid
	 * header.
	 */
	public static String httpUploadTvPicture(String url, String dir, String fileName, HashMap<String, String> headList){
		HttpClient httpclient = new DefaultHttpClient();
	    HttpPost post = new HttpPost(url);
	    post.addHeader("User-Agent", BaseApplication.USER_AGENT);
	    post.addHeader("Accept", "video/mp4, video/3gpp, video/3gpp2, audio/mp4, audio/aac,audio/*, */*");
	    f builder = new f();
		HttpResponse response;
		String result = "";
		try {
			for (Map.Entry<String, String> entry : headList.entrySet()) {
				builder.a(entry.getKey(), new g(entry.getValue(), Charset.forName("UTF-8")));
			}
			builder.a("msg", new e(new File(dir + fileName), fileName, "image/jpeg", "UTF-8"));
			post.setEntity(builder);
			response = httpclient.execute(post);
			Message msg = new Message();
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				Log.e("resp", "resp====" + response.getEntity());
				result = read(response);
			} else {
				Log.e("resp", "resp==failture==");
				result = read(response);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.arg1 = 0;
			e.printStackTrace();
		}
		return result;
	}
	

	
	public static String httpUploadVoice(String url, String dir, String fileName, HashMap<String, String> headList){
		HttpClient httpclient = new DefaultHttpClient();
	    HttpPost post = new HttpPost(url);
	    post.addHeader("User-Agent", BaseApplication.USER_AGENT);
	    post.addHeader("Accept", "video/mp4, video/3gpp, video/3gpp2, audio/mp4, audio/aac,audio/*, */*");
	    f builder = new f();
		HttpResponse response;
		String result = "";
		try {
			for (Map.Entry<String, String> entry : headList.entrySet()) {
				builder.a(entry.getKey(), new g(entry.getValue(), Charset.forName("UTF-8")));
			}
			builder.a("msg", new e(new File(dir + fileName), fileName, "audio/*", "UTF-8"));
			post.setEntity(builder);
			response = httpclient.execute(post);
			Message msg = new Message();
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				Log.e("resp", "resp====" + response.getEntity());
				result = read(response);
			} else {
				Log.e("resp", "resp==failture==");
				result = read(response);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.arg1 = 0;
			e.printStackTrace();
		}
		return result;
	}
	
	 /**
	  * Reads the whole entity into memory in 512-byte steps and returns it as a string, or "" if
	  * reading fails. The Content-Encoding check lowercases the value and looks for a substring,
	  * so "GZIP" or "x-gzip" also switch to a GZIPInputStream.
	  */
	 private static String read(HttpResponse response) {
         String re = "";
         HttpEntity entity = response.getEntity();
         try {
                 InputStream s = entity.getContent();
                 ByteArrayOutputStream bo = new ByteArrayOutputStream();
                 InputStream is=s;
                 // 响应为gzip压缩时解压
                 Header header = response.getFirstHeader("Content-Encoding");
                 if(header != null && header.getValue().toLowerCase().indexOf("gzip") > -1){                        
                         is = new GZIPInputStream(s);
                 }
                 
                 byte[] b = new byte[512];
                 for (int n; (n = is.read(b)) != -1;) {
                         bo.write(b, 0, n);
                 }
                 // new String without a charset decodes with the platform default, whatever
                 // charset the response declares.
                 re = new String(bo.toByteArray());
         } catch (Exception e) {
        	 e.printStackTrace();
         }
         return re;

 }

}
