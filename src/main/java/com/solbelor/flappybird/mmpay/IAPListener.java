/*
 * Receives callbacks from the SMS purchase SDK and turns the result of a revival order into a game
 * action. When MMPayData.payType is 1, a billing code of 1001 or 1214 counts as success and calls
 * GameMenu.INSTANCE.Reborn(). Any other code calls CancelReborn(). The payType it reads is static
 * and is set by MMpay.order() before the order starts.
 */
package com.solbelor.flappybird.mmpay;

import android.content.Context;
import android.util.Log;

import com.solbelor.flappybird.GameMenu;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {
    private final String TAG = "cjy";
    private Context context;

    public IAPListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitFinish(int code) {
        Log.d(TAG, "Init finish, status code = " + code);
    }

    @Override
    public void onBillingFinish(int code, HashMap info) {
        Log.d(TAG, "billing finish, status code = " + code);
        String result = "订购结果：订购成功";
        // With any other payType the game is neither revived nor cancelled, and only the default
        // success text is printed.
        if (MMPayData.payType == 1) {
            if (code == 1001 || code == 1214) {
                if (info != null) {
                    String payCode = (String) info.get("Paycode");
                    if (payCode != null && payCode.trim().length() != 0) {
                        result = result + ",Paycode:" + payCode;
                    }
                    String tradeID = (String) info.get("TradeID");
                    if (tradeID != null && tradeID.trim().length() != 0) {
                        result = result + ",tradeid:" + tradeID;
                    }
                }
                revive();
            } else {
                die();
                // The result text is replaced after die(), so the printed line carries the SDK's
                // reason for this code rather than the success text.
                result = "订购结果" + SMSPurchase.getReason(code);
            }
        }
        System.out.println(result);
    }

    private void revive() {
        GameMenu.INSTANCE.Reborn();
    }

    private void die() {
        GameMenu.INSTANCE.CancelReborn();
    }
}
