/*
 * Wraps the SMS purchase SDK. init() registers the app credentials and an IAPListener, and order()
 * then starts a revival purchase whose result reaches that listener. init() must run first, since
 * order() uses the Context, listener and purchase instance it stores.
 */
package com.solbelor.flappybird.mmpay;

import android.app.ProgressDialog;
import android.content.Context;

import com.solbelor.flappybird.Constants;

import mm.sms.purchasesdk.SMSPurchase;

public class MMpay {
    private Context _act;
    private IAPListener mListener;
    private ProgressDialog mProgressDialog;
    public SMSPurchase purchase;

    public void init(Context act) {
        this._act = act;
        this.mListener = new IAPListener(act);
        this.purchase = SMSPurchase.getInstance();
        // Each setup step has its own try, so a failure in setAppInfo still lets smsInit run.
        try {
            this.purchase.setAppInfo(MMPayData.APPID, MMPayData.APPKEY);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            this.purchase.smsInit(act, this.mListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void order() {
        try {
            MMPayData.payType = 1;
            // Constants.rebornChance picks the pay code: 2 selects MMrevivalpid, 1 selects
            // MMrevivalpid2, and any other value sends no order.
            if (Constants.rebornChance == 2) {
                this.purchase.smsOrder(this._act, MMPayData.MMrevivalpid, this.mListener);
            } else if (Constants.rebornChance == 1) {
                this.purchase.smsOrder(this._act, MMPayData.MMrevivalpid2, this.mListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
