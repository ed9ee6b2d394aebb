/* Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi): image content of a message. */
package com.tencent.mm.sdk.openapi;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public byte[] imageData;
}
