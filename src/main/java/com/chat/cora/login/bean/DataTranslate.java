/*
 * Nested lookup tables: lang maps a language key to its own map of string keys to texts, alongside
 * mapping, default_lang and md5.
 */
package com.chat.cora.login.bean;

import java.util.HashMap;

public class DataTranslate {
    public HashMap<String, HashMap<String, String>> lang;
    public HashMap<String, String> mapping;
    public String default_lang;
    public String md5;
}
