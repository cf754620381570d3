/*
 * Holds an ArrayList of reward tasks; the empty constructor leaves it null.
 */
package com.chat.cora.personal.bean;

import java.util.ArrayList;

public class DataRewardTask {

    public ArrayList<RewardTask> list;

    public DataRewardTask() {
    }
}
