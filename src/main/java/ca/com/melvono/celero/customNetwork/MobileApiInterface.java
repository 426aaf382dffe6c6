/*
 * Declares a Retrofit endpoint: one GET request with fixed query parameters, whose body is read as
 * a plain Object.
 */
package ca.com.melvono.celero.customNetwork;

import retrofit2.Call;

import retrofit2.http.GET;

public interface MobileApiInterface {
    /**
     * With a leading slash, Retrofit resolves this path from the base URL's host and drops any
     * path the base URL has.
     */
    @GET("/answers?order=desc&sort=activity&site=stackoverflow")
    Call<Object> getCustomService();
}
