/*
 * Holds one lazily built Retrofit whose OkHttp client uses 20-second connect, read and write
 * timeouts, Gson for bodies and RxJava 2 call adapters, so service methods can return Observables.
 * The interceptor reads the system property on every request, so setting the property at any time
 * reroutes later calls without rebuilding the client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the whole app. When the system property "superengine.server" is set
 * (for example http://127.0.0.1:8099), calls to server.example go to that address instead.
 */
public class RetrofitClient {
    private static final String baseUrl = "http://server.example/";
    private static final String SERVER_PROPERTY = "superengine.server";

    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String server = System.getProperty(SERVER_PROPERTY);
                    // A missing or unparsable property leaves the request unchanged, since
                    // HttpUrl.parse returns null for text it cannot read.
                    HttpUrl target = server == null ? null : HttpUrl.parse(server);
                    // Only requests to the base URL's host are redirected. Scheme, host and port
                    // are swapped while path and query stay, so with a property on port 8099 a
                    // call to user/login goes to user/login on that server.
                    if (target != null && "server.example".equals(request.url().host())) {
                        HttpUrl url = request.url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Subscribes without picking schedulers, so the work runs on whatever threads the observable
     * itself was set up with.
     */
    public static <T> void execute(Observable<T> observable, Observer<T> subscriber) {
        observable.subscribe(subscriber);
    }
}
