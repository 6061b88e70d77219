package tracking;

/**
 * Firebase Cloud Messaging topic of the tracker's pushes (type 0 restarts tracking).
 */
public abstract class PayloadBuilder {

    /**
     * Must match the topic the server publishes to, or no pushes arrive.
     */
    public static String getTopic() {
        return "beacon";
    }
}
