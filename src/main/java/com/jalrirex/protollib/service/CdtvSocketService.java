/*
 * Queues statistics messages in memory in one process-wide instance, keeping the newest 200 in
 * send order.
 */
package com.jalrirex.protollib.service;

import com.jalrirex.protollib.protobuf.AngmarCommon;

import java.util.LinkedList;

/**
 * 统计消息通道。统计服务器是外部服务，这里不连接它：消息按发送顺序留在内存里（最多 200 条）。
 */
public class CdtvSocketService {
	private static final int MAX_PENDING = 200;
	private static CdtvSocketService service;
	private final LinkedList<AngmarCommon.angmar_common> pending = new LinkedList<AngmarCommon.angmar_common>();

	public static synchronized CdtvSocketService getService() {
		if (service == null) {
			service = new CdtvSocketService();
		}
		return service;
	}

	/**
	 * Synchronized so concurrent senders add and trim together; the 201st message drops the
	 * oldest, which holds the size at 200.
	 */
	public synchronized void sendMessage(AngmarCommon.angmar_common message) {
		pending.add(message);
		if (pending.size() > MAX_PENDING) {
			pending.removeFirst();
		}
	}

}
