/*
 * Holds a push message: a body of display strings, an extra part with a page class, a type and a
 * string map, plus display_type and msg_id. All three classes have plain accessors and no logic,
 * and none of them implements Serializable. Field names keep underscores, as in display_type and
 * after_open, so any code that maps keys onto them by name must use those spellings.
 */
package com.xy.intact.networds.responses;

import java.util.HashMap;
import java.util.Map;

public class PushResponse {

    /**
     * body and extra stay null until set, so reading getBody().getText() on a message whose body
     * was never set throws NullPointerException.
     */
    private BodyBean body;
    private String display_type;
    private ExtraBean extra;
    private String msg_id;

    public BodyBean getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public static class BodyBean {

        private String activity;
        private String after_open;
        /**
         * play_lights, play_sound and play_vibrate are Strings, not booleans; nothing here parses
         * or checks their values.
         */
        private String play_lights;
        private String play_sound;
        private String play_vibrate;
        private String text;
        private String ticker;
        private String title;

        public String getActivity() {
            return activity;
        }

        public String getAfter_open() {
            return after_open;
        }

        public String getPlay_lights() {
            return play_lights;
        }

        public String getPlay_sound() {
            return play_sound;
        }

        public String getPlay_vibrate() {
            return play_vibrate;
        }

        public String getText() {
            return text;
        }

        public String getTicker() {
            return ticker;
        }

        public String getTitle() {
            return title;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public void setPlay_lights(String play_lights) {
            this.play_lights = play_lights;
        }

        public void setPlay_sound(String play_sound) {
            this.play_sound = play_sound;
        }

        public void setPlay_vibrate(String play_vibrate) {
            this.play_vibrate = play_vibrate;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class ExtraBean {

        /**
         * pageClass is a plain String; nothing here loads or checks a class by that name.
         */
        private String pageClass;
        private String type;
        /**
         * params starts as an empty HashMap, so getParams is non-null on a new ExtraBean and
         * entries can be added straight away; only setParams(null) makes it null.
         */
        private Map<String,String> params = new HashMap<>();

        public String getPageClass() {
            return pageClass;
        }

        /**
         * Returns the live map, not a copy, so puts made through it change this ExtraBean.
         */
        public Map<String, String> getParams() {
            return params;
        }

        public String getType() {
            return type;
        }

        public void setPageClass(String pageClass) {
            this.pageClass = pageClass;
        }

        /**
         * Replaces the map reference itself rather than copying entries, so later changes to the
         * passed map show through getParams.
         */
        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
