/*
 * Public-field holder for one enquiry; the date is typed Object, so it accepts any kind of value.
 */
package com.alnerio.awnings.model;

public class EnquiryModel
{
    public String name;
    public String address;
    public Object date;
    public String details;
    public String phone;
    public String userId;
    public String uid;

}
