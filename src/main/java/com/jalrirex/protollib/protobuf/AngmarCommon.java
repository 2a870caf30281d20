/*
 * Holds the common envelope of a statistics message: type, request name, response code and an
 * opaque payload. Instances are immutable and made only through Builder. build copies the
 * builder's current settings, so the builder can be changed and reused without touching messages
 * built earlier.
 */
package com.jalrirex.protollib.protobuf;

import com.google.protobuf.ByteString;

/**
 * 统计消息的公共外层：消息类型、请求名、应答码和消息体
 */
public final class AngmarCommon {
	/**
	 * Only a holder for the nested type; never instantiated.
	 */
	private AngmarCommon() {
	}

	public static final class angmar_common {
		private final String msgType;
		private final String msgRequest;
		private final int msgResponse;
		private final ByteString msgData;

		private angmar_common(Builder b) {
			msgType = b.msgType;
			msgRequest = b.msgRequest;
			msgResponse = b.msgResponse;
			msgData = b.msgData;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static final class Builder {
			/**
			 * Unset fields build as empty strings, 0 and an empty payload, not null.
			 */
			private String msgType = "";
			private String msgRequest = "";
			private int msgResponse;
			private ByteString msgData = ByteString.EMPTY;

			public Builder setMsgType(String value) {
				msgType = value;
				return this;
			}

			public Builder setMsgRequest(String value) {
				msgRequest = value;
				return this;
			}

			public Builder setMsgResponse(int value) {
				msgResponse = value;
				return this;
			}

			public Builder setMsgData(ByteString value) {
				msgData = value;
				return this;
			}

			public angmar_common build() {
				return new angmar_common(this);
			}
		}
	}
}
