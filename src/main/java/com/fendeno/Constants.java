/*
 * Collects the string keys, channel names and ad mode codes used across the app, and maps the
 * build variant from YMSDK to a distribution channel code. VARIANT is read once, when the class is
 * first used, while getChannel reads the variant again on every call.
 */
package com.fendeno;

import com.ym.sdk.YMSDK;

public final class Constants {
    public static final String AD_TYPE_REWARD = "RewardVideoAD";
    public static final String VARIANT_NAME = "variantName";
    /**
     * Set during class initialization, so the variantName parameter has to be available from YMSDK
     * by the time any member of Constants is first touched.
     */
    public static final String VARIANT = YMSDK.getParams(VARIANT_NAME);
    public static final String TAG = "cocosgame";
    public static final String CHANNEL_HW = "hwad";
    public static final String CHANNEL_FREE = "mianfei";
    public static final String CHANNEL_OPPO = "oppo";
    public static final String CHANNEL_VIVO = "vivo";
    public static final String CHANNEL_XIAOMI = "mi";
    public static final String CHANNEL_HUAWEI = "hw";

    public static final String YDK_99 = "99";
    public static final String CHANNEL_HUAWEI_HAIWAI = "hw_hw";
    public static final String CHANNEL_OPPO_NO_AD = "ym_oppo";
    public static final String CHANNEL_VIVO_NO_AD = "ym_vivo";
    public static final String DESC_KS = "ks";
    public static final String DESC_XIAOWO = "xiaowo";
    public static final String DESC_DY = "dy";
    public static final String DESC_XIAOMI = "xmad";
    public static final String AD_MODE_DOUYIN = "3";
    public static final String AD_MODE_VIVO = "1";
    public static final String AD_MODE_OPPO = "2";
    public static final String AD_MODE_XIAOMI = "4";
    public static final String AD_MODE_HUAWEI = "5";



    public static final String DESC_HW_MIX = "ym_cy_hwad";

    /*
     *  oppo oppo
     *  vivo vivo
     *  小米渠道 mi
     *  华为渠道 hw
     * */
    public static String getChannel() {
        // Checks run in order oppo, vivo, xmad, hwad, and the first substring match wins: a
        // variant containing "xmad" gives "mi", one containing "hwad" gives "hw", and a variant
        // such as "abc" falls through to "dy".
        String channel = "dy";
        if (YMSDK.getParams(VARIANT_NAME).contains("oppo")) {
            channel = CHANNEL_OPPO;
        } else if (YMSDK.getParams(VARIANT_NAME).contains("vivo")) {
            channel = CHANNEL_VIVO;
        } else if (YMSDK.getParams(VARIANT_NAME).contains("xmad")) {
            channel = CHANNEL_XIAOMI;
        } else if (YMSDK.getParams(VARIANT_NAME).contains("hwad")) {
            channel = CHANNEL_HUAWEI;
        } else {
            channel = "dy";
        }
        return channel;
    }
}
