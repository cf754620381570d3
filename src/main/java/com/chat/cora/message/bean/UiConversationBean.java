/*
 * Holds one row of the conversation list: the Rong IM conversation, the host's detail record, a
 * sort value and a target id. Each is set and read through plain getters and setters. The setters
 * do no checks and do not tie the fields together, so targetId is not kept in step with the
 * conversation and callers must set each field themselves.
 */
package com.chat.cora.message.bean;

import com.chat.cora.match.bean.DataHostDetail;

import io.rong.imlib.model.Conversation;

public class UiConversationBean {
    private Conversation conversation;
    private DataHostDetail anchorDetail;
    private int sort;
    private String targetId;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public DataHostDetail getAnchorDetail() {
        return anchorDetail;
    }

    public void setAnchorDetail(DataHostDetail anchorDetail) {
        this.anchorDetail = anchorDetail;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
