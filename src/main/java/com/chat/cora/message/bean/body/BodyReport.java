/*
 * Carries a peer id together with a list of language key strings.
 */
package com.chat.cora.message.bean.body;

import java.util.List;

public class BodyReport {
    public int peer_id;
    public List<String> lang_keys;
}
