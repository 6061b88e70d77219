/*
 * Sends a request to delete one or more alarms by id and reports the HTTP outcome to an
 * IResultListener. A caller builds a DeleteAlarm through the nested Builder, and the builder
 * itself is kept as params. fetch then creates a Retrofit call from those params and enqueues it.
 * It maps the response status code either to onSuccess or to an onError that carries the matching
 * InTouchError name, code and message. Network failures on calls that were not cancelled are
 * reported as UNKNOWN_ISSUE with a null code.
 */
package app.alarms;

import android.content.Context;

import app.net.EvtetroApiClient;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;

import util.DeviceIdFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.evtetro.sdk.intouch.auth.InTouchError.ACCESS_DENIED;
import static com.evtetro.sdk.intouch.auth.InTouchError.CONTENT_NOT_FOUND;
import static com.evtetro.sdk.intouch.auth.InTouchError.DEVICE_NOT_FOUND;
import static com.evtetro.sdk.intouch.auth.InTouchError.INVALID_REQUEST;
import static com.evtetro.sdk.intouch.auth.InTouchError.SERVER_ERROR;
import static com.evtetro.sdk.intouch.auth.InTouchError.SERVER_MAINTENANCE_BREAK;
import static com.evtetro.sdk.intouch.auth.InTouchError.UNKNOWN_ISSUE;

/**
 * API to delete alarms.
 */

class DeleteAlarm extends RequestBase {

  //Required Attributes
  protected Builder params;


  //Call Creator
  private Call createCall() {

    // The whole id array is joined into one argument by DeviceIdFormatter, so every id goes out in
    // a single delete request.
    return EvtetroApiClient.getApiServices(params.context)
      .deleteAlarm(
        DeviceIdFormatter.format(params.alarmIds)
      );
  }


  /**
   * The method to execute the {@link DeleteAlarm} request asynchronously.
   *
   * @param listener listener to attach for receiving asynchronous results.
   */
  public void fetch(final IResultListener listener) {
    // enqueue runs the request asynchronously, so fetch returns before any result and the listener
    // is called later from Retrofit's callback.
    createCall().enqueue(new Callback<Void>() {


      @Override
      public void onResponse(Call call, Response response) {
        // A success response has no body here, so onSuccess takes no arguments. Codes not listed
        // fall through to UNKNOWN_ISSUE. A null listener gets nothing, as in onFailure.
        if (listener == null) {
          return;
        }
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
        } else if (response.code() == CONTENT_NOT_FOUND.getCode()) {
          listener.onError(
            CONTENT_NOT_FOUND.toString(),
            "" + CONTENT_NOT_FOUND.getCode(),
            CONTENT_NOT_FOUND.getMessage()
          );
        } else {
          listener.onError(
            UNKNOWN_ISSUE.toString(),
            "" + UNKNOWN_ISSUE.getCode(),
            UNKNOWN_ISSUE.getMessage()
          );
        }


      }

      @Override
      public void onFailure(Call call, Throwable throwable) {
        // A cancelled call ends silently, reaching neither the stack trace nor the listener.
        // Otherwise the code argument is null, so callers must not parse it as a number, and the
        // message is the throwable's own, which Java allows to be null.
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


  /**
   * Private so that instances come only from Builder.build, after its id check has run.
   */
  private DeleteAlarm(Builder builder) {
    this.params = builder;
  }


  /**
   * The builder is stored by reference as params, and createCall reads its fields when fetch runs,
   * so changing the builder after build changes the request that is sent.
   */
  static class Builder extends RequestBuilderBase {

    //Required Attributes
    private Long[] alarmIds;

    //Internal Attributes
    Context context;


    Builder(Context context) {
      this.context = context;
    }

    Builder setAlarmIds(Long[] alarmIds) {
      this.alarmIds = alarmIds;
      return this;
    }


    public DeleteAlarm build() {

      // An empty array throws. The check applies only once an array has been set, so a builder
      // whose setAlarmIds was never called still builds.
      if (alarmIds != null && alarmIds.length < 1) {
        throw new ServicesException(
          "You should provide alarm id."
        );
      }
      return new DeleteAlarm(this);
    }
  }

}
