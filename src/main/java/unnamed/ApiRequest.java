/*
 * Sends POST requests to the API and hands the parsed reply to a caller's Observer. Each request
 * merges the common "time" and "token" parameters into its fields, ties the stream to the view
 * model's lifecycle, and applies the RxUtils scheduler and exception transformers. Form fields are
 * URL-encoded in post and sent as multipart parts in postFiles. Both methods wrap the caller's
 * Observer in an Observer<ResponseBody>. The wrapper passes on lifecycle events and turns the body
 * into tClass according to the reply's BaseEntity envelope. The caller's observer may be null;
 * viewModel is dereferenced, so it may not.
 */
package unnamed;

import android.text.TextUtils;

import com.fendato.superengine.entity.BaseEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ApiRequest {

    /**
     * Builds a new map and leaves params unchanged. params (may be null) is added last, so a
     * caller's "time" or "token" replaces the default value.
     */
    public static Map<String, String> mergingCommonParameter(Map<String, String> params) {
        //添加默认的参数（公共参数）
        Map<String, String> parameter = new HashMap<>();
        // The timestamp is in milliseconds and is taken on every call, so each request carries the
        // time it was built.
        parameter.put("time", String.valueOf(System.currentTimeMillis()));
        parameter.put("token", "");
        if (params != null)
            parameter.putAll(params);
        return parameter;
    }

    /**
     * The url is a path appended to a fixed base address, and the merged parameters go through
     * executeEncodePost. The unchecked casts to T hold only because tClass decides which object is
     * delivered.
     */
    public static <T> void post(String url, Map<String, String> params, final BaseViewModel<?> viewModel, final Class<T> tClass, final Observer<T> observer) {
        try {
            // Building and subscribing both run inside the try. An exception thrown here, such as
            // a null viewModel, is logged and toasted, and the observer gets no callback at all.
            RetrofitClient.execute(RetrofitClient.getInstance().create(ApiService.class)
                            .executeEncodePost("http://server.example/api/v1" + url, mergingCommonParameter(params))
                            .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                    , new Observer<ResponseBody>() {
                        // The Disposable is kept so that onNext can cancel the stream when reading
                        // the reply fails. This relies on Rx calling onSubscribe before onNext.
                        private Disposable upstream;

                        @Override
                        public void onComplete() {
                            if (observer != null)
                                observer.onComplete();
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (observer != null)
                                observer.onError(error);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The same Disposable is passed on, so the caller can cancel the
                            // request itself.
                            upstream = d;
                            if (observer != null)
                                observer.onSubscribe(d);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // A caller asking for ResponseBody gets the body unread and can
                                // consume the stream itself. The envelope parsing below is then
                                // skipped.
                                if (tClass.equals(ResponseBody.class)) {
                                    if (observer != null)
                                        observer.onNext((T) responseBody);
                                    return;
                                }
                                // string() reads the whole body once, which is why the
                                // ResponseBody case returns before this line.
                                BaseEntity entity = CommonUtils.fromJson(responseBody.string(), BaseEntity.class);
                                // Dispatch depends on tClass. BaseEntity gets the whole envelope
                                // and String gets result.toString() (a null result fails). Any
                                // other type is re-serialised from result to JSON and parsed as
                                // tClass. A null result sends no onNext for those other types.
                                if (entity.isOk()) {
                                    if (tClass.equals(BaseEntity.class)) {
                                        if (observer != null)
                                            observer.onNext((T) entity);
                                    } else if (tClass.equals(String.class)) {
                                        if (observer != null)
                                            observer.onNext((T) entity.getResult().toString());
                                    } else if (entity.getResult() != null) {
                                        // A result holding, say, an id of 1 is written back to
                                        // JSON and then read as tClass. This converts whatever
                                        // type the envelope parser produced into the caller's
                                        // type.
                                        T t = CommonUtils.fromJson(CommonUtils.toJson(entity.getResult()), tClass);
                                        if (observer != null)
                                            observer.onNext(t);
                                    }
                                } else if (!"/business_card/my_business_card".equals(url) && !"/business_circle/list".equals(url)) {
                                    ToastUtils.showShort(entity.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A reply that can't be read or handled fails the request:
                                // the observer gets onError and no onComplete after it.
                                upstream.dispose();
                                if (observer != null)
                                    observer.onError(e);
                            }
                        }
                    });
        } catch (Exception e) {
            // The log line is tagged with the url, so the failing endpoint can be found.
            LogUtils.eTag("NetWorkUtils", url + ":" + e.getMessage());
            e.printStackTrace();
            ToastUtils.showShort("网络请求异常！");
        }
    }

    /**
     * This works like post, but the body is multipart form data. Each entry of files maps a form
     * field name to a local file path.
     */
    public static <T> void postFiles(String url, Map<String, String> params, Map<String, String> files, final BaseViewModel<?> viewModel, final Class<T> tClass, final Observer<T> observer) {
        try {
            Map<String, String> parameter = mergingCommonParameter(params);
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);
            // The merged map, with time and token, becomes form parts only when params is
            // non-null.
            if (params != null) {
                for (Map.Entry<String, String> entry : parameter.entrySet()) {
                    multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            if (files != null && files.size() > 0) {
                for (Map.Entry<String, String> f : files.entrySet()) {
                    File file;
                    String path = f.getValue();
                    // A null or empty path skips that entry, so the other files are still sent.
                    if (TextUtils.isEmpty(path))
                        continue;
                    file = new File(path);
                    // The map key is the field name and the last path segment is the file name.
                    // For example, key "avatar" with path "/sdcard/a.jpg" gives field avatar and
                    // file name a.jpg.
                    multipartBodyBuilder.addFormDataPart(f.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            RetrofitClient.execute(RetrofitClient.getInstance().create(ApiService.class)
                            .executePost("http://server.example/api/v1" + url, multipartBodyBuilder.build())
                            .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                    , new Observer<ResponseBody>() {
                        private Disposable upstream;

                        @Override
                        public void onComplete() {
                            if (observer != null)
                                observer.onComplete();
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (observer != null)
                                observer.onError(error);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            upstream = d;
                            if (observer != null)
                                observer.onSubscribe(d);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                if (tClass.equals(ResponseBody.class)) {
                                    if (observer != null)
                                        observer.onNext((T) responseBody);
                                    return;
                                }
                                BaseEntity entity = CommonUtils.fromJson(responseBody.string(), BaseEntity.class);
                                // The dispatch by tClass matches post: the envelope,
                                // result.toString(), or result converted to tClass.
                                if (entity.isOk()) {
                                    if (tClass.equals(BaseEntity.class)) {
                                        if (observer != null)
                                            observer.onNext((T) entity);
                                    } else if (tClass.equals(String.class)) {
                                        if (observer != null)
                                            observer.onNext((T) entity.getResult().toString());
                                    } else if (entity.getResult() != null) {
                                        T t = CommonUtils.fromJson(CommonUtils.toJson(entity.getResult()), tClass);
                                        if (observer != null)
                                            observer.onNext(t);
                                    }
                                } else {
                                    // Unlike post, every failed envelope shows its message as a
                                    // toast.
                                    ToastUtils.showShort(entity.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Cancelling first stops further upstream events, so the observer
                                // ends with onError only.
                                upstream.dispose();
                                if (observer != null)
                                    observer.onError(e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup failures here are toasted but not logged with the url.
            e.printStackTrace();
            ToastUtils.showShort("网络请求异常！");
        }
    }
}
