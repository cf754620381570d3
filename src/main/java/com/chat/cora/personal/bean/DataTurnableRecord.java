/*
 * Spin-count history: a top-level draw_number plus records, each with a title, its own
 * draws_number and a long get_time.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataTurnableRecord {

    /**
     * list : [{"title":"转盘转动","draws_number":3,"get_time":1610524610},{"title":"转盘转动","draws_number":1,"get_time":1610524610},{"title":"转盘转动","draws_number":1,"get_time":1610524610},{"title":"转盘转动","draws_number":1,"get_time":1610524610},{"title":"转盘转动","draws_number":1,"get_time":1610524610}]
     * draw_number : 100
     */

    public int draw_number;
    public List<RecordList> list;

    public class RecordList {
        /**
         * title : 转盘转动
         * draws_number : 3
         * get_time : 1610524610
         */

        public String title;
        /**
         * This per-record count is separate from the top-level draw_number.
         */
        public int draws_number;
        public long get_time;
    }
}
