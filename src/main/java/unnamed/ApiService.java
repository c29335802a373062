/*
 * Declares Retrofit endpoints that take their full target address per call through @Url, so one
 * interface serves any host or path. Each method returns the raw ResponseBody and leaves parsing
 * to callers. uploadFiles returns a Call to execute or enqueue; the rest return RxJava
 * Observables.
 */
package unnamed;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Sends one "filename" part holding the description, then one part per map entry named by its
     * key, with the given headers added.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFiles(@Url String url, @HeaderMap Map<String, String> headers, @Part("filename") String description,
                                   @PartMap() Map<String, RequestBody> maps);

    //post json mode
    @POST
    Observable<ResponseBody> json(@Url String url, @Body RequestBody body);

    //get mode
    @GET
    Observable<ResponseBody> executeGet(@Url String url, @QueryMap() Map<String, String> maps);

    //post mode
    @POST
    Observable<ResponseBody> executePost(@Url String url, @QueryMap() Map<String, String> maps);

    /**
     * Sends the prepared body, whereas the map overload puts its entries in the query string.
     */
    @POST
    Observable<ResponseBody> executePost(@Url String url, @Body RequestBody requestBody);

    //formEncode post
    @FormUrlEncoded
    @POST()
    Observable<ResponseBody> executeEncodePost(@Url String url, @FieldMap Map<String, String> fields);

    //formdata  upload file
    @Multipart
    @POST()
    Observable<ResponseBody> upLoadFile(@Url String url, @Part("image\"; filename=\"image.jpg") RequestBody requestBody);

    //download file
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

}
