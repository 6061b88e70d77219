/*
 * Updates one alarm by sending its id and a map of changed fields, then reports the outcome to an
 * IUpdateAlarmListener. The Builder validates the id and is stored as params by the private
 * constructor. fetch creates the Retrofit call from the id and the map, enqueues it, and maps the
 * status code to onSuccess or to onError with the matching InTouchError name, code and message. A
 * null listener receives nothing in either callback.
 */
package app.alarms;

import android.content.Context;

import app.net.EvtetroApiClient;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IUpdateAlarmListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.evtetro.sdk.intouch.auth.InTouchError.DEVICE_NOT_FOUND;
import static com.evtetro.sdk.intouch.auth.InTouchError.UNKNOWN_ISSUE;

/**
 * API to update an alarm.
 */

class UpdateAlarm extends RequestBase {

  //Required Attributes
  private Builder params;

  //Call Creator
  private Call createCall() {
    // The updates map is passed to the API exactly as the caller built it; its keys and values are
    // not inspected here.
    return EvtetroApiClient.getApiServices(params.context)
      .updateAlarm(params.alarmId, params.updates);
  }


  /**
   * The method to execute the {@link UpdateAlarm} request asynchronously.
   *
   * @param listener listener to attach for receiving asynchronous results.
   */
  public void fetch(final IUpdateAlarmListener listener) {
    // The raw Callback type leaves the body unread, so only the status code decides which listener
    // method runs.
    createCall().enqueue(new Callback() {


      @Override
      public void onResponse(Call call, final Response response) {
        if (listener != null) {
          if (response.code() == InTouchError.SUCCESS.getCode()) {
            listener.onSuccess();
          } else if (response.code() == DEVICE_NOT_FOUND.getCode()) {
            listener.onError(
              DEVICE_NOT_FOUND.toString(),
              "" + DEVICE_NOT_FOUND.getCode(),
              DEVICE_NOT_FOUND.getMessage()
            );
          } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
            listener.onError(
              InTouchError.ACCESS_DENIED.toString(),
              "" + InTouchError.ACCESS_DENIED.getCode(),
              InTouchError.ACCESS_DENIED.getMessage()
            );
          } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
            listener.onError(
              InTouchError.INVALID_REQUEST.toString(),
              "" + InTouchError.INVALID_REQUEST.getCode(),
              InTouchError.INVALID_REQUEST.getMessage()
            );
          } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
            // A limit-exceeded status gets its own error here. Codes matched by no branch,
            // including content-not-found, end as UNKNOWN_ISSUE.
            listener.onError(
              InTouchError.LIMIT_EXCEEDED.toString(),
              "" + InTouchError.LIMIT_EXCEEDED.getCode(),
              InTouchError.LIMIT_EXCEEDED.getMessage()
            );
          } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
            listener.onError(
              InTouchError.SERVER_ERROR.toString(),
              "" + InTouchError.SERVER_ERROR.getCode(),
              InTouchError.SERVER_ERROR.getMessage()
            );
          } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
            listener.onError(
              InTouchError.SERVER_MAINTENANCE_BREAK.toString(),
              "" + InTouchError.SERVER_MAINTENANCE_BREAK.getCode(),
              InTouchError.SERVER_MAINTENANCE_BREAK.getMessage()
            );
          } else {
            listener.onError(
              UNKNOWN_ISSUE.toString(),
              "" + UNKNOWN_ISSUE.getCode(),
              UNKNOWN_ISSUE.getMessage()
            );
          }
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


  private UpdateAlarm(Builder builder) {
    this.params = builder;
  }


  /**
   * Its fields are private, yet UpdateAlarm reads them through params, which Java allows between a
   * nested class and its enclosing class.
   */
  static class Builder extends RequestBuilderBase {

    //Required Attributes
    private long alarmId;
    private HashMap updates;
    private Context context;


    Builder(Context context) {
      this.context = context;
    }

    Builder setAlarmId(long alarmId) {
      this.alarmId = alarmId;
      return this;
    }

    Builder setUpdates(HashMap updates) {
      this.updates = updates;
      return this;
    }


    public UpdateAlarm build() {

      // alarmId defaults to 0, so build throws unless setAlarmId gave a positive value. Only the
      // id is validated here.
      if (alarmId < 1) {
        throw new ServicesException("You should provide alarm Id");
      }
      return new UpdateAlarm(this);
    }
  }

}
