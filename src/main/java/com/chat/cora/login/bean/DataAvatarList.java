/*
 * Two lists of avatar strings, male and female, beside a cdn string.
 */
package com.chat.cora.login.bean;

import java.util.List;

public class DataAvatarList {
    public String cdn;
    public List<String> male_avatar_list;
    public List<String> female_avatar_list;
}
