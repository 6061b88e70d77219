package location;

/**
 * Receives a {@link LocationResult} or the failure of a location request.
 */
public abstract class LocationCallback {

    /**
     * result is a LocationResult, or null from getLastLocation when no fix is cached.
     */
    public abstract void onSuccess(Object result);

    public abstract void onFailure(Exception exception);
}
