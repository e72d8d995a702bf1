/*
 * Builds the ApiService once, lazily. An OkHttp interceptor moves every request URL that starts
 * with HOST onto the chosen base, and Retrofit parses replies with Gson. The nested adapter
 * factory turns ApiService methods that return ApiCall into RxJava Observables subscribed on the
 * io scheduler. getApi and getApiService return the same instance.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiService. ApiService names its host in full; the setting ssclub.api.base (a
 * system property, default that host) points every call, absolute or relative, at another base.
 */
public class ApiManager {
    public static final String HOST = "https://api.xbaapp.cn/tanpu/";
    private static ApiManager instance;
    private final ApiService api;

    /**
     * synchronized so two threads calling this first at the same moment cannot build two clients.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    private ApiManager() {
        // The property is read only here, when the instance is built, so setting it afterwards has
        // no effect.
        String base = System.getProperty("ssclub.api.base", HOST);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            // Requests whose URL doesn't begin with HOST pass through unchanged.
            if (!url.startsWith(HOST)) {
                return chain.proceed(chain.request());
            }
            HttpUrl moved = HttpUrl.get(base + url.substring(HOST.length()));
            return chain.proceed(chain.request().newBuilder().url(moved).build());
        }).build();
        // Relative paths are already resolved against base here. Retrofit throws
        // IllegalArgumentException unless base ends with "/".
        api = new Retrofit.Builder().baseUrl(base).client(client)
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }

    public ApiService getApi() {
        return api;
    }

    public ApiService getApiService() {
        return api;
    }

    /** Makes ApiCall replies through RxJava's adapter, each request on the io scheduler. */
    static final class ApiCallAdapterFactory extends CallAdapter.Factory {
        /**
         * createWithScheduler subscribes each call on Schedulers.io(), so the network work leaves
         * the subscriber's thread.
         */
        private final RxJava3CallAdapterFactory rx = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to try the next factory for any other return type.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // Takes the reply type from the type argument, e.g. UserBean from ApiCall<UserBean>. A
            // raw ApiCall fails this cast.
            Type reply = getParameterUpperBound(0, (ParameterizedType) returnType);
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<Object>> adapter = (CallAdapter<Object, Observable<Object>>)
                    rx.get(TypeToken.getParameterized(Observable.class, reply).getType(), annotations, retrofit);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    // Wraps the Observable so that subscribing to the ApiCall subscribes to it,
                    // which starts the request.
                    return new ApiCall<>(adapter.adapt(call));
                }
            };
        }
    }
}
