/*
 * Sends a request through MinaClient, waits for the reply in MQueue.queue, and cuts a fixed header
 * and trailer from the reply to return the payload. sendMsg disconnects on both the reply path and
 * the timeout path. renderWriteByte builds a length-prefixed, checksummed frame. The deprecated
 * write and recvMsg work over the separate socket field instead.
 */
package com.jalrirex.protollib.net;

import com.jalrirex.protollib.util.LogUtils;
import com.jalrirex.protollib.util.MATool;
import com.jalrirex.protollib.util.ProtoUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.zip.Adler32;

public class AppSocket {
	public Socket socket = null;
	private DataOutputStream out;

	Adler32 adler32 = new Adler32();

	public byte[] sendMsg(byte[] bookinfo, MessageEnum req_pay_recommend)
			throws Exception {
		MinaClient.sendMessage(bookinfo);

		//每秒检查一次，最多检查4次
		for (int i=3;i>=0;i--){
			if(MQueue.queue.size()>0){
                MinaClient.disconnect();
				// The reply is taken from the queue once and used for both logging and parsing.
				byte[] reply = MQueue.queue.remove();
				LogUtils.e(""+new String(reply));
				return parseRevBytes(reply, req_pay_recommend);
			}
			Thread.sleep(1000);
		}
        MinaClient.disconnect();
		throw new Exception("can't receive data in 20s");
	}

	@Deprecated
	private void write(byte[] endpack) {

		try {
			if(socket==null){
			    socket = new Socket(MATool.SERVER_IP, MATool.SERVER_PORT);
			}
		    out = new DataOutputStream(socket.getOutputStream());
			out.write(endpack);
		    LogUtils.e("send:"+new String(endpack));
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
	}

	@Deprecated
	private byte[] recvMsg() {
		byte[] recvBuf = null;
		int baeLen = 0;
		try {
			InputStream is = socket.getInputStream();
			byte[] buf = new byte[1024];
			baeLen = is.read(buf);
			recvBuf = new byte[baeLen];
			for (int n = 0; n < baeLen; n++) {
				recvBuf[n] = buf[n];
			}
			LogUtils.e("recvMsg()" + recvBuf.length + "response:" + new String(recvBuf));
		} catch (Exception e) {
			LogUtils.e("recvMsg()读取数据流出错" + e.getMessage());
			return null;
		}
		return recvBuf;
	}

	/**
	 * The frame is int2byte(4 + valuelen), then the type-length bytes, the type bytes, endinfo,
	 * and four checksum bytes. The Adler32 checksum covers only the middle value part, not the
	 * length prefix.
	 */
	private byte[] renderWriteByte(String msgType, byte[] endinfo) {
		byte[] preinfo;

		byte[] msgtypelenbyte;

		msgtypelenbyte = ProtoUtil.int2byte(msgType.length());

		byte[] msgtypebyte = msgType.getBytes();

		int valuelen = msgtypelenbyte.length + msgtypebyte.length
				+ endinfo.length;

		preinfo = ProtoUtil.int2byte(4 + valuelen);

		byte[] valuebyte = new byte[valuelen];

		System.arraycopy(msgtypelenbyte, 0, valuebyte, 0, msgtypelenbyte.length);

		System.arraycopy(msgtypebyte, 0, valuebyte, msgtypelenbyte.length,
				msgtypebyte.length);

		System.arraycopy(endinfo, 0, valuebyte, msgtypelenbyte.length
				+ msgtypebyte.length, endinfo.length);

		byte[] tmp = null;
		long mycheck = ProtoUtil.getAdler32Value(valuebyte);
		tmp = ProtoUtil.long2Byte(mycheck);
		byte[] checkbyte = new byte[4];
		// Uses bytes 4 to 7 of the long2Byte result as the checksum, so that result must be at
		// least eight bytes long.
		System.arraycopy(tmp, 4, checkbyte, 0, 4);

		int pacakgelen = preinfo.length + msgtypelenbyte.length
				+ msgtypebyte.length + endinfo.length + checkbyte.length;

		byte[] pack = new byte[pacakgelen];

		System.arraycopy(preinfo, 0, pack, 0, preinfo.length);

		System.arraycopy(msgtypelenbyte, 0, pack, preinfo.length,
				msgtypelenbyte.length);

		System.arraycopy(msgtypebyte, 0, pack, msgtypelenbyte.length
				+ preinfo.length, msgtypebyte.length);

		System.arraycopy(endinfo, 0, pack, msgtypelenbyte.length
				+ msgtypebyte.length + preinfo.length, endinfo.length);

		System.arraycopy(checkbyte, 0, pack, msgtypelenbyte.length
				+ msgtypebyte.length + preinfo.length + endinfo.length,
				checkbyte.length);

		return pack;
	}

	/**
	 * Drops 8 leading bytes plus the enum's toString byte length, and 4 trailing bytes. For
	 * example, a 30-byte reply with a 5-byte name gives 30-4-4-5-4 = 13 bytes, copied from offset
	 * 13. A reply shorter than this overhead makes the size negative, and the allocation throws.
	 */
	public byte[] parseRevBytes(byte[] bytes, MessageEnum req_pay_recommend) {
		byte[] dest = new byte[bytes.length-4-4-req_pay_recommend.toString().getBytes().length-4];
		System.arraycopy(bytes,4+4+req_pay_recommend.toString().getBytes().length,dest,0,dest.length);
		return dest;
	}



}
