/*
 * Lazily created singleton that forwards game analytics calls to YMSDK.reportEvent with "GAME" as
 * the first argument, logging each call first. Callers get it through getInstance and then call
 * the event methods, which keep no state of their own.
 */
package com.fendeno;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;

/**
 * unity友盟之包装
 */
public class UMEvent {

    /**
     * Volatile so that double-checked locking never hands another thread a partly built instance.
     */
    private static volatile UMEvent ume;

    private UMEvent() {
    }

    public static UMEvent getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // racing threads from each creating one.
        if (ume == null) {
            synchronized (UMEvent.class) {
                if (ume == null) {
                    ume = new UMEvent();
                }
            }
        }
        return ume;
    }

    public void pageStart(String pageName) {
        LogUtil.d(Constants.TAG, "pageStart log" + pageName);
        // Page start and end share the "page" tag and differ only in the final "start" or "end"
        // argument.
        YMSDK.getInstance().reportEvent("GAME", "page", pageName, "start");
    }

    public void pageEnd(String pageName) {
        LogUtil.d(Constants.TAG, "pageEnd log" + pageName);
        YMSDK.getInstance().reportEvent("GAME", "page", pageName, "end");
    }

    public void StartLevel(String level) {
        LogUtil.d(Constants.TAG, "startlev log" + level);
        // Level events put the event kind second and the level third.
        YMSDK.getInstance().reportEvent("GAME", "StartLevel", level);
    }

    public void FinishLevel(String level) {
        LogUtil.d(Constants.TAG, "Finishlev log" + level);
        YMSDK.getInstance().reportEvent("GAME", "FinishLevel", level);
    }

    public void FailLevel(String level) {
        LogUtil.d(Constants.TAG, "Faillev log" + level);
        YMSDK.getInstance().reportEvent("GAME", "FailLevel", level);
    }

    /**
     * Only logs, and reports nothing to YMSDK.
     */
    public void test() {
        LogUtil.d(Constants.TAG, "test log");
    }

    public void SendEvent(String eventName, String key_value) {
        LogUtil.d(Constants.TAG, "UMEvent SendEvent=" + eventName + ",key_value=" + key_value);
        YMSDK.getInstance().reportEvent("GAME", "countly", eventName, key_value);
    }

    /**
     * 上报游戏事件
     *
     * @param eventName eventName
     * @param key_value key_value
     */
    public void gameEvent(String eventName, String key_value) {
        LogUtil.d(Constants.TAG, "GameEvent=" + eventName + ",key_value=" + key_value);
        YMSDK.getInstance().reportEvent("GAME", "GAME", eventName, key_value);
        // Each game event is sent twice: through reportEvent with a "GAME" tag, and through
        // YMSDK.gameEvent.
        YMSDK.getInstance().gameEvent(eventName, key_value);
    }

    /**
     * 道具事件
     *
     * @param prop      道具
     * @param amount    点数
     * @param price     花费
     * @param level     等级
     * @param userLevel 用户等级
     */
    public void UseProp(String prop, int amount, String price, String level, String userLevel) {
        LogUtil.d("Unity", "UsePropsEvent" + " prop:" + prop
                + " amount:" + amount + " price:" + price + " level:" + level + " userLevel:" + userLevel);
        // The prop name itself is the second argument. For example, UseProp("coin", 3, "10", "5",
        // "2") reports "GAME", "coin", "3", "10", "5", "2".
        YMSDK.getInstance().reportEvent("GAME", prop, String.valueOf(amount), price, level, userLevel);
    }
}
