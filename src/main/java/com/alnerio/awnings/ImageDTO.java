/*
 * Firebase fills these public fields by name from each images child.
 */
package com.alnerio.awnings;

public class ImageDTO {

    public String uid;
    public String imageUrl;
    public String description;
    public String title;
    public String userId;
    public String productsCategory;
}
