// Stand-in for the IM SDK (io.rong.imlib.model): a history query (messages sent before a time, newest first, at most count).
package io.rong.imlib.model;

public class HistoryMessageOption {
    public enum PullOrder {
        DESCEND
    }

    private long dataTime;
    private PullOrder order = PullOrder.DESCEND;
    private int count;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public void setOrder(PullOrder order) {
        this.order = order;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
