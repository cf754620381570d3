/*
 * Response wrapper for a list of Video entries. Each entry holds an anchor's video with profile
 * and country details.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataFindVideo {
    public List<Video> list;

    /**
     * Static nested, so it can be built without a DataFindVideo.
     */
    public static class Video {
        public int gender;
        public int age;
        public int status;
        public String avatar;
        public String nickname;
        public String source_url;
        public int source_id;
        public boolean is_say;
        public int show_relation;
        public int anchor_id;
        public String country_icon;
        public String country_title;
    }
}
