/*
 * Review prompt data: a Google flag and the content text.
 */
package com.chat.cora.personal.bean;

public class Evaluation {
    public boolean is_google;
    public String content;
}
