/* Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi): the send-message request. */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
