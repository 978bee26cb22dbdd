/*
 * Declares a Retrofit service whose single call posts a user model, serialized as the request
 * body, and yields a data response.
 */
package com.cyderix.xtext.rest;

import com.cyderix.xtext.DataResponseModel;
import com.cyderix.xtext.UserModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * The relative path resolves against the creating Retrofit instance's base URL, and nothing is
     * sent until the call is executed or enqueued.
     */
    @POST("stylish_fonts/add_user.php")
    Call<DataResponseModel> addUserDetails(@Body UserModel userModel);
}
