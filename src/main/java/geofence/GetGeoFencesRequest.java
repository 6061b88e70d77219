/*
 * Fetches geofences, optionally filtered by id. The builder holds the ids and an ignoreGeometry
 * flag, and build() accepts any input. getGeoFences turns them into query parameters, picks an
 * endpoint and enqueues the API call. The status is then mapped to the listener, with the plain
 * SUCCESS code as success and CONTENT_NOT_FOUND among the handled errors.
 */
package geofence;

import android.content.Context;

import util.DeviceIdFormatter;
import app.net.EvtetroApiClient;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IGetGeoFenceListener;
import com.evtetro.sdk.intouch.geofence.vo.geofence.InTouchGeoFenceResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetGeoFencesRequest extends RequestBase {

    /**
     * Held by reference and read by buildParams when the call is built.
     */
    protected GetGeoFencesBuilder params;

    /**
     * The class is public, but its constructor and setters are package-private, so only code in
     * this package can create and fill it.
     */
    public static class GetGeoFencesBuilder extends RequestBuilderBase {
        private Long[] ids;
        private boolean ignoreGeometry = false;
        Context context;

        GetGeoFencesBuilder(Context context) {
            this.context = context;
        }

        GetGeoFencesBuilder setIds(Long[] id) {
            this.ids = id;
            return this;
        }

        GetGeoFencesBuilder setIgnoreGeometry(boolean ignoreGeometry) {
            this.ignoreGeometry = ignoreGeometry;
            return this;
        }

        /**
         * No validation happens here: null ids, empty ids and an unset flag are all accepted.
         */
        public GetGeoFencesRequest build() {
            return new GetGeoFencesRequest(this);
        }
    }

    private GetGeoFencesRequest(GetGeoFencesBuilder params) {
        this.params = params;
    }

    public void getGeoFences(final IGetGeoFenceListener listener) {
        buildRequest().enqueue(new Callback<InTouchGeoFenceResponse>() {
            @Override
            public void onResponse(Call<InTouchGeoFenceResponse> call, Response<InTouchGeoFenceResponse> response) {
                // Statuses are matched in order. Any unlisted code is reported as UNKNOWN_ISSUE
                // with that error's own code, its name and its message.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    listener.onSuccess(response.body());
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), "" + InTouchError.DEVICE_NOT_FOUND.getCode(), InTouchError.DEVICE_NOT_FOUND.getMessage());
                } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                    listener.onError(InTouchError.ACCESS_DENIED.toString(), "" + InTouchError.ACCESS_DENIED.getCode(), InTouchError.ACCESS_DENIED.getMessage());
                } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                    listener.onError(InTouchError.INVALID_REQUEST.toString(), "" + InTouchError.INVALID_REQUEST.getCode(), InTouchError.INVALID_REQUEST.getMessage());
                } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                    listener.onError(InTouchError.SERVER_ERROR.toString(), "" + InTouchError.SERVER_ERROR.getCode(), InTouchError.SERVER_ERROR.getMessage());
                } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                    listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), "" + InTouchError.SERVER_MAINTENANCE_BREAK.getCode(), InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                } else if (response.code() == InTouchError.CONTENT_NOT_FOUND.getCode()) {
                    listener.onError(InTouchError.CONTENT_NOT_FOUND.toString(), "" + InTouchError.CONTENT_NOT_FOUND.getCode(), InTouchError.CONTENT_NOT_FOUND.getMessage());
                } else {
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), "" + InTouchError.UNKNOWN_ISSUE.getCode(), InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }

            @Override
            public void onFailure(Call<InTouchGeoFenceResponse> call, Throwable t) {
                // A canceled call is silent. Other failures pass a null code and the throwable's
                // message.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Picks the endpoint from the size of the map that buildParams returns.
     */
    private Call buildRequest() {
        Call<InTouchGeoFenceResponse> call;
        HashMap<String, String> queryParams = buildParams();
        if (queryParams.size() < 1) {
            call = EvtetroApiClient.getApiServices(params.context).getAllGeoFences();
        } else {
            call = EvtetroApiClient.getApiServices(params.context).getGeoFences(queryParams);
        }
        return call;
    }

    private HashMap buildParams() {
        HashMap<String, String> queryParams = new HashMap<>();
        // The ids are joined by DeviceIdFormatter into a single "id" value; null or empty ids add
        // no key.
        if (this.params.ids != null && this.params.ids.length > 0) {
            queryParams.put("id", DeviceIdFormatter.format(params.ids));
        }
        // The flag becomes "true" or "false" through string concatenation, so false is sent as
        // ignoreGeometry=false.
        queryParams.put("ignoreGeometry", "" + params.ignoreGeometry);
        return queryParams;
    }
}
