/*
 * Carries a list of anchor ids as its only public field.
 */
package com.chat.cora.message.bean.body;

import java.util.List;

public class BodyAnchorList {
    public List<Integer> anchor_id_list;
}
