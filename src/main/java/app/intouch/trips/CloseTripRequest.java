/*
 * Closes a trip by its id through the service and reports the result to an IResultListener. build
 * in CloseTripBuilder needs a non-empty trip id, and it is the only way to get a request, since
 * the constructor is private. Each requestClose builds a fresh Retrofit call, enqueues it and
 * turns the HTTP status into onSuccess or a named InTouchError.
 */
package app.intouch.trips;

import android.content.Context;
import android.text.TextUtils;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.exception.ServicesException;

import app.net.EvtetroApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CloseTripRequest extends RequestBase {
    protected CloseTripBuilder builder;


    /**
     * Built anew on each requestClose, so one request object can be sent more than once.
     */
    private Call buildCall() {
        return EvtetroApiClient.getApiServices(this.builder.context).closeTrip(this.builder.tripId);
    }

    public void requestClose(final IResultListener listener) {
        buildCall().enqueue(new Callback() {
            @Override // retrofit2.Callback
            public void onFailure(Call call, Throwable t) {
                // Cancelled calls get no callback. Other failures become UNKNOWN_ISSUE with a null
                // code and the throwable's message, if a listener was given.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }

            @Override // retrofit2.Callback
            public void onResponse(Call call, Response response) {
                // Success carries no body. LIMIT_EXCEEDED is not among the codes tested here, so
                // that status is not reported under its own name.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    listener.onSuccess();
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), InTouchError.DEVICE_NOT_FOUND.getCode() + "", InTouchError.DEVICE_NOT_FOUND.getMessage());
                } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                    listener.onError(InTouchError.ACCESS_DENIED.toString(), InTouchError.ACCESS_DENIED.getCode() + "", InTouchError.ACCESS_DENIED.getMessage());
                } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                    listener.onError(InTouchError.INVALID_REQUEST.toString(), InTouchError.INVALID_REQUEST.getCode() + "", InTouchError.INVALID_REQUEST.getMessage());
                } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                    listener.onError(InTouchError.SERVER_ERROR.toString(), InTouchError.SERVER_ERROR.getCode() + "", InTouchError.SERVER_ERROR.getMessage());
                } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                    listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), InTouchError.SERVER_MAINTENANCE_BREAK.getCode() + "", InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                } else if (response.code() == InTouchError.CONTENT_NOT_FOUND.getCode()) {
                    listener.onError(InTouchError.CONTENT_NOT_FOUND.toString(), InTouchError.CONTENT_NOT_FOUND.getCode() + "", InTouchError.CONTENT_NOT_FOUND.getMessage());
                } else {
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "", InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }
        });
    }

    static class CloseTripBuilder extends RequestBuilderBase {
        Context context;
        private String tripId;

        CloseTripBuilder(Context context) {
            this.context = context;
        }

        /**
         * TextUtils.isEmpty counts both null and "" as missing, so either one throws
         * ServicesException before any request exists.
         */
        public CloseTripRequest build() {
            if (TextUtils.isEmpty(this.tripId)) {
                throw new ServicesException("You should provide valid trip id.");
            }
            return new CloseTripRequest(this);
        }

        CloseTripBuilder setTripId(String tripId) {
            this.tripId = tripId;
            return this;
        }
    }


    private CloseTripRequest(CloseTripBuilder builder) {
        this.builder = builder;
    }
}
