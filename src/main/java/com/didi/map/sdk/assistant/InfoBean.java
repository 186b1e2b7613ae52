/*
 * Mutable holder of title, content and URL strings, null until assigned.
 */
package com.didi.map.sdk.assistant;

public class InfoBean {
    public String title;

    public String content;

    public String url;
}
