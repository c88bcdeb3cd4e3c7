/*
 * Retrofit GET endpoint that takes the source language, target language and text as query
 * parameters, and returns an untyped Object reply.
 */
package app.main;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TranslateService {
      @GET("/translate_a/single?client=gtx&dt=t&ie=UTF-8&oe=UTF-8")
      public abstract Call<Object> translate(
            @Query("sl") String sourceLanguage,
            @Query("tl") String targetLanguage,
            @Query("q") String text
      );
}
