/*
 * Public-field holder for one category: its text, an image link, an owner id and its own id.
 */
package com.alnerio.awnings.model;

public class CategoryModel
{
    public String title;
    public String description;
    public String imageUrl;
    public String userId;
    public String uid;

}
