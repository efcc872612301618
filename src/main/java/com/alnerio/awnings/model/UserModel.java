/*
 * Public-field holder for one user's account, profile and push-token strings.
 */
package com.alnerio.awnings.model;

public class UserModel
{
    public String email;
    public String uid;
    public String admin;
    public String profileImageUrl;
    public String userName;
    public String pushToken;
}
