package events

/**
 * A user action to count: what was done (action) and where (category).
 */
data class AnalyticsEvent(val category: String, val action: String) {
    companion object {
        /**
         * JvmStatic lets Java call AnalyticsEvent.create without going through Companion.
         */
        @JvmStatic
        fun create(category: String, action: String): AnalyticsEvent = AnalyticsEvent(category, action)
    }
}
