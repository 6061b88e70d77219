package common

/**
 * Address of the record collector. The settings tracking.collector.host and
 * tracking.collector.port (Java system properties) point it elsewhere; they are read each time a
 * socket is opened.
 */
object ServerConfig {
    val HOST: String
        get() = System.getProperty("tracking.collector.host", "localhost")

    /**
     * Integer.getInteger falls back to 5001 when the property is missing or not a number.
     */
    val PORT: Int
        get() = Integer.getInteger("tracking.collector.port", 5001)
}
