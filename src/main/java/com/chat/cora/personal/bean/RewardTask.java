package com.chat.cora.personal.bean;

/**
 * One reward task. task_type 1 is a career task and 2 a daily task. task_status -1 means not done
 * yet (go), 1 ready to claim and 2 claimed.
 */
public class RewardTask {
    public String task_id;
    public int task_type;
    public String icon;
    public String title;
    public String sub_title;
    public int task_status;
    public String jump_url;
    public Reward reward;
}
