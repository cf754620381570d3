/*
 * Carries an anchor id and a follow flag, both set by the constructor and changeable through
 * setters.
 */
package com.chat.cora.event;

public class FollowEvent {

    private String anchor_id ;
    private boolean follow ;

    public FollowEvent(String anchor_id, boolean follow) {
        this.anchor_id = anchor_id;
        this.follow = follow;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    @Override
    public String toString() {
        // Prints anchor_id quoted and follow bare, for example FollowEvent{anchor_id='12',
        // follow=true}.
        return "FollowEvent{" +
                "anchor_id='" + anchor_id + '\'' +
                ", follow=" + follow +
                '}';
    }
}
