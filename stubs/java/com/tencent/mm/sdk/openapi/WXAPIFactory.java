/* Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi): an API that checks and logs requests instead of sending them. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {
	private static final String TAG = "WXAPI";

	public static IWXAPI createWXAPI(Context ctx, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private boolean registered;

			@Override
			public boolean registerApp(String id) {
				registered = id != null && id.equals(appId);
				Log.i(TAG, "registerApp " + id + (registered ? " ok" : " does not match " + appId));
				return registered;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				// This stub only checks the request and writes it to the log, returning whether
				// the checks passed; the public share SDK instead hands the request to the chat
				// app.
				boolean ok = registered && req != null && req.message != null
						&& req.message.mediaObject != null;
				if (ok) {
					WXMediaMessage m = req.message;
					Log.i(TAG, "sendReq " + req.transaction + " scene " + req.scene + " "
							+ m.mediaObject.getClass().getSimpleName() + " \"" + m.title + "\""
							+ (m.thumbData != null ? " thumb " + m.thumbData.length + " bytes" : ""));
				} else {
					Log.w(TAG, "sendReq refused: " + (registered ? "no message or media object" : "app not registered"));
				}
				return ok;
			}
		};
	}
}
