/* Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi): text content of a message. */
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;
}
