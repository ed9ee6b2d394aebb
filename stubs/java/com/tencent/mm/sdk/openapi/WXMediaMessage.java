/* Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi): a shared message. */
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {

	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public void setThumbImage(Bitmap bm) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 85, out);
		thumbData = out.toByteArray();
	}
}
