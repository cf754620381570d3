/*
 * A help entry with a question and answer, nested child entries, and an expanded flag that
 * reverse() toggles.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class CustomerServiceTitle {
    public String title;
    public String question;
    public String answer;
    public List<CustomerServiceTitle> list;
    public boolean isExpand;

    public void reverse() {
        isExpand = !isExpand;
    }

}
