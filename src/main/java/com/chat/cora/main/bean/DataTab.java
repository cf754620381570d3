/*
 * Wraps the list of tab entries, each a type plus text.
 */
package com.chat.cora.main.bean;

import java.util.List;

public class DataTab {
    public List<Tab> list;
}
