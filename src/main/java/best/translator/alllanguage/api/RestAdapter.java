package best.translator.alllanguage.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the web service client; the base URL is the system property translator.api.url so runs
 * and tests can point it at the stand-in server.
 */
public class RestAdapter {

    private static final String DEFAULT_BASE_URL = "https://translate.yandex.net/api/v1.5/tr.json/";

    public static API createAPI() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("translator.api.url", DEFAULT_BASE_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(API.class);
    }
}
