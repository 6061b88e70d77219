/*
 * Deletes geofences by id. The builder takes a context and an id array, and build() checks the
 * array synchronously. deleteGeoFence then enqueues one asynchronous API call and maps its status
 * to the IResultListener. Success carries no body, so the listener gets either onSuccess() or an
 * error name, code string and message.
 */
package geofence;

import android.content.Context;

import util.DeviceIdFormatter;
import app.net.EvtetroApiClient;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.exception.ServicesException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteGeoFenceRequest extends RequestBase {
    /**
     * Held by reference and read only when deleteGeoFence builds the call.
     */
    protected DeleteGeoFenceBuilder params;
    private Call call = null;
    private Call buildRequest() {
        // The ids are joined into one parameter by DeviceIdFormatter; build() has rejected a missing
        // or empty ids array.
        return EvtetroApiClient.getApiServices(params.context).deleteGeoFence(DeviceIdFormatter.format(params.ids));
    }

    private DeleteGeoFenceRequest(DeleteGeoFenceBuilder params) {
        this.params = params;
    }

    /**
     * Each call builds and enqueues a new network call, so calling this twice sends two delete
     * requests. buildRequest runs on the caller's thread before enqueueing.
     */
    public void deleteGeoFence(final IResultListener listener) {
        buildRequest().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Delete expects the plain SUCCESS code, not 201, and has no LIMIT_EXCEEDED
                // branch, so that status lands in UNKNOWN_ISSUE. A null listener gets nothing, as
                // in onFailure.
                if (listener == null) {
                    return;
                }
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    // The response type is Void, so there is no body to pass on.
                    listener.onSuccess();
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    // Branches are tried in order, and the matched error's code is passed as a
                    // string.
                    listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), "" + InTouchError.DEVICE_NOT_FOUND.getCode(), InTouchError.DEVICE_NOT_FOUND.getMessage());
                } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                    listener.onError(InTouchError.ACCESS_DENIED.toString(), "" + InTouchError.ACCESS_DENIED.getCode(), InTouchError.ACCESS_DENIED.getMessage());
                } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                    listener.onError(InTouchError.INVALID_REQUEST.toString(), "" + InTouchError.INVALID_REQUEST.getCode(), InTouchError.INVALID_REQUEST.getMessage());
                } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                    listener.onError(InTouchError.SERVER_ERROR.toString(), "" + InTouchError.SERVER_ERROR.getCode(), InTouchError.SERVER_ERROR.getMessage());
                } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                    listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), "" + InTouchError.SERVER_MAINTENANCE_BREAK.getCode(), InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                } else {
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), "" + InTouchError.UNKNOWN_ISSUE.getCode(), InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A canceled call reports nothing. Other transport failures pass a null code and
                // the throwable's message.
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
     * Here context is private, unlike in the other builders; the enclosing request reads it
     * through Java's nested-class access.
     */
    static class DeleteGeoFenceBuilder extends RequestBuilderBase {
        private Long[] ids;
        private Context context;

        DeleteGeoFenceBuilder(Context context) {
            this.context = context;
        }

        /**
         * The array is stored, not copied, so changes to it before deleteGeoFence runs are what
         * get sent.
         */
        DeleteGeoFenceBuilder setIds(Long[] id) {
            this.ids = id;
            return this;
        }

        /**
         * Only the array's presence and length are checked; its elements go to DeviceIdFormatter
         * as given.
         */
        public DeleteGeoFenceRequest build() {
            // A missing or empty ids array is rejected.
            if (ids == null || ids.length < 1) {
                throw new ServicesException("You should provide valid geofence id.");
            }
            return new DeleteGeoFenceRequest(this);
        }
    }
}
