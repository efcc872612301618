/*
 * Pairs a recipient string with two separate title-and-text objects.
 */
package com.alnerio.awnings.model;

public class NotificationModel
{
    public static class Notification
    {
        public String title;
        public String text;
    }
    public static class Data
    {
        public String title;
        public String text;
    }

    public String to;
    /**
     * Both nested objects are created up front, so callers can set title and text without null
     * checks.
     */
    public Notification notification = new Notification();
    public Data data = new Data();
}
