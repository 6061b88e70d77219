@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compat

import kotlin.internal.PlatformImplementations

internal open class ThrowableSuppressionStrategy : PlatformImplementations() {
    /**
     * Checks the current runtime version to see if it is at least as high as [sdkVersionNumber].
     *
     * If the SDK version number could not be retrieved, [sdkVersionNumber] counts as satisfied.
     */
    private fun isSdkAtLeast(sdkVersionNumber: Int): Boolean {
        val sdkInt = VersionHolder.SDK_INT
        // An unknown version is treated as new enough.
        return sdkInt == null || sdkInt >= sdkVersionNumber
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        when {
            // Throwable.addSuppressed exists on Android only from API level 19.
            isSdkAtLeast(sdkVersionNumber = 19) -> {
                cause.addSuppressed(exception)
            }
            else -> super.addSuppressed(cause, exception)
        }
    }

    /**
     * Provides a (dynamic) way to retrieve the SDK_INT value from Build.VERSION.
     */
    private object VersionHolder {
        /**
         * Reflection keeps this working where android.os.Build is absent. Any failure gives null.
         */
        val SDK_INT: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }.let { if (it != null && it > 0) it else null }
    }
}
