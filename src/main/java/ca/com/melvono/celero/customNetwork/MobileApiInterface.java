package ca.com.melvono.celero.customNetwork;

import retrofit2.Call;

import vi.f_2;

/**
 * The path and query are fixed; only the base URL supplied at service creation varies.
 */
public interface MobileApiInterface {
    @f_2("/answers?order=desc&sort=activity&site=stackoverflow")
    Call<Object> getCustomService();
}
