/*
 * The list of countries, plus the id of the one chosen by default.
 */
package com.chat.cora.login.bean;

import com.chat.cora.match.bean.Country;

import java.util.List;

public class DataCountryList {
    public int default_country_id;
    public List<Country> country_list;
}
