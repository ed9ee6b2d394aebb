/* Stand-in for the SMS billing SDK (mm.sms.purchasesdk): its result callbacks. */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);
}
