/*
 * Pairs a times count with a title; both fields are public and Serializable.
 */
package com.chat.cora.event;

import java.io.Serializable;

public class ChoujiangTimesEvent implements Serializable {
    public int times;
    public String title;
    public ChoujiangTimesEvent(int times,String title){
        this.times=times;
        this.title=title;
    }
}
