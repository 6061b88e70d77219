/*
 * Fetches the drives recorded for one device between a start time and an end time. The builder
 * checks the three values at build time and then serves as the request's parameter source, and
 * fetch turns them into a Retrofit call through buildCall. The reply's HTTP status is mapped onto
 * InTouchError: the SUCCESS code passes the parsed IntouchDriveResponse to the listener, each
 * listed error code becomes onError with name, code text and message, and anything else is
 * UNKNOWN_ISSUE. Transport failures on calls that were not cancelled are reported as UNKNOWN_ISSUE
 * with no code.
 */
package app.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IDrivesListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.locations.drive.vo.IntouchDriveResponse;

import app.net.EvtetroApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DrivesRequest extends RequestBase {

  /**
   * Its values are read only when buildCall creates the first call. Later fetches reuse that
   * call's parameters.
   */
  protected DrivesRequestBuilder request;
  /**
   * Caching keeps a single Call per request; a Retrofit Call can be enqueued only once, so a second
   * fetch on the same request sends a clone of it.
   */
  private Call cachedCall = null;

  // Creates the call once and clones it afterwards.
  private Call buildCall() {
    // Because the clone carries the first call's arguments, builder changes made after the first
    // fetch are never sent.
    if (cachedCall != null) return cachedCall.clone();
    // The assignment both stores and returns the new call, so the first fetch enqueues the cached
    // instance itself.
    return cachedCall = EvtetroApiClient.getApiServices(request.context).getDrives(
        request.deviceId, request.startTime,
        request.endTime);
  }

  public void fetch(final IDrivesListener listener) {
    buildCall().enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) {
        // Only the exact SUCCESS code reaches onSuccess, with the body cast to
        // IntouchDriveResponse.
        if (response.code() == InTouchError.SUCCESS.getCode()) {
           listener.onSuccess((IntouchDriveResponse)response.body());
         } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
           listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), InTouchError.DEVICE_NOT_FOUND.getCode() + "", InTouchError.DEVICE_NOT_FOUND.getMessage());
         } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
           listener.onError(InTouchError.ACCESS_DENIED.toString(), InTouchError.ACCESS_DENIED.getCode() + "", InTouchError.ACCESS_DENIED.getMessage());
         } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
           listener.onError(InTouchError.INVALID_REQUEST.toString(),  InTouchError.INVALID_REQUEST.getCode()+ "", InTouchError.INVALID_REQUEST.getMessage());
        } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
          listener.onError(InTouchError.LIMIT_EXCEEDED.toString(),  InTouchError.LIMIT_EXCEEDED.getCode()+ "", InTouchError.LIMIT_EXCEEDED.getMessage());
        } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
          listener.onError(InTouchError.SERVER_ERROR.toString(),  InTouchError.SERVER_ERROR.getCode()+ "", InTouchError.SERVER_ERROR.getMessage());
        } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
          listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(),  InTouchError.SERVER_MAINTENANCE_BREAK.getCode()+ "", InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
        } else if (response.code() == InTouchError.CONTENT_NOT_FOUND.getCode()) {
          listener.onError(InTouchError.CONTENT_NOT_FOUND.toString(),  InTouchError.CONTENT_NOT_FOUND.getCode()+ "", InTouchError.CONTENT_NOT_FOUND.getMessage());
        } else {
          // Fallback for any status not listed above. The HTTP status itself is not passed on.
          listener.onError(
            InTouchError.UNKNOWN_ISSUE.toString(),
            InTouchError.UNKNOWN_ISSUE.getCode() + "",
            InTouchError.UNKNOWN_ISSUE.getMessage()
          );
        }
      }

      @Override
      public void onFailure(Call call, Throwable throwable) {
        // Cancelled calls stay silent. Other failures give onError with a null code and the
        // throwable's message.
        if (!call.isCanceled()) {
          throwable.printStackTrace();
          if (listener != null) {
            listener.onError(
              InTouchError.UNKNOWN_ISSUE.toString(),
              null,
              throwable.getMessage()
            );
          }
        }
      }
    });
  }


  /**
   * Private, so requests exist only after the builder's checks have passed.
   */
  private DrivesRequest(DrivesRequestBuilder builder) {
    this.request = builder;
  }


  public static class DrivesRequestBuilder extends RequestBuilderBase {

    /**
     * All three fields default to 0. build therefore fails unless deviceId and endTime are set,
     * while a startTime of 0 is accepted.
     */
    private long deviceId;
    private long startTime;
    private long endTime;
    private Context context;

    /**
     * Instantiates a new drives builder.
     *
     * @param context the context
     */
    DrivesRequestBuilder(Context context) {
      this.context = context;
    }

    /**
     * Builds the request object.
     *
     * @return the drives request
     */
    public DrivesRequest build() {

      // Checks run in order, and the first that fails decides the message. Example: deviceId 5,
      // startTime 0, endTime 0 passes the first two checks and throws on endTime.
      if (getDeviceId() < 1) throw new ServicesException("You should provide deviceId");
      if (getStartTime() < 0) throw new ServicesException("You should provide startTime");
      if (getEndTime() < 1) throw new ServicesException("You should provide endTIme");

      return new DrivesRequest(this);
    }

    /**
     * Set the deviceId.
     *
     * @param deviceId
     * @return the drives builder
     */
    public DrivesRequestBuilder setDeviceId(long deviceId) {
      // Each setter returns this, so calls can be chained before build.
      this.deviceId = deviceId;
      return this;
    }

    /**
     * Set the startTime.
     *
     * @param startTime
     * @return the drives builder
     */
    public DrivesRequestBuilder setStartTime(long startTime) {
      this.startTime = startTime;
      return this;
    }

    /**
     * Set the endTime.
     *
     * @param endTime
     * @return the drives builder
     */
    public DrivesRequestBuilder setEndTime(long endTime) {
      this.endTime = endTime;
      return this;
    }

    /**
     * Get the deviceId
     *
     * @return the deviceId
     */
    public long getDeviceId() {
      // The build checks read the fields through these getters.
      return deviceId;
    }

    /**
     * Get the startTime
     *
     * @return the startTime
     */
    public long getStartTime() {
      return startTime;
    }

    /**
     * Get the endTime.
     *
     * @return the endTime
     */
    public long getEndTime() {
      return endTime;
    }
  }
}
