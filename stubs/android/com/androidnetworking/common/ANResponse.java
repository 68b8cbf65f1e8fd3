// Stand-in for com.androidnetworking.common.ANResponse (Fast Android Networking, not served): a result or an error.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;

public class ANResponse<T> {

    private final T mResult;
    private final ANError mANError;

    public ANResponse(T result) {
        mResult = result;
        mANError = null;
    }

    public ANResponse(ANError anError) {
        mResult = null;
        mANError = anError;
    }

    public T getResult() {
        return mResult;
    }

    public boolean isSuccess() {
        return mANError == null;
    }

    public ANError getError() {
        return mANError;
    }
}
