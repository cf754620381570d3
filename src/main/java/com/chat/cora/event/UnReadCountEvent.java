/*
 * Holds a single public count, given at construction.
 */
package com.chat.cora.event;

public class UnReadCountEvent {
    public int count;
    public UnReadCountEvent(int count){
        this.count = count;
    }
}
