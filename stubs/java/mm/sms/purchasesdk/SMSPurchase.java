/* Stand-in for the SMS billing SDK (mm.sms.purchasesdk): no billing here, every order answers unpaid unless a test calls setPaid(true). */
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int PAID = 1001;
	public static final int UNPAID = 401;

	private static SMSPurchase _instance;
	private static boolean paid = false;

	public static SMSPurchase getInstance() {
		if (_instance == null) {
			_instance = new SMSPurchase();
		}
		return _instance;
	}

	// For tests only: makes the following orders answer paid (or unpaid again).
	public static void setPaid(boolean p) {
		paid = p;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case PAID:
			return "paid";
		case UNPAID:
			return "not paid: no SMS billing in this build";
		default:
			return "unknown code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context ctx, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context ctx, String paycode, final OnSMSPurchaseListener listener) {
		final int code = paid ? PAID : UNPAID;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onBillingFinish(code, null);
			}
		});
	}
}
