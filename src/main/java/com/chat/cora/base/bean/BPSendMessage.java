/*
 * Declares an empty public class with no fields or methods.
 */
package com.chat.cora.base.bean;

public class BPSendMessage {
}
