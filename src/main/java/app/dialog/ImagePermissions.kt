package app.dialog

import android.Manifest
import android.content.Context
import android.os.Build

/**
 * The image and storage permissions for the running API level: from API 33 media images replace
 * external storage, which no longer exists as a permission.
 */
object ImagePermissions {
    fun getMediaPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * From API 33 there is no write permission to ask for, so the storage check asks for media
     * images, the same as getMediaPermission.
     */
    fun getStoragePermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * Whether this API level has the notification permission, which the login chain asks first.
     */
    fun needsNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
