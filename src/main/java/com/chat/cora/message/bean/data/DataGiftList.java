/*
 * Wraps a list of gifts, and GiftSendingDialog builds its grid adapter from this list.
 */
package com.chat.cora.message.bean.data;

import com.chat.cora.message.bean.Gift;

import java.util.List;

public class DataGiftList {
    public List<Gift> list;
}
