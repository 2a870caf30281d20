// Stand-in for the DefaultHttpLoggingInterceptor library (not served by the registry): logs each request line and
// the response status to logcat.
package me.whamu2.httplogginginterceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultHttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, ALL }

    private final Level level;

    public DefaultHttpLoggingInterceptor(Level level) { this.level = level; }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        Log.d("HttpLogging", "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d("HttpLogging", "<-- " + response.code() + " " + request.url());
        return response;
    }
}
