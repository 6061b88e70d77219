/*
 * Fetches alarm log records for a time window, optionally narrowed by device ids and alarm types,
 * and hands the parsed InTouchAlarmLogsResponse to an IGetAlarmsLogsListener. The Builder requires
 * start and end times, and build wraps the builder as params. fetch turns those params into a
 * query map, creates and stores a Retrofit call, and enqueues it. The response status code is
 * mapped to onSuccess with the body, or to onError with the matching InTouchError fields. Network
 * failures on calls that were not cancelled become UNKNOWN_ISSUE with a null code.
 */
package app.alarms;

import android.content.Context;

import app.net.EvtetroApiClient;
import com.evtetro.sdk.intouch.alarms.vo.alarmlogs.InTouchAlarmLogsResponse;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IGetAlarmsLogsListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;

import java.util.HashMap;

import util.DeviceIdFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.evtetro.sdk.intouch.auth.InTouchError.ACCESS_DENIED;
import static com.evtetro.sdk.intouch.auth.InTouchError.DEVICE_NOT_FOUND;
import static com.evtetro.sdk.intouch.auth.InTouchError.INVALID_REQUEST;
import static com.evtetro.sdk.intouch.auth.InTouchError.SERVER_ERROR;
import static com.evtetro.sdk.intouch.auth.InTouchError.SERVER_MAINTENANCE_BREAK;
import static com.evtetro.sdk.intouch.auth.InTouchError.UNKNOWN_ISSUE;

/**
 * API to get alarm logs.
 */

class GetAlarmLogs extends RequestBase {

  //Required Attributes
  protected Builder params;

  //Internal Attributes
  private Call call = null;


  //Call Creator
  private Call createCall() {
    // The created call is also kept in the call field, so after each fetch it refers to the most
    // recent request.
    call = EvtetroApiClient.getApiServices(params.context)
      .getAlarmLogs(
        buildParams()
      );
    return call;
  }

  /**
   * Times are sent as decimal strings, and each array is sent only when it is non-empty. Example:
   * startTime 1000, endTime 2000, no device ids and alarmTypes {3} give a map with startTime
   * "1000", endTime "2000", and alarmType set to the formatter's output for {3}; the deviceId key
   * is absent.
   */
  private HashMap buildParams() {
    //Prepare Queries Here.
    HashMap queries = new HashMap();
    // The > 0 guards skip unset times, but build already rejects values below 1, so both time keys
    // are present for any built instance.
    if (params.startTime > 0) queries.put("startTime", String.valueOf(params.startTime));
    if (params.endTime > 0) queries.put("endTime", String.valueOf(params.endTime));
    if (params.deviceIds != null && params.deviceIds.length > 0)
      queries.put(
        "deviceId",
        DeviceIdFormatter.format(params.deviceIds)
      );
    if (params.alarmTypes != null && params.alarmTypes.length > 0)
      queries.put(
        "alarmType",
        DeviceIdFormatter.format(params.alarmTypes)
      );
    return queries;
  }


  /**
   * The method to execute the {@link GetAlarmLogs} request asynchronously.
   *
   * @param listener listener to attach for receiving asynchronous results.
   */
  public void fetch(final IGetAlarmsLogsListener listener) {
    // The callback is typed to InTouchAlarmLogsResponse, so the converter parses the success body
    // into that class before onResponse runs.
    createCall().enqueue(new Callback<InTouchAlarmLogsResponse>() {


      @Override
      public void onResponse(Call<InTouchAlarmLogsResponse> call, final Response<InTouchAlarmLogsResponse> response) {
        if (response.code() == InTouchError.SUCCESS.getCode()) {
          // On success the parsed body is handed to the listener unchanged.
          listener.onSuccess(response.body());
        } else if (response.code() == DEVICE_NOT_FOUND.getCode()) {
          listener.onError(
            DEVICE_NOT_FOUND.toString(),
            "" + DEVICE_NOT_FOUND.getCode(),
            DEVICE_NOT_FOUND.getMessage()
          );
        } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
          listener.onError(
            ACCESS_DENIED.toString(),
            "" + ACCESS_DENIED.getCode(),
            ACCESS_DENIED.getMessage()
          );
        } else if (response.code() == INVALID_REQUEST.getCode()) {
          listener.onError(
            INVALID_REQUEST.toString(),
            "" + INVALID_REQUEST.getCode(),
            INVALID_REQUEST.getMessage()
          );
        } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
          listener.onError(
            SERVER_ERROR.toString(),
            "" + SERVER_ERROR.getCode(),
            SERVER_ERROR.getMessage()
          );
        } else if (response.code() == SERVER_MAINTENANCE_BREAK.getCode()) {
          listener.onError(
            SERVER_MAINTENANCE_BREAK.toString(),
            "" + SERVER_MAINTENANCE_BREAK.getCode(),
            SERVER_MAINTENANCE_BREAK.getMessage()
          );
        } else {
          // Any code matched by no branch above, including a content-not-found status, ends here
          // as UNKNOWN_ISSUE with its generic code and message.
          listener.onError(
            UNKNOWN_ISSUE.toString(),
            "" + UNKNOWN_ISSUE.getCode(),
            UNKNOWN_ISSUE.getMessage()
          );
        }


      }

      @Override
      public void onFailure(Call call, Throwable throwable) {
        // A cancelled call reports nothing. Otherwise the listener gets a null code and the
        // throwable's message.
        if (!call.isCanceled()) {
          throwable.printStackTrace();
          if (listener != null) {
            listener.onError(
              UNKNOWN_ISSUE.toString(),
              null,
              throwable.getMessage()
            );
          }
        }
      }
    });
  }


  private GetAlarmLogs(Builder builder) {
    this.params = builder;
  }


  /**
   * The class is public, but its constructor and setters are package-private, so only code in
   * app.alarms can configure one.
   */
  public static class Builder extends RequestBuilderBase {

    //Required Attributes
    private long startTime = 0;
    private long endTime = 0;

    //Optional Attributes
    private Integer[] alarmTypes;
    /**
     * Device ids and alarm types are left out of the query while unset or empty.
     */
    private Long[] deviceIds = null;
    Context context;

    Builder(Context context) {
      this.context = context;
    }

    Builder setStartTime(long startTime) {
      this.startTime = startTime;
      return this;
    }

    Builder setEndTime(long endTime) {
      this.endTime = endTime;
      return this;
    }

    Builder setAlarmTypes(Integer[] alarmTypes) {
      this.alarmTypes = alarmTypes;
      return this;
    }

    Builder setDeviceIds(Long[] deviceIds) {
      this.deviceIds = deviceIds;
      return this;
    }


    public GetAlarmLogs build() {

      // Both times default to 0, so leaving out either setter makes build throw. The start time is
      // checked first, so a builder missing both reports startTime.
      if (startTime < 1) {
        throw new ServicesException("You should provide startTime");
      }
      if (endTime < 1) {
        throw new ServicesException("You should provide endTime");
      }
      return new GetAlarmLogs(this);
    }
  }

}
