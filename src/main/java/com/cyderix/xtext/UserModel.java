package com.cyderix.xtext;

/**
 * Request body of ApiInterface.addUserDetails, sent as JSON.
 */
public class UserModel {
}
