/*
 * Gates display of an IElect plugin by position and by a call counter stored through GUtils.
 * init() loads the plugin through PluginFactory. The string switches and the start and interval
 * numbers are set from outside through setters, and getElectFlag and getNewYearFlag compare the
 * switches with "on". showElect applies the counter gate only for a "begin" call with mineflag
 * true. Each gated call advances the stored count even when it refuses to show, unless startNum
 * and intervalNum are both 0.
 */
package com.sollaza.sdk.plugin;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IElect;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.utils.GUtils;

public class ASCElect {

    private static ASCElect instance;
    private boolean isHave = false;
    private IElect electPlugin;
    /**
     * Switches start empty, so every flag is false until a setter stores "on"; the comparison is
     * case-sensitive, so only the exact lowercase "on" counts.
     */
    private String homePageSwitch = "";
    private String clearanceSwitch = "";
    private String largeScreenSwitch = "";
    private String newYearGiftSwitch = "";

    private int startNum;
    private int intervalNum;
    /**
     * Holds the last count read in isCanShowElectJudge; the initial 1 is overwritten before it is
     * ever compared.
     */
    private int showTimes = 1;

    private ASCElect() {

    }

    public static ASCElect getInstance() {
        if (instance == null) {
            instance = new ASCElect();
        }
        return instance;
    }

    public void init() {
        electPlugin = (IElect) PluginFactory.getInstance().initPlugin(IElect.PLUGIN_TYPE);
        if (electPlugin != null) {
            isHave = true;
        }
    }

    public boolean isHave() {
        return isHave;
    }

    public boolean getElectFlag(String posId) {
        Log.d("ASCSDK", "============= getElectFlag type = " + posId);
        // Returns false when the plugin is missing or posId is empty; otherwise the answer rests
        // on the switches.
        if (electPlugin == null || posId.isEmpty()) {
            return false;
        }
        // Only "begin" and "end" map to a switch; any other position id returns false.
        if (posId.equals("begin")) {
            if (homePageSwitch.equals("on")) {
                return true;
            }
        } else if (posId.equals("end")) {
            if (clearanceSwitch.equals("on")) {
                return true;
            }
        }
        return false;
    }

    public void showElect(boolean mineflag,String posId) {
        Log.d("ASCSDK", "============= showElect = " + posId);
        if (electPlugin != null) {
            // Any other position, or mineflag false, skips the counter and shows right away.
            if(mineflag&&posId.equals("begin")){
                if (isCanShowElectJudge()) {
                    electPlugin.showElect();
                } else {
                    Log.d("ASCSDK", "============= showElect limit");
                }
            }else{
                electPlugin.showElect();
            }
        }
    }

    public String getHomePageSwitch() {
        return homePageSwitch;
    }

    public void setHomePageSwitch(String mHomePageSwitch) {
        homePageSwitch = mHomePageSwitch;
    }

    public String getClearanceSwitch() {
        return clearanceSwitch;
    }

    public void setClearanceSwitch(String clearanceSwitch) {
        this.clearanceSwitch = clearanceSwitch;
    }

    public String getLargeScreenSwitch() {
        return largeScreenSwitch;
    }

    public void setLargeScreenSwitch(String largeScreenSwitch) {
        this.largeScreenSwitch = largeScreenSwitch;
    }

    public String getNewYearGiftSwitch() {
        return newYearGiftSwitch;
    }

    public void setNewYearGiftSwitch(String newYearGiftSwitch) {
        this.newYearGiftSwitch = newYearGiftSwitch;
    }

    public boolean getNewYearFlag() {
        return newYearGiftSwitch.equals("on");
    }

    public void setStartNum(int mStartNum) {
        startNum = mStartNum;
    }

    public void setIntervalNum(int mIntervalNum) {
        intervalNum = mIntervalNum;
    }

    /**
     * 根据起始次数和间隔次数判断本次是否可以展示，并累加展示计数
     */
    public boolean isCanShowElectJudge() {
        // Setting both numbers to 0 turns the limit off; this path neither reads nor updates the
        // stored count.
        if (startNum == 0 && intervalNum == 0) return true;
        boolean ret = false;
        // 累积调用次数
        showTimes = GUtils.getElectCount(ASCSDK.getInstance().getContext());
        // Keeps the count bounded: a stored 1001 is treated as 1, and 2 is saved next.
        if (showTimes > 1000) {
            showTimes = 1;
        }
        // Example with startNum 3 and intervalNum 2: count 3 shows. Counts 4 and 5 give n of 1 and
        // 2, which fail modulo 3. Count 6 gives n of 3 and shows, so calls 3, 6, 9 and so on show.
        // Counts below startNum never show.
        if (showTimes == startNum) {
            ret = true;
        } else if (showTimes > startNum) {
            int n = showTimes - startNum;
            if (n % (intervalNum + 1) == 0) {
                ret = true;
            }
        }
        // Saves the next count whatever the outcome, so refused calls still move toward the next
        // allowed one.
        GUtils.setElectCount(ASCSDK.getInstance().getContext(),showTimes+1);
        return ret;
    }

    public int getStartNum() {
        return startNum;
    }

    public int getIntervalNum() {
        return intervalNum;
    }
}
