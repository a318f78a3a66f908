/*
 * Carries an event code, an optional flag text, an optional Runnable and its creation time in
 * milliseconds, so one event can be passed around as an object or as a one-element list.
 */
package com.market.entity;

import java.util.ArrayList;
import java.util.List;

public class ExInfoBean {

    /**
     * The codes run from 1 to 4 and each is derived from EXCEPTION, so changing EXCEPTION shifts
     * all four.
     */
    public static final int EXCEPTION = 1;//错误
    public static final int SHOW_DIALOG = EXCEPTION + 1;//等待提示
    public static final int SHOW_LOGIN = EXCEPTION + 2;//显示登录
    public static final int DISMISS_LOGIN = EXCEPTION + 3;//隐藏登录

    private int code;
    private String flag;
    private Runnable run;
    /**
     * Set once in each constructor and never changed, since there is no setter.
     */
    private long timeStamp;

    public ExInfoBean(int code, Runnable run) {
        this.code = code;
        this.run = run;
        this.timeStamp = System.currentTimeMillis();
    }

    /**
     * flag stays null when the two-argument constructor is used.
     */
    public ExInfoBean(int code, Runnable run, String flag) {
        this.code = code;
        this.run = run;
        this.flag = flag;
        this.timeStamp = System.currentTimeMillis();
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Runnable getRun() {
        return run;
    }

    public void setRun(Runnable run) {
        this.run = run;
    }

    /**
     * Returns a new mutable ArrayList that holds only this instance.
     */
    public List<ExInfoBean> toList() {
        List<ExInfoBean> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String toString() {
        // Prints only whether run is null, not the Runnable itself.
        return "ExInfoBean{" + "code=" + code + ", flag='" + flag + '\'' + ", timeStamp='" + timeStamp + '\'' + ", run is null ='" + (run == null) + '\'' + '}';
    }
}
