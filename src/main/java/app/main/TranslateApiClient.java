/*
 * Lazily builds one shared Retrofit instance with a Gson converter and a base URL that a system
 * property can override. Each call creates a new TranslateService proxy from it.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class TranslateApiClient {
      public static Retrofit retrofit;

      public static TranslateService getService() {
            // Only the first call builds the instance, so changing the base URL property
            // afterwards has no effect.
            if (retrofit == null) {
                  retrofit = new Retrofit.Builder()
                        .baseUrl(System.getProperty("translate.base_url", "https://translate.googleapis.com/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        // replies reach the screens on the main thread on any host
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                        .build();
            }
            return retrofit.create(TranslateService.class);
      }
}
