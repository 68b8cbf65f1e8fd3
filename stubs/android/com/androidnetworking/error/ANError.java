// Stand-in for com.androidnetworking.error.ANError (Fast Android Networking, not served): a failed request.
package com.androidnetworking.error;

public class ANError extends Exception {

    private String errorBody;
    private int errorCode = 0;
    private String errorDetail;

    /** An answer outside 2xx: its status code and body. */
    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = "responseFromServerError";
    }

    /** No answer (connection error) or an answer that could not be read: code 0. */
    public ANError(Throwable throwable) {
        super(throwable);
        this.errorDetail = "connectionError";
    }

    public String getErrorBody() {
        return errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
