/*
 * Carries a remaining duration, begin and end strings, and a balance flag.
 */
package com.chat.cora.match.bean;

public class DataAvailableTime {
    public long surplus_duration;
    public String begin_time;
    public String end_time;
    public boolean is_balance_not_enough;
}
