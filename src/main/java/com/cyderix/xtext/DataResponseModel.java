package com.cyderix.xtext;

/**
 * Answer of ApiInterface.addUserDetails, parsed from JSON.
 */
public class DataResponseModel {
}
