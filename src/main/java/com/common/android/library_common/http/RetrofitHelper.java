/*
 * Holds the shared Retrofit instance built on ApiClient's client, so every service created here
 * goes through its signing, error and stamp-cache interceptors. Services use the "domian_api"
 * string resource as base URL by default, or a base URL passed in. resultTransformer unwraps
 * HttpResult: code 0 emits the data, and any other code becomes an HttpTimeException whose message
 * is JSON that HttpSubscriber.onError parses back. The stream ends early when a chosen lifecycle
 * event is emitted.
 */
package com.common.android.library_common.http;

import android.text.TextUtils;

import okhttp3.OkHttpClient;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.http.exception.HttpTimeException;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitHelper {
    /**
     * Read once from resources in the static block; a missing "domian_api" resource throws there
     * and the class fails to initialise.
     */
    protected static String baseUrl;
    private static Retrofit retrofit;
    private static OkHttpClient client;//指定client的网络请求配置

    static {//指定使用的baseUrl
        int stringId = CommonApplication.getAppContext().getResources().getIdentifier("domian_api", "string", CommonApplication.getAppContext().getPackageName());
        baseUrl = CommonApplication.getAppContext().getResources().getString(stringId);//指定使用的baseUrl

        if (retrofit == null) {
            if (client == null) {
                client = ApiClient.getClient();
            }
            // Built once when the class loads, with the same Gson converter, RxJava adapter and
            // client that createService uses.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())//数据解析
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //让Retrofit返回的是Observable对象
                    .client(client)//使用client
                    .build();
        }
    }

    public static <T> T createService(Class<T> clazz, String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = RetrofitHelper.baseUrl;
        }
        // Replaces the shared retrofit field, so a later createService(clazz) without a URL uses
        // whichever base URL was passed last, not the resource default.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())//数据解析
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //让Retrofit返回的是Observable对象
                .client(client)//使用client
                .build();
        return retrofit.create(clazz);
    }

    //使用默认的baseUrl
    public static <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * 解析状态码,当成功后，就把data传递给后面接口_onNext
     *
     * @param lifecycle observable发出该事件时结束请求
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> resultTransformer(final LifecycleEvent lifecycle, final PublishSubject<LifecycleEvent> observable) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> httpResultObservable) {
                // Emits at most once, when the subject first emits an event equal to lifecycle;
                // takeUntil below then unsubscribes the request. Events that do not match are
                // ignored.
                final Observable<LifecycleEvent> temp = observable
                        .takeFirst(new Func1<LifecycleEvent, Boolean>() {
                            @Override
                            public Boolean call(LifecycleEvent event) {
                                return event.equals(lifecycle);
                            }
                        });

                return httpResultObservable.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> response) {
                        Observable<T> ob = null;
                        // Code 0 emits the data, with msg copied onto it when it is a BN_BaseObj;
                        // a null data value is still emitted as null.
                        if (response.getCode() == 0) {
                            T t = response.getData();
                            if (t instanceof BN_BaseObj) {
                                ((BN_BaseObj) t).setMsg(response.getMsg());
                            }
                            ob = wrapInObservable(t);
                        } else {
                            BN_Exception e = new BN_Exception(response.getCode(), response.getMsg());
                            // Encoded as JSON so that HttpSubscriber.onError can rebuild the same
                            // code and message with Gson.
                            String content = new Gson().toJson(e);
                            ob = Observable.error(new HttpTimeException(content));
                        }
                        return ob;
                    }
                }).takeUntil(temp).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };

    }

    private static <T> Observable<T> wrapInObservable(final T baseResponBean) {
        Observable<T> ob = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(baseResponBean);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    subscriber.onError(ex);
                }
            }
        });
        return ob;

    }


}
