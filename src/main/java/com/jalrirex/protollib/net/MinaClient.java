/*
 * Keeps one shared NioSocketConnector and the ConnectFuture cf of the latest connection. Byte
 * requests always open a new connection. Heartbeats reuse the current connection while it is
 * connected. disconnect closes whichever session cf holds, so it needs an earlier connect to have
 * set cf.
 */
package com.jalrirex.protollib.net;

import com.jalrirex.protollib.net.helper.MessageCodecFactory;
import com.jalrirex.protollib.util.LogUtils;
import com.jalrirex.protollib.util.MATool;
import com.jalrirex.protollib.util.ObjTool;

import java.net.InetSocketAddress;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * 基于mina的客户端工具类，负责与服务器建立连接并发送数据
 * */
public class MinaClient {
	public static ConnectFuture cf = null;

	public static NioSocketConnector connector = null;

	/**
	 * Builds the connector only on first use, with the logging filter before the codec, a 2000 ms
	 * connect timeout, and the handler. Each call then starts a new connect and replaces cf
	 * without closing the earlier session.
	 */
	static void getconnect() {
		// Create TCP/IP connection
		if (!ObjTool.isNotNull(connector)) {
	        LogUtils.e("connector初始化===");
			connector = new NioSocketConnector();
			connector.getFilterChain().addLast("logger", new LoggingFilter());
			connector.getFilterChain().addLast(
					"codec",
					new ProtocolCodecFilter(new MessageCodecFactory( )));

			// 设置超时时间
			connector.setConnectTimeoutMillis(2000);
			// Set client handler
			connector.setHandler(new MinaClientHandler());
		}
        LogUtils.e("connector初始化完开始连接===");
		// Start connection
		cf = connector.connect(new InetSocketAddress(MATool.SERVER_IP, MATool.SERVER_PORT));

        LogUtils.e("connector连接完成==="+cf);
	}

	/**
	 * 关闭当前连接
	 */
	public static void disconnect(){
		// close(true) closes the session at once instead of waiting for pending writes to flush.
		cf.getSession().close(true);
	}

	public static void sendMessage(byte[] cmdinfo) {
		//为每个请求新建一个连接
			LogUtils.e("建立新的连接:建立新的socket连接");
			getconnect();
			cf.awaitUninterruptibly();
		cf.getSession().write(IoBuffer.wrap(cmdinfo));
	}

	/**
	 * Connects when no open session exists, then reuses the current cf session for the heartbeat
	 * string.
	 */
	public static void sendMessage(String id, String heartBeat) {
		// The null check comes first, so getSession is never called on a null cf.
		if (cf == null || !cf.isConnected() || !cf.getSession().isConnected()) {

			getconnect();

			cf.awaitUninterruptibly();

		}
		cf.getSession().write(heartBeat);

	}

}
