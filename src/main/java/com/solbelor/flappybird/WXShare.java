/*
 * Shares text or screenshots to WeChat through its open SDK. init stores the Context and creates
 * and registers the API handle that every send method uses, so init must run first. SendImage and
 * SetTextAndImage capture the whole screen with ScreenShot and encode it as a JPEG at quality 100.
 * Each send wraps its content in a media message with a fixed title and description, and uses the
 * current time in milliseconds as the transaction id.
 */
package com.solbelor.flappybird;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import java.io.ByteArrayOutputStream;

public class WXShare
{
	private static WXShare _instance;

	private IWXAPI api;
	private Context ctx;

	public static boolean isShare = false;

	public static WXShare getInstance()
	{
		if (_instance == null)
		{
			_instance = new WXShare();
		}
		return _instance;
	}

	public void init(Context c)
	{
		ctx = c;
		regToWx();
	}

	private void regToWx()
	{
		// The same id goes to createWXAPI and to registerApp; true turns on the SDK's signature
		// check.
		api = WXAPIFactory.createWXAPI(ctx, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
	}

	public void SendText(String s)
	{
		WXTextObject textObj = new WXTextObject();
		textObj.text = s;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;

		msg.description = "愚蠢的小鸟";
		msg.title = "愚蠢的小鸟";

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Millisecond time keeps transaction ids distinct unless two sends happen in the same
		// millisecond.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;

		api.sendReq(req);
	}

	public void SendImage()
	{
		// The capture covers the full Constants.WIDTH by Constants.HEIGHT area, taken straight
		// from the GL buffer through ScreenShot.
		Bitmap bm = ScreenShot.SavePixels(0, 0, Constants.WIDTH,
				Constants.HEIGHT);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		WXImageObject imgObj = new WXImageObject();
		imgObj.imageData = baos.toByteArray();

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		msg.description = "愚蠢的小鸟";
		msg.title = "愚蠢的小鸟";

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;

		api.sendReq(req);
	}

	public void SetTextAndImage(String s)
	{
		Bitmap bmOld = ScreenShot.SavePixels(0, 0, Constants.WIDTH,
				Constants.HEIGHT);

		int newWidth1 = 280;
		int newHeight1 = 480;
		// The thumbnail is one fifth of the 280 x 480 image, which is 56 x 96.
		int newWidth2 = newWidth1 / 5;
		int newHeight2 = newHeight1 / 5;

		Matrix matrix1 = new Matrix();
		// The scale factors map the full screen onto 280 x 480 whatever its aspect ratio, so the
		// image may be stretched.
		matrix1.postScale((float) newWidth1 / Constants.WIDTH,
				(float) newHeight1 / Constants.HEIGHT);
		Matrix matrix2 = new Matrix();
		matrix2.postScale((float) newWidth2 / Constants.WIDTH,
				(float) newHeight2 / Constants.HEIGHT);
		Bitmap big = Bitmap.createBitmap(bmOld, 0, 0, Constants.WIDTH,
				Constants.HEIGHT, matrix1, true);
		Bitmap small = Bitmap.createBitmap(bmOld, 0, 0, Constants.WIDTH,
				Constants.HEIGHT, matrix2, true);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		big.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		WXImageObject imgObj = new WXImageObject();
		imgObj.imageData = baos.toByteArray();
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		msg.description = "愚蠢的小鸟";
		msg.title = "愚蠢的小鸟";
		msg.setThumbImage(small);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Only this request sets scene, to 1; the other two send methods leave it at its default.
		req.scene = 1;
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		api.sendReq(req);
	}
}
