/*
 * Holds the current page-view analytics values in one process-wide instance that getInstance
 * creates lazily, so any screen can set them and any reporter can read them. The first-level
 * values start as the top news landing page, and the second-level values stay empty strings until
 * set. Setters store the value as given, null included, with no check.
 */
package com.soldedor.android.analytics;

public class AbcAnalyticsCache {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static AbcAnalyticsCache instance;

    private String siteSection = "top news";
    private String firstLevelPageViewType = "landing page";
    private String firstLevelContentType = "index";
    /**
     * Joins the default section and content type with a slash, but no setter keeps the three
     * values in step, so a caller that changes one must set the page name too.
     */
    private String firstLevelPageName = "top news/index";

    /**
     * Empty strings, not null, until a setter runs.
     */
    private String secondLevelPageViewType = "";
    private String secondLevelContentType = "";
    private String secondLevelPageName = "";

    private AbcAnalyticsCache() {

    }

    public static AbcAnalyticsCache getInstance() {
        if(instance == null) {
            instance = new AbcAnalyticsCache();
        }
        return instance;
    }

    // Site Section

    public void setSiteSection(String s) {
        siteSection = s;
    }

    public String getSiteSection() { return siteSection; }

    // First Level Page View Type

    public void setFirstLevelPageViewType(String s) {
        firstLevelPageViewType = s;
    }

    public String getFirstLevelPageViewType() {
        return firstLevelPageViewType;
    }

    // First Level Content Type

    public void setFirstLevelContentType(String s) {
        firstLevelContentType = s;
    }

    public String getFirstLevelContentType() {
        return firstLevelContentType;
    }

    // First Level Page Name

    public void setFirstLevelPageName(String s) {
        firstLevelPageName = s;
    }

    public String getFirstLevelPageName() {
        return firstLevelPageName;
    }

    // Second Level Content Type

    public void setSecondLevelContentType(String s) {
        secondLevelContentType = s;
    }

    public String getSecondLevelContentType() {
        return secondLevelContentType;
    }

    // Second Level Page View Type

    public void setSecondLevelPageViewType(String s) {
        secondLevelPageViewType = s;
    }

    public String getSecondLevelPageViewType() {
        return secondLevelPageViewType;
    }

    // Second Level Page Name

    public void setSecondLevelPageName(String s) {
        secondLevelPageName = s;
    }

    public String getSecondLevelPageName() {
        return secondLevelPageName;
    }

}
