/*
 * Fetches the latest data for one device, identified by a numeric id, a tracking code or both. The
 * builder refuses to build when neither identifier is usable. The request then puts only the
 * usable identifiers into a query map and enqueues a Retrofit call. The reply's status is mapped
 * onto InTouchError for the listener, with SUCCESS passing the parsed
 * InTouchLastDeviceStateResponse and any unlisted status, CONTENT_NOT_FOUND included, reported as
 * UNKNOWN_ISSUE.
 */
package app.intouch;

import android.content.Context;
import android.text.TextUtils;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IRecentDeviceDataListener;
import com.evtetro.sdk.intouch.devicelastdata.vo.InTouchLastDeviceStateResponse;
import com.evtetro.sdk.intouch.exception.ServicesException;

import java.util.HashMap;

import app.net.EvtetroApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class RecentDeviceDataRequest extends RequestBase {

  /**
   * The builder is held by reference and read each time buildCall runs.
   */
  protected RecentDeviceDataRequestBuilder request;

  private Call buildCall() {
    // Keys are added only for usable identifiers. Example: deviceId 0 with trackingCode "abc"
    // gives only trackingCode=abc, while deviceId 42 with a null code gives only deviceId=42.
    HashMap<String, String> queryMap = new HashMap<String, String>();
    if (request.deviceId > 0)
      queryMap.put("deviceId", String.valueOf(request.deviceId));

    // TextUtils.isEmpty treats null and a zero-length string the same, so neither is sent.
    if (!TextUtils.isEmpty(request.trackingCode))
      queryMap.put("trackingCode", request.trackingCode);

    // The map always has at least one entry here, because build required an id of at least 1 or a
    // non-empty code.
    return EvtetroApiClient.getApiServices(request.context).getDeviceLastData(queryMap);
  }

  public void fetch(final IRecentDeviceDataListener listener) {
    if (buildCall() == null) return;
    buildCall().enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) {
        // Only the exact SUCCESS code reaches onSuccess, with the body cast to
        // InTouchLastDeviceStateResponse.
        if (response.code() == InTouchError.SUCCESS.getCode()) {
          listener.onSuccess((InTouchLastDeviceStateResponse)response.body());
        } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
          listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), InTouchError.DEVICE_NOT_FOUND.getCode() + "", InTouchError.DEVICE_NOT_FOUND.getMessage());
        } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
          listener.onError(InTouchError.ACCESS_DENIED.toString(), InTouchError.ACCESS_DENIED.getCode() + "", InTouchError.ACCESS_DENIED.getMessage());
        } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
          listener.onError(InTouchError.INVALID_REQUEST.toString(), InTouchError.INVALID_REQUEST.getCode() + "", InTouchError.INVALID_REQUEST.getMessage());
        } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
          listener.onError(InTouchError.LIMIT_EXCEEDED.toString(), InTouchError.LIMIT_EXCEEDED.getCode() + "", InTouchError.LIMIT_EXCEEDED.getMessage());
        } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
          listener.onError(InTouchError.SERVER_ERROR.toString(), InTouchError.SERVER_ERROR.getCode() + "", InTouchError.SERVER_ERROR.getMessage());
        } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
          listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), InTouchError.SERVER_MAINTENANCE_BREAK.getCode() + "", InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
        } else {
          // Any unlisted status is reported with UNKNOWN_ISSUE's own code rather than the HTTP
          // status.
          listener.onError(
            InTouchError.UNKNOWN_ISSUE.toString(),
            InTouchError.UNKNOWN_ISSUE.getCode() + "",
            InTouchError.UNKNOWN_ISSUE.getMessage()
          );
        }
      }

      @Override
      public void onFailure(Call call, Throwable throwable) {
        // Cancelled calls report nothing. Other failures give onError with a null code and the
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
   * Private, so every request has passed the identifier check in build.
   */
  private RecentDeviceDataRequest(RecentDeviceDataRequestBuilder builder) {
    this.request = builder;
  }


  public static class RecentDeviceDataRequestBuilder extends RequestBuilderBase {

    /**
     * A value of 0, or any value below 1, means no device id. It is then neither accepted by build
     * nor sent in the query.
     */
    private long deviceId = 0;
    private String trackingCode;
    private Context context;

    /**
     * Instantiates a new recent device data builder.
     *
     * @param context the context
     */
    RecentDeviceDataRequestBuilder(Context context) {
      this.context = context;
    }

    /**
     * Builds the request object.
     *
     * @return the recent device data request
     */
    public RecentDeviceDataRequest build() {

      // Example: id 42 with no code is accepted, and so is id 0 with "abc". Id 0 with a null or ""
      // code throws.
      if (deviceId < 1 && TextUtils.isEmpty(trackingCode)) throw new ServicesException("You should provide either deviceId or trackingCode");

      return new RecentDeviceDataRequest(this);
    }

    /**
     * Set the deviceId.
     *
     * @param deviceId
     * @return the recent device data builder
     */
    public RecentDeviceDataRequestBuilder setDeviceId(Long deviceId) {
      // Unboxes the Long into the primitive field, so passing null throws NullPointerException.
      this.deviceId = deviceId;
      return this;
    }

    /**
     * Set a string identifying the trackingCode.
     *
     * @param trackingCode
     * @return the recent device data builder
     */
    RecentDeviceDataRequestBuilder setTrackingCode(String trackingCode) {
      // Null and "" both count as no tracking code in build and in the query map.
      this.trackingCode = trackingCode;
      return this;
    }
  }
}
