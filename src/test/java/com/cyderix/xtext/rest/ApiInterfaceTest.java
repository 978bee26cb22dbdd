/*
 * Runs ApiInterface against a local MockWebServer, using Retrofit with the Gson converter. It
 * checks the method, path, content type and body that addUserDetails sends, and that a JSON answer
 * is parsed into a body. No Android runtime is involved.
 */
package com.cyderix.xtext.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cyderix.xtext.DataResponseModel;
import com.cyderix.xtext.UserModel;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiInterfaceTest {

    @Test
    public void addUserDetailsPostsJsonAndParsesTheAnswer() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The answer is queued before the server starts, so the first request receives it.
            server.enqueue(new MockResponse().setBody("{\"status\":\"ok\"}"));
            server.start();
            ApiInterface api = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);

            // execute() runs the call on this thread. The expected empty JSON body means a new
            // UserModel has no non-null field, since Gson leaves out nulls by default.
            Response<DataResponseModel> response = api.addUserDetails(new UserModel()).execute();
            assertNotNull(response.body());
            // takeRequest returns the requests the server received, in order, so this is the one
            // sent just above.
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals("/stylish_fonts/add_user.php", request.getPath());
            assertEquals("application/json; charset=UTF-8", request.getHeader("Content-Type"));
            assertEquals("{}", request.getBody().readUtf8());
        }
    }
}
