/*
 * Wheel task list: a top-level draw_number plus task rows with titles, progress, counts, a jump
 * target and durations.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataTurnableTask {

    /**
     * list : [{"title":"每日任务","sub_title":"在线一小时","frequency":"1/1","total_number":10,"progress":"4/1","completed_number":1,"spin_number":1,"jump_status":0,"jump_url":"","duration":200,"online_duration":200}]
     * draw_number : 100
     */

    public int draw_number;
    public List<TaskList> list;

    public class TaskList {
        /**
         * title : 每日任务
         * sub_title : 在线一小时
         * frequency : 1/1
         * total_number : 10
         * progress : 4/1
         * completed_number : 1
         * spin_number : 1
         * jump_status : 0
         * jump_url :
         * duration : 200
         * online_duration : 200
         */
        public String title;
        public String sub_title;
        public String frequency;
        public int total_number;
        /**
         * progress, frequency and completed_number are strings, so parse them before doing any
         * arithmetic.
         */
        public String progress;
        public String completed_number;
        public int spin_number;
        public int jump_status;
        public String jump_url;
        /**
         * duration and online_duration are both ints, and no unit is fixed here.
         */
        public int duration;
        public int online_duration;
    }
}
