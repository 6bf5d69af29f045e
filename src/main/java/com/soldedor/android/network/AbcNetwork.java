/*
 * Declares every REST endpoint the app calls as one Retrofit interface and builds implementations
 * of it. Each factory method builds a new Retrofit instance over the shared OkHttpClient from
 * HttpClientFactory. It joins the api_base_url string resource with a version prefix and parses
 * JSON through a Gson that has JsonAdapterFactory registered. Callers get Call objects, and
 * AbcApiResponse adapts Retrofit's callback to the Callback declared here.
 */
package com.soldedor.android.network;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.broadcast.BroadcastCollection;
import com.soldedor.android.models.config.ConfigResponse;
import com.soldedor.android.models.explore.ExploreCollection;
import com.soldedor.android.models.media.ImageContent;
import com.soldedor.android.models.personalization.BodyChannelIdOptin;
import com.soldedor.android.models.personalization.BodyConvertAnon;
import com.soldedor.android.models.personalization.BodyConvertAuth;
import com.soldedor.android.models.personalization.ProfileResponse;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostCollection;
import com.soldedor.android.models.weather.ForecastCurrentCollection;
import com.soldedor.android.models.weather.ForecastFullCollection;
import com.soldedor.android.models.weather.ForecastHourlyCollection;
import com.soldedor.android.models.weather.ForecastSevenDayCollection;
import com.soldedor.android.models.weather.ForecastThirtySixHoursCollection;
import com.soldedor.android.models.weather.LocationCollection;
import com.soldedor.android.models.weather.WeatherContentResult;
import com.soldedor.android.parsers.JsonAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class AbcNetwork {

    /**
     * A listener with two outcomes: onSuccess receives the parsed body, which is null for
     * Call<Void> endpoints, and onError receives the failure.
     */
    public interface Callback<T> {
        void onSuccess(T result);
        void onError(Throwable err);
    }

    public interface Api {
        @GET("config?key=android&ssl=true&station=kfsn")
        Call<ConfigResponse> getConfig();

        /**
         * Example: getAlertsAndPosts(20, 2) requests combiner?...&station=kfsn&limit=20&page=2.
         * The parameter named offset is sent under the key page.
         */
        @GET("combiner?key=android&ssl=true&endpoints=alerts,collection&id=news&full=true&station=kfsn")
        Call<PostCollection> getAlertsAndPosts(@Query("limit") int limit, @Query("page") int offset);

        /**
         * Sends the same request as getAlertsAndPosts except for the station query value.
         */
        @GET("combiner?key=android&ssl=true&endpoints=alerts,collection&id=news&full=true&station=test")
        Call<PostCollection> getAlertsAndPostsSampleFeed(@Query("limit") int limit, @Query("page") int offset);

        /**
         * This method and the next three hit the same collection path and differ only in the query
         * key that carries the first argument: place, topic, id or tag.
         */
        @GET("collection?key=android&ssl=true&collection=news&full=true&station=kfsn")
        @SuppressWarnings("unused")
        Call<PostCollection> getPostsByLocation(@Query("place") String placeCode, @Query("limit") int limit, @Query("page") int offset);

        @GET("collection?key=android&ssl=true&collection=news&full=true&station=kfsn")
        Call<PostCollection> getPostsByTopic(@Query("topic") String topicCode, @Query("limit") int limit, @Query("page") int offset);

        @GET("collection?key=android&ssl=true&collection=news&full=true&station=kfsn")
        Call<PostCollection> getPostsBySegment(@Query("id") String SegmentId, @Query("limit") int limit, @Query("page") int offset);

        @GET("collection?key=android&ssl=true&collection=news&full=true&station=kfsn")
        @SuppressWarnings("unused")
        Call<PostCollection> getPostsByTag(@Query("tag") String tag, @Query("limit") int limit, @Query("page") int offset);

        @GET("schedules?key=android&ssl=true&pcc=true&station=kfsn")
        Call<BroadcastCollection> getLiveFeeds();

        /**
         * getTopics and getCollection share a path that has no collection key; getCollection also
         * sends ids.
         */
        @GET("collection?key=android&ssl=true&full=true&station=kfsn")
        Call<ExploreCollection> getTopics(@Query("limit") int limit);

        @GET("collection?key=android&ssl=true&full=true&station=kfsn")
        Call<ExploreCollection> getCollection(@Query("ids") String ids, @Query("limit") int limit);

        /**
         * getPostContent and getImageContent send identical requests. Only the type that Gson
         * parses the response into differs.
         */
        @GET("content?key=android&ssl=true&station=kfsn")
        Call<Post> getPostContent(@Query("id") String postId);

        @GET("content?key=android&ssl=true&station=kfsn")
        Call<ImageContent> getImageContent(@Query("id") String imageId);

        @GET("videos?key=android&ssl=true&collection=recommended&station=kfsn")
        Call<PostCollection> getRecommendedVideos(@Query("excludeid") String excludeId, @Query("limit") int limit);

        /**
         * ABCO Weather Api
         */
        @GET("weather/content?key=android&ssl=true&station=kfsn")
        Call<WeatherContentResult> getWeatherContent();

        /**
         * The forecast methods differ in the fixed query value (hourly, 7day, 36hours or full) and
         * in the response type. The full forecast sends its argument as postalcode, while the
         * other three use zipcode.
         */
        @GET("weather/forecast?key=android&ssl=true&query=hourly&station=kfsn")
        Call<ForecastHourlyCollection> getHourlyWeatherForecast(@Query("zipcode") String zipCode);

        @GET("weather/forecast?key=android&ssl=true&query=7day&station=kfsn")
        Call<ForecastSevenDayCollection> get7DayWeatherForecast(@Query("zipcode") String zipCode);

        @GET("weather/forecast?key=android&ssl=true&query=36hours&station=kfsn")
        Call<ForecastThirtySixHoursCollection> get36HoursWeatherForecast(@Query("zipcode") String zipCode);

        @GET("weather/forecast?key=android&ssl=true&query=full&station=kfsn")
        Call<ForecastFullCollection> getFullWeatherForecastByPostalCode(@Query("postalcode") String postalCode);

        /**
         * Current conditions can be requested by location or by zipcode, and both return the same
         * collection type.
         */
        @GET("weather/current?key=android&ssl=true&station=kfsn")
        Call<ForecastCurrentCollection> getCurrentWeatherByLocation(@Query("location") String location);

        @GET("weather/current?key=android&ssl=true&station=kfsn")
        Call<ForecastCurrentCollection> getCurrentWeatherByZipcode(@Query("zipcode") String zipCode);

        /**
         * Locations can be looked up three ways, told apart only by query keys: postalcode, city
         * plus state, or free-text search.
         */
        @GET("weather/locations?key=android&ssl=true&station=kfsn")
        Call<LocationCollection> getWeatherLocationsByPostalCode(@Query("postalcode") String postalCode);

        @GET("weather/locations?key=android&ssl=true&station=kfsn")
        Call<LocationCollection> getWeatherLocationsByCityState(@Query("city") String cityName, @Query("state") String stateName);

        @GET("weather/locations?key=android&ssl=true&station=kfsn")
        Call<LocationCollection> getWeatherLocations(@Query("search") String searchString);

        /**
         * ABCO p13n Api
         */
        @PUT("p13n/profile/{anonId}?key=android&station=kfsn&version=7.22")
        Call<ProfileResponse> createAnonProfile(@Path("anonId") String anonId, @Body BodyChannelIdOptin body);

        @PUT("p13n/profile/registered/{swid}?key=android&station=kfsn&version=7.22")
        Call<ProfileResponse> registerExistingUser(@Path("swid") String swid,
                                                   @Header("Authorization") String token,
                                                   @Body BodyConvertAuth body);

        @PUT("p13n/profile/registered/{swid}?key=android&station=kfsn&version=7.22")
        Call<ProfileResponse> convertAnonToAuth(@Path("swid") String swid,
                                                @Header("Authorization") String token,
                                                @Body BodyConvertAuth body);

        /**
         * Sends a BodyConvertAnon to the registered profile path; it is the only method here that
         * uses that body type.
         */
        @PUT("p13n/profile/registered/{swid}?key=android&station=kfsn&version=7.22")
        Call<ProfileResponse> lougoutUser(@Path("swid") String swid,
                                          @Header("Authorization") String token,
                                          @Body BodyConvertAnon body);

        /**
         * Returns Call<Void>, so the status code alone decides the outcome and the response body
         * is never parsed.
         */
        @PUT("p13n/profile/{anonId}/segments/alerts/{segId}?key=android&station=kfsn&version=7.22")
        Call<Void> addAnonAlert(@Path("anonId") String anonId,
                                @Path("segId") String segId,
                                @Body BodyChannelIdOptin body);

        @HTTP(method = "DELETE", path = "p13n/profile/{anonId}/segments/alerts/{segId}?key=android&station=kfsn&version=7.22", hasBody = true)
        Call<Void> removeAnonAlert(@Path("anonId") String anonId,
                                   @Path("segId") String segId,
                                   @Body BodyChannelIdOptin body);

        @PUT("p13n/profile/registered/{swid}/segments/alerts/{segmentId}?key=android&station=kfsn&version=7.22")
        Call<Void> addAuthAlert(@Path("swid") String swid,
                                @Path("segmentId") String segId,
                                @Header("Authorization") String token,
                                @Body BodyChannelIdOptin body);

        @HTTP(method = "DELETE", path = "p13n/profile/registered/{swid}/segments/alerts/{segmentId}?key=android&station=kfsn&version=7.22", hasBody = true)
        Call<Void> removeAuthAlert(@Path("swid") String swid,
                                   @Path("segmentId") String segId,
                                   @Header("Authorization") String token,
                                   @Body BodyChannelIdOptin body);

        @PUT("p13n/profile/{anonId}/channels?key=android&station=kfsn&version=7.22")
        Call<Void> updateAnonChannel(@Path("anonId") String anonId,
                                     @Body BodyChannelIdOptin body);

        @PUT("p13n/profile/registered/{swid}/channels?key=android&station=kfsn&version=7.22")
        Call<Void> updateAuthChannel(@Path("swid") String swid,
                                     @Header("Authorization") String token,
                                     @Body BodyChannelIdOptin body);

        /**
         * The news segment methods mirror the alert segment methods, with segments/news in place
         * of segments/alerts.
         */
        @PUT("p13n/profile/{anonId}/segments/news/{segId}?key=android&station=kfsn&version=7.22")
        Call<Void> addAnonNews(@Path("anonId") String anonId,
                               @Path("segId") String segId,
                               @Body BodyChannelIdOptin body);

        @HTTP(method = "DELETE", path = "p13n/profile/{anonId}/segments/news/{segId}?key=android&station=kfsn&version=7.22", hasBody = true)
        Call<Void> removeAnonNews(@Path("anonId") String anonId,
                                  @Path("segId") String segId,
                                  @Body BodyChannelIdOptin body);

        @PUT("p13n/profile/registered/{swid}/segments/news/{segmentId}?key=android&station=kfsn&version=7.22")
        Call<Void> addAuthNews(@Path("swid") String swid,
                               @Path("segmentId") String segId,
                               @Header("Authorization") String token,
                               @Body BodyChannelIdOptin body);

        @HTTP(method = "DELETE", path = "p13n/profile/registered/{swid}/segments/news/{segId}?key=android&station=kfsn&version=7.22", hasBody = true)
        Call<Void> removeAuthNews(@Path("swid") String swid,
                                  @Path("segId") String segId,
                                  @Header("Authorization") String token,
                                  @Body BodyChannelIdOptin body);

        @GET("p13n/news?key=android&station=kfsn&version=7.22")
        Call<PostCollection> getAnonNews(@Query("userid") String userId,
                                         @Query("limit") int limit,
                                         @Query("page") int offset);

        /**
         * encoded = true puts userId into the query exactly as given, so the caller must pass an
         * already encoded value. getAnonNews instead lets Retrofit encode its userid.
         */
        @GET("p13n/news?key=android&station=kfsn&version=7.22")
        Call<PostCollection> getAuthNews(@Query(value = "userid", encoded = true) String userId,
                                         @Header("Authorization") String token,
                                         @Query("limit") int limit,
                                         @Query("page") int offset);

        /**
         * Profile reads use the same paths as createAnonProfile and registerExistingUser, but with
         * GET and no body.
         */
        @GET("p13n/profile/{anonId}?key=android&station=kfsn&version=7.22")
        Call<ProfileResponse> getAnonProfile(@Path("anonId") String anonId);

        @GET("p13n/profile/registered/{swid}?key=android&station=kfsn&version=7.22")
        Call<ProfileResponse> getAuthProfile(@Path("swid") String swid, @Header("Authorization") String token);
    }

    /**
     * Builds an Api whose relative paths resolve under v2/. Each call creates a new Retrofit
     * instance and proxy, although the OkHttpClient underneath is shared.
     */
    public static Api createApi() {
        return getRetrofit(ApiData.ABC_API_VERSION).create(Api.class);
    }

    /**
     * Same interface under v4/. For example, getWeatherContent from this instance resolves to
     * api_base_url followed by v4/weather/content and its fixed query.
     */
    public static Api createWeatherApi() {
        return getRetrofit(ApiData.ABC_V4_API_VERSION).create(Api.class);
    }

    /**
     * Retrofit requires a base URL that ends in a slash and throws IllegalArgumentException
     * otherwise. Both version prefixes end in one, so relative paths are appended after the
     * version instead of replacing it.
     */
    private static Retrofit getRetrofit(String apiVersion) {
        return new Retrofit.Builder()
                .client(HttpClientFactory.getInstance().getClient())
                .baseUrl(getBaseURL() + apiVersion)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
    }

    /**
     * isQAEnvironment always returns false, so this always yields the api_base_url setting (the
     * content server; ABC_API_URL in the station's own build).
     */
    private static String getBaseURL() {
        return isQAEnvironment() ? ApiData.ABC_QA_API_URL : AbcApplication.getInstance().getString(R.string.api_base_url);
    }

    /**
     * Builds a new Gson on every call, configured the same way as the one given to the converter.
     * Because the method is public, other code can parse JSON with the same adapters.
     */
    public static Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new JsonAdapterFactory())
                .create();
    }

    /**
     * Reads the stored environment choice from AppPreferences, which needs the AbcApplication
     * instance to exist.
     */
    private static boolean shouldUsePRODEnvironment() {
        AppPreferences prefs = AppPreferences.getInstance(AbcApplication.getInstance());
        return prefs.isCurrentEnvironmentPROD();
    }

    public static boolean isQAEnvironment() {
        return false;
    }
}
