/*
 * Reads a JSON text from the app's assets and uses the bundled language.json to look up a
 * localized string for a key. getTranslateFromLocal loads the asset through
 * getJsonStringFromAssets and parses it with Gson into a response wrapping a DataTranslate. It
 * then picks a language table by the device language and falls back to the default table.
 */
package com.chat.cora.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.login.bean.DataTranslate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Set;

public class JsonUtils {
    public static String getJsonStringFromAssets(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // byte buffer into a string
            String text = new String(buffer, "UTF-8");

            return text;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null, which getTranslateFromLocal treats like an absent file and
            // answers with an empty string.
            return null;
        }
    }

    /**
     * 本地化语言
     */
    public static String getTranslateFromLocal(Context context, String key) {
        try {
            String lang = JsonUtils.getJsonStringFromAssets(context, "language.json");
            if (lang != null) {

                // The anonymous TypeToken subclass keeps the generic arguments, so Gson builds a
                // BPResponse whose data is a DataTranslate.
                Type type = new TypeToken<BPResponse<DataTranslate>>() {
                }.getType();
                BPResponse<DataTranslate> dataTranslateBPResponse = new Gson().fromJson(lang, type);
                DataTranslate dataTranslate = dataTranslateBPResponse.getData();
                String tempStr = "";
                Set<String> set = dataTranslate.mapping.keySet();
                all:
                for (String next : set) {
                    // mapping keys are matched against the device language code, and the matched
                    // value names a table in lang. An absent table, or a null or empty entry for
                    // the key, moves on to the next key.
                    if (Locale.getDefault().getLanguage().equals(next)) {
                        if (dataTranslate.lang.get(dataTranslate.mapping.get(next)) == null) {
                            continue;
                        }
                        if (dataTranslate.lang.get(dataTranslate.mapping.get(next)).get(key) != null && !dataTranslate.lang.get(dataTranslate.mapping.get(next)).get(key).isEmpty()) {
                            tempStr = dataTranslate.lang.get(dataTranslate.mapping.get(next)).get(key);
                            break all;
                        }
                    }
                }
                if (!TextUtils.isEmpty(tempStr)) {
                    return tempStr;
                } else {
                    // Example: device language "fr" with no usable entry leaves tempStr empty, so
                    // the key is read from the default_lang table, giving "" when that entry is
                    // null or empty.
                    if (dataTranslate.lang.get(dataTranslate.default_lang).get(key) != null && !dataTranslate.lang.get(dataTranslate.default_lang).get(key).isEmpty()) {
                        return dataTranslate.lang.get(dataTranslate.default_lang).get(key);
                    } else {
                        return "";
                    }
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            // Any exception, such as absent data or an absent default table, ends as an empty
            // string.
            e.printStackTrace();
            return "";
        }
    }

}
