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


    private Call buildCall() {
        // A new Call is built on each invocation, so requestClose may be called repeatedly.
        return EvtetroApiClient.getApiServices(this.builder.context).closeTrip(this.builder.tripId);
    }

    public void requestClose(final IResultListener listener) {
        buildCall().enqueue(new Callback() {
            @Override // retrofit2.Callback
            public void onFailure(Call call, Throwable t) {
                // Cancelled requests report nothing.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        // No HTTP status is available for transport failures, so code is null.
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }

            @Override // retrofit2.Callback
            public void onResponse(Call call, Response response) {
                // Success takes no payload; the response body is not read.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    // listener is not null-checked in onResponse, so callers must supply one.
                    listener.onSuccess();
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    InTouchError issue = InTouchError.DEVICE_NOT_FOUND;
                    listener.onError(issue.toString(), issue.getCode() + "", issue.getMessage());
                } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                    InTouchError issue2 = InTouchError.ACCESS_DENIED;
                    listener.onError(issue2.toString(), issue2.getCode() + "", issue2.getMessage());
                } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                    InTouchError issue3 = InTouchError.INVALID_REQUEST;
                    listener.onError(issue3.toString(), issue3.getCode() + "", issue3.getMessage());
                } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                    InTouchError issue4 = InTouchError.SERVER_ERROR;
                    listener.onError(issue4.toString(), issue4.getCode() + "", issue4.getMessage());
                } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                    InTouchError issue5 = InTouchError.SERVER_MAINTENANCE_BREAK;
                    listener.onError(issue5.toString(), issue5.getCode() + "", issue5.getMessage());
                } else if (response.code() == InTouchError.CONTENT_NOT_FOUND.getCode()) {
                    InTouchError issue6 = InTouchError.CONTENT_NOT_FOUND;
                    listener.onError(issue6.toString(), issue6.getCode() + "", issue6.getMessage());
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

        public CloseTripRequest build() {
            // Rejects both null and empty trip ids before any network call.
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
