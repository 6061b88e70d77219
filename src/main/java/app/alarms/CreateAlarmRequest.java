/*
 * Validates the parameter map for a new alarm and, when it passes, posts that same map to the
 * alarm-creation service call, reporting the outcome to a listener. The nested builder collects
 * the map and checks it in build() against rules that depend on the alarm type, then hands itself
 * to the request. The request keeps the builder and reads its context and map only when send()
 * builds the call. Calls therefore go builder, setParams, build, send, and any change made to the
 * caller's map after build() is sent without being checked again.
 */
package app.alarms;

import android.content.Context;
import android.text.TextUtils;

import app.net.EvtetroApiClient;

import com.evtetro.sdk.intouch.alarms.vo.CreateAlarmResponse;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.ICreateAlarmListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_DISTANCE_COVERED;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_GEOFENCE;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_GPRS_CONNECTIVITY;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_GPS_CONNECTIVITY;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_IDLE;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_IGNITION;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_INTERNAL_BATTERY_VOLTAGE;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_MILEAGE;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_OVERSPEED;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_STOPPAGE;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_TOWING;
import static com.evtetro.sdk.intouch.InTouchConstants.ALARM_VEHICLE_BATTERY;

class CreateAlarmRequest extends RequestBase {

    /**
     * Holds the validated builder; buildCall reads its context and params fields directly.
     */
    private CreateAlarmBuilder builder;

    static class CreateAlarmBuilder extends RequestBuilderBase {

        /**
         * Raw map from the caller, sent to the server as it stands; build() only reads it to
         * validate.
         */
        private HashMap params;
        private Context context;

        CreateAlarmBuilder(Context context) {
            this.context = context;
        }

        CreateAlarmBuilder setParams(HashMap params) {
            this.params = params;
            return this;
        }

        /**
         * Throws ServicesException at the first rule that fails, so one call reports only one
         * problem. A null or empty map fails at once.
         */
        public CreateAlarmRequest build() {
            if (params == null || params.isEmpty()) {
                throw new ServicesException("You should provide alarm params");
            }

            String alarmType = null;
            String duration = null;
            String limit = null;
            String type = null;

            List<String> geofenceIds = null;
            List<String> deviceId = null;

            // Picks out the entries whose keys equal AlarmParam values; other keys, including
            // severity, are not checked but stay in the map that is sent. Each matched value is
            // cast to String, so a non-String value raises ClassCastException instead of
            // ServicesException.
            for (Object o : params.entrySet()) {
                if (((Map.Entry<?, ?>) o).getKey().equals(AlarmParam.PARAMS_ALARM_TYPE.getValue())) {
                    alarmType = (String) ((Map.Entry<?, ?>) o).getValue();
                } else if (((Map.Entry<?, ?>) o).getKey().equals(AlarmParam.PARAMS_ALARM_DEVICE_ID.getValue())) {
                    // An empty string leaves deviceId null so the later check fails; otherwise the
                    // string is split on commas with surrounding blanks dropped, so "12 , 34"
                    // gives ["12", "34"].
                    if (!((String) ((Map.Entry<?, ?>) o).getValue()).isEmpty()) {
                        deviceId = Arrays.asList(((String) ((Map.Entry<?, ?>) o).getValue()).split("\\s*,\\s*"));
                    }
                } else if (((Map.Entry<?, ?>) o).getKey().equals(AlarmParam.PARAMS_TYPE.getValue())) {
                    type = (String) ((Map.Entry<?, ?>) o).getValue();
                } else if (((Map.Entry<?, ?>) o).getKey().equals(AlarmParam.PARAMS_ALARM_DURATION.getValue())) {
                    duration = (String) ((Map.Entry<?, ?>) o).getValue();
                } else if (((Map.Entry<?, ?>) o).getKey().equals(AlarmParam.PARAMS_ALARM_LIMIT.getValue())) {
                    limit = (String) ((Map.Entry<?, ?>) o).getValue();
                } else if (((Map.Entry<?, ?>) o).getKey().equals(AlarmParam.PARAMS_ALARM_GEOFENCE_ID.getValue())) {
                    // Split the same way as device ids; an empty string leaves geofenceIds null.
                    if (!((String) ((Map.Entry<?, ?>) o).getValue()).isEmpty()) {
                        geofenceIds = Arrays.asList(((String) ((Map.Entry<?, ?>) o).getValue()).split("\\s*,\\s*"));
                    }
                }
            }

            // alarmType must parse to an int of at least 1: "0" fails the range check and "abc"
            // fails parsing, both with the same message. The ServicesException thrown inside the
            // try is not a NumberFormatException, so it passes the catch unchanged. After this
            // block the later parseInt calls on alarmType cannot fail.
            try {
                if (TextUtils.isEmpty(alarmType) || Integer.parseInt(alarmType) < 1) {
                    throw new ServicesException("You should provide valid alarm type");
                }
            } catch (NumberFormatException e) {
                throw new ServicesException("You should provide valid alarm type");
            }


            // Only the presence of at least one device id is checked; the entries are not parsed
            // as numbers.
            if (deviceId == null || deviceId.size() < 1) {
                throw new ServicesException("You should provide deviceId");
            }

            // A geofence alarm also needs at least one geofence id.
            if (Integer.parseInt(alarmType) == ALARM_GEOFENCE && (geofenceIds == null || geofenceIds.size() < 1)) {
                throw new ServicesException("You should provide gefence id for alarm type geofence");
            }

            // These types need a positive numeric type value. ALARM_DISTANCE_COVERED additionally
            // needs both a limit and a duration below.
            if (Integer.parseInt(alarmType) == ALARM_GEOFENCE || Integer.parseInt(alarmType) == ALARM_IGNITION || Integer.parseInt(alarmType) == ALARM_DISTANCE_COVERED) {
                try {
                    if (TextUtils.isEmpty(type) || Integer.parseInt(type) < 1) {
                        throw new ServicesException("You should provide type for selected alarm type");
                    }
                } catch (NumberFormatException e) {
                    throw new ServicesException("You should provide type for selected alarm type");
                }
            }

            // These types need a limit string that parses to an int of at least 1, checked with
            // the same try pattern as the alarm type.
            if (Integer.parseInt(alarmType) == ALARM_OVERSPEED || Integer.parseInt(alarmType) == ALARM_VEHICLE_BATTERY || Integer.parseInt(alarmType) == ALARM_MILEAGE || Integer.parseInt(alarmType) == ALARM_INTERNAL_BATTERY_VOLTAGE || Integer.parseInt(alarmType) == ALARM_DISTANCE_COVERED) {
                try {
                    if (TextUtils.isEmpty(limit) || Integer.parseInt(limit) < 1) {
                        throw new ServicesException("You should provide valid limit for selected alarm type");
                    }
                } catch (NumberFormatException e) {
                    throw new ServicesException("You should provide valid limit for selected alarm type");
                }
            }

            // These types need a positive duration in seconds. Those of them checked above also need
            // a limit.
            if (Integer.parseInt(alarmType) == ALARM_OVERSPEED || Integer.parseInt(alarmType) == ALARM_STOPPAGE ||
                    Integer.parseInt(alarmType) == ALARM_IDLE || Integer.parseInt(alarmType) == ALARM_TOWING ||
                    Integer.parseInt(alarmType) == ALARM_GPRS_CONNECTIVITY || Integer.parseInt(alarmType) == ALARM_VEHICLE_BATTERY ||
                    Integer.parseInt(alarmType) == ALARM_GPS_CONNECTIVITY || Integer.parseInt(alarmType) == ALARM_DISTANCE_COVERED ||
                    Integer.parseInt(alarmType) == ALARM_INTERNAL_BATTERY_VOLTAGE ) {
                // For example, with alarmType equal to ALARM_OVERSPEED, limit "80" and no
                // duration, the limit check passes and this one throws; a duration of "0" or "1.5"
                // fails too, since it must parse as a whole number of at least 1.
                try {
                    if (TextUtils.isEmpty(duration) || Integer.parseInt(duration) < 1) {
                        throw new ServicesException("You should provide time duration in seconds for selected alarm type");
                    }
                } catch (NumberFormatException e) {
                    throw new ServicesException("You should provide time duration in seconds for selected alarm type");
                }
            }

            // Reaching here means every rule for the chosen type passed; types in none of the
            // lists above need only a valid alarmType and at least one device id.
            return new CreateAlarmRequest(this);
        }
    }

    /**
     * Builds a fresh call on each send, reading the builder's context and the same map that was
     * validated.
     */
    private Call buildCall() {
        return EvtetroApiClient.getApiServices(builder.context).createAlarm(builder.params);
    }

    /**
     * Enqueues the call, so this returns at once and the listener runs later from the callback.
     */
    public void send(final ICreateAlarmListener listener) {
        Call call = buildCall();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (listener != null) {

                    // Only the SUCCESS_201 code counts as success. Each known error code is passed
                    // on as the error's name, its code as a string and its message; any other
                    // code, including other success codes, becomes UNKNOWN_ISSUE.
                    if (response.code() == InTouchError.SUCCESS_201.getCode()) {
                        listener.onSuccess((CreateAlarmResponse) response.body());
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
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "", InTouchError.UNKNOWN_ISSUE.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                // A canceled call reports nothing; other failures reach the listener as
                // UNKNOWN_ISSUE with a null code and the throwable's message.
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, throwable.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Private, so a request exists only after build() has validated the builder.
     */
    private CreateAlarmRequest(CreateAlarmBuilder builder) {
        this.builder = builder;
    }
}
