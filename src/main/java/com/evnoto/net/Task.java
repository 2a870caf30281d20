/*
 * Base class for background jobs: start() runs the object on a new Thread, and run() first
 * notifies every listener that it started. It then either marks the task canceled (state 4) or
 * calls the subclass's excute(). The state excute() returns decides which listeners are told of
 * success or failure, and they receive the data captured earlier through onSuccess or onError.
 * State codes are 0 before running, 1 while excute runs, 2 success, 3 failure and 4 canceled.
 * Nothing resets mState, mTryCancel or the captured arrays, so the flow runs through once per
 * object.
 */
package com.evnoto.net;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 任务对象，因为要实现线程。所以实现了Runnable接口，因为实现了Runnable接口。
 * 所以按照线程不能复用的模型，该对角也不能复用。每启动一个线程需要重新生成一个新的对象来实现。
 * 
 * 
 */
public abstract class Task implements ITask, NetCallBack, Runnable{

    /**
     * 任务成功时保存的返回数据，以及任务失败时保存的返回数据，任务结束后传给监听者
     */
    private Object[] receiverSuccessObject = null;
    /**
     * If excute() returns 2 or 3 without calling onSuccess or onError first, the matching array
     * stays null and listeners receive null.
     */
    private Object[] receiverFailObject = null;
    /** 任务状态监听器，需要获得该对象状态的执行的对角，可以向改对象设置监听。以达到监测任务状态的目的 */
    private ArrayList<ITaskListener> listeners = new ArrayList<ITaskListener>();
    /** 标志用户是否尝试取消 */
    protected boolean mTryCancel = false;
    /** 当前执行的状态 */
    private int mState = 0;

    protected Task() {
        super();
    }

    @Override
    public void onSuccess(Object... data) {
        receiverSuccessObject = data;
    }

    @Override
    public void onSuccess(String data) {
        // The cast makes the call resolve to the varargs onSuccess(Object...), which stores a
        // one-element array; without it the call would pick this String overload again and
        // recurse.
        onSuccess((Object) data);
    }

    @Override
    public void onError(Object... data) {
        receiverFailObject = data;
    }

    public boolean isEnd() {
        // True for 2, 3, 4 or any other value excute() might return; only 0 (not yet run) and 1
        // (running) count as not ended.
        return (mState != 1 && mState != 0);
    }

    /**
     * 尝试取消该任务，并不能立即取消这个任务，只有该任务执行到还没有开始run()中的操作excute()时才可以取消该任务
     */
    @Override
    public void cancel() {
        mTryCancel = true;
    }

    /**
     * 实现Runnable接口的run方法，这是线程实际执行的方法体
     */
    @Override
    public void run() {
        // 开始工作,调用started主要用来监测任务的状态
        onStarted(this, null);
        // The cancel flag is read only here, before excute(), so a cancel() after this point has
        // no effect on the run; listeners have already received onStarted either way.
        if (mTryCancel) {
            mState = 4;
            onCanceled(this, null);
        } else {
            mState = 1;
            // State is 1 only while excute() runs; its return value then replaces it, so another
            // thread calling getState() during the work sees 1.
            mState = excute();
            // 工作结束
            onEnd();
        }
    }

    /** 任务的工作：返回 2 成功，3 失败 */
    protected abstract int excute();

    /**
     * 任务结束执行函数
     */
    protected void onEnd() {
        // Only 2 and 3 notify listeners; any other value returned by excute() ends the task
        // without a callback.
        if (mState == 2) {
            onSuccess(this, receiverSuccessObject);
        } else if (mState == 3) {
            onFail(this, receiverFailObject);
        }
    }

    /**
     * 获取当前状态
     */
    @Override
    public int getState() {
        return mState;
    }

    /**
     * 任务开始执行，其实就是启动了一个新的线程来调用当前对象，可以查看有关该start原代码
     */
    public void start() {
        // A new Thread is created on every call, so all listener callbacks run on that thread, not
        // on the caller's.
        Thread mThread = new Thread(this);
        mThread.start();
    }

    /*
     * 任务状态监听 Listener
     */
    public void addListener(ITaskListener listener) {
        listeners.add(listener);
    }

    /**
     * 移除任务的状态监听
     */
    public void removeListener(ITaskListener listener) {
        listeners.remove(listener);
    }

    /**
     * 清除所有监听者
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * 如果设置了监听，就通过该函数调用监听对应的函数，以便让监听知道当前任务开始了。
     */
    protected void onStarted(Task task, Object obj) {
        // A listener must not add or remove listeners from inside a callback, since the for-each
        // over the ArrayList would then throw ConcurrentModificationException.
        for (ITaskListener listener : listeners) {
            listener.onStarted(task, obj);
        }
    }

    /**
     * 当任务被取消时调用到的方法，通知所有监听者
     */
    protected void onCanceled(Task task, Object obj) {
        for (ITaskListener listener : listeners) {
            listener.onCanceled(task, obj);
        }
    }

    /**
     * 任务失败时调用到的方法，通知所有监听者
     */
    protected void onFail(Task task, Object[] obj) {
        for (ITaskListener listener : listeners) {
            listener.onFail(task, obj);
        }
    }

    /**
     * 任务成功调用到的方法，通知所有监听者
     */
    protected void onSuccess(Task task, Object[] obj) {
        for (ITaskListener listener : listeners) {
            listener.onSuccess(task, obj);
        }
    }

    /**
     * 将String类型的信息转换成UTf8类型的bytes。
     * 
     * @param str
     *            String类型的字符串
     * @return byte[] 返回UTF8类型的bytes
     */
    protected byte[] turnStringToUtf8byte(String str) {
        byte[] utf8Data = null;
        // Returns null for a null string, and also when the encoding lookup throws, after logging
        // it.
        if (str != null) {
            try {
                utf8Data = str.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("Task", e.toString());
            }

        }
        return utf8Data;
    }
}
