/*
 * Turns an image file name into a MediaStore content URI. It looks up the first external image
 * whose display name matches the name and appends that row's ID to the images collection URI.
 */
package com.ixlalor.belnolia.share

import android.net.Uri
import android.provider.MediaStore
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.utils.LogUtils2

object MediaUtils {
    private const val TAG = "MediaUtils"

    @JvmStatic
    private fun queryMediaIdByName(imageName: String) : Long {
        val context = BreathApplication.getContext()
        val contentResolver = context.contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = "${MediaStore.Images.Media.DISPLAY_NAME} = ?"
        val selectionArgs = arrayOf(imageName)

        LogUtils2.info(TAG, "fileName:${imageName}")
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)
        // Yields the _ID of the first matching row, or -1 when the cursor is null or empty; with
        // duplicate names, whichever row the query returns first wins, since no sort order is
        // given.
        val mediaId = cursor?.let {
            if (it.moveToFirst()) {
                it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            } else {
                -1L
            }
        } ?: -1L
        cursor?.close()
        return mediaId
    }

    @JvmStatic
    fun getImageUri(imagePath: String) : Uri{
        // imagePath is compared against the display name, so it has to be a bare file name to
        // match; with no match, the URI ends in -1 instead of failing.
        return Uri.withAppendedPath(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            queryMediaIdByName(imagePath).toString()
        )
    }
}
