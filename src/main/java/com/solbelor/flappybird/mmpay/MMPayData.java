/*
 * Static app credentials and pay codes for the SMS purchase SDK, plus the shared payType flag read
 * by IAPListener.
 */
package com.solbelor.flappybird.mmpay;

public class MMPayData {
    public static final String APPID = "YOUR_MM_APP_ID";
    public static final String APPKEY = "YOUR_MM_APP_KEY";
    public static final String MMrevivalpid = "YOUR_MM_PAYCODE_1";
    public static final String MMrevivalpid2 = "YOUR_MM_PAYCODE_2";
    public static int payType = 0;
}
