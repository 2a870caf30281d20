/*
 * Holds the type to parse into and the hooks that NetAdapter's Call invokes in order:
 * doInBackground, and whenLoginExpiredBackGround on a 401, on the worker thread, then onSuc or
 * onError, then onEnd.
 */
package com.tornerex.yanting.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What a screen hands to a backend call: onSuc gets the parsed data on the main thread, onError the failure with
 * its message and code, onEnd runs after either. doInBackground may rework the data off the main thread first, and
 * whenLoginExpiredBackGround runs there when the backend says the login has expired. Without a class, the type
 * argument of the anonymous subclass says what to parse.
 */
public abstract class AbsNetCallBack<T> {
    protected Object obj;
    private Type type;

    public AbsNetCallBack(Class<T> clazz) {
        this.type = clazz;
    }

    public AbsNetCallBack(Class<T> clazz, Object obj) {
        this(clazz);
        this.obj = obj;
    }

    /**
     * Used by AbsListNetCallback; a null type defers to typeArgument on the first getType.
     */
    AbsNetCallBack(Type type, boolean byType) {
        this.type = type;
    }

    public abstract void onSuc(T data);

    public void onError(Throwable ex, String msg) {
    }

    /**
     * NetAdapter always calls this three-argument form; a subclass that overrides only onError(ex,
     * msg) still gets the failure, but without the code.
     */
    public void onError(Throwable ex, String msg, int code) {
        onError(ex, msg);
    }

    public void onEnd() {
    }

    public T doInBackground(T data) {
        return data;
    }

    public boolean whenLoginExpiredBackGround() {
        return false;
    }

    Type getType() {
        // Resolved on first use and cached in type, so the class hierarchy is walked at most once
        // per successful resolution.
        if (type == null) type = typeArgument();
        return type;
    }

    Type typeArgument() {
        // Walks up from the runtime class to the first parameterized superclass, so new
        // AbsNetCallBack<SingleResult>(){} gives SingleResult; with no type argument anywhere, the
        // result is Object.class.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
