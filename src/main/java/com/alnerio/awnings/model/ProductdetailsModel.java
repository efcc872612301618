package com.alnerio.awnings.model;

/**
 * Element type of ProductsActivity's product details list; it holds no fields yet.
 */
public class ProductdetailsModel
{
}
