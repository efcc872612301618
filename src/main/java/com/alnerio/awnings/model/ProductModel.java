/*
 * Public-field product holder with the same fields as the category model, plus two int category
 * fields.
 */
package com.alnerio.awnings.model;

public class ProductModel
{
    public String title;
    public String description;
    public String imageUrl;
    public String userId;
    public String uid;
    public int itemCategoryA;
    public int itemCategoryB;
}
