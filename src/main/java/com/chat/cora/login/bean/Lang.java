/*
 * Wraps a single string-to-string map named en.
 */
package com.chat.cora.login.bean;

import java.util.HashMap;

public class Lang {
    public HashMap<String, String> en;
}
