/*
 * VIP sign-in schedule: totals for duration, days and rewards, today's entry, and the full list of
 * Sign_Schedule rows.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataVipSign {

    public int duration;
    public int days;
    public int coins;
    public int free_chat;
    public int free_card;
    /**
     * Same type as the schedule items, held separately for today.
     */
    public Sign_Schedule today_schedule;
    public List<Sign_Schedule> schedule;

    public static class Sign_Schedule {

        public int day;
        public String day_text;
        public boolean is_received;
        public boolean is_today;
        public int coins;
        public int free_chat;
        public int free_card;


    }
}
