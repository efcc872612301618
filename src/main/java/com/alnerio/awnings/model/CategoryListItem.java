/*
 * Plain holder for one list entry: an item label, its category and an int image value, all set
 * together by the constructor.
 */
package com.alnerio.awnings.model;

public class CategoryListItem {
    public String item;
    public String category;
    public int main_image;
    public CategoryListItem(String item,String category,int main_image) {
        super();
        this.item = item;
        this.category = category;
        this.main_image = main_image;
    }
}
