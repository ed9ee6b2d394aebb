/* Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi): the share API. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
