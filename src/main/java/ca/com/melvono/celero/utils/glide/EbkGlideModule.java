/*
 * Glide's app-level module, found through @GlideModule. It leaves the default options untouched
 * and routes GlideUrl-to-stream fetches through an OkHttp client taken from NetworkService.
 */
package ca.com.melvono.celero.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.obledor.android.core.model.network.NetworkService;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class EbkGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);

        // URL image loads go through the shared media OkHttp client
        OkHttpClient okHttpClient = NetworkService.getInstance().getMediaOkHttpClient();
        // replace drops the loaders already registered for this model and data pair, so the OkHttp
        // client handles these loads instead of being one option among several.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }

}
