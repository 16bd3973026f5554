/*
 * Loads an avatar from a URL through Glide, cuts it to a centred circle and returns it as a
 * Drawable. If the URL is null or empty, or the load fails, it returns a bundled placeholder
 * instead. Both public loaders switch to Dispatchers.IO and call downloadBitmap, which waits on
 * Glide and passes the result to cropCircle. The two loaders differ only in which placeholder they
 * pick.
 */
package com.ixlalor.belnolia.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ixlalor.belnolia.R
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageConvert {

    /**
     * Mask colour for the circle. Under SRC_IN the bitmap's pixels replace it wherever the mask is
     * drawn, so only its alpha matters.
     */
    private const val paintColor = -0xbdbdbe

    private const val halfDivisor = 2

    private const val logTag = "ImageConvert"

    suspend fun loadAvatarDrawable(context: Context, avatarUrl: String?): Drawable? =
        withContext(Dispatchers.IO) {
            val bitmap = downloadBitmap(context, avatarUrl)
            if (bitmap == null) {
                ContextCompat.getDrawable(context, R.drawable.ic_menu_member)
            } else {
                BitmapDrawable(context.resources, bitmap)
            }
        }

    suspend fun loadShareAvatarDrawable(context: Context, avatarUrl: String?, isLightBg: Boolean): Drawable? =
        withContext(Dispatchers.IO) {
            val bitmap = downloadBitmap(context, avatarUrl)
            if (bitmap == null) {
                if (isLightBg) {
                    ContextCompat.getDrawable(context, R.drawable.ic_avatar_default_share_black)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_avatar_default_share_white)
                }
            } else {
                BitmapDrawable(context.resources, bitmap)
            }
        }

    /**
     * Returns a bitmap the same size as the input that keeps only the largest centred circle and
     * leaves everything else transparent. It returns null for a null or recycled input. Example: a
     * 200x100 image gives rect (50,0,150,100) and radius 50, so the rounded rect is a 100-pixel
     * circle in the middle.
     */
    private fun cropCircle(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null || bitmap.isRecycled) {
            return null
        }
        val width = bitmap.width
        val height = bitmap.height

        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        var radius = height.toFloat() / halfDivisor

        if (width > height) {
            left = ((width - height) / halfDivisor)
            top = 0
            right = left + height
            bottom = height
        } else if (height > width) {
            left = 0
            top = ((height - width) / halfDivisor)
            // This radius comes from integer division, so a width of 101 gives 50 while the square
            // side stays 101.
            radius = (width / halfDivisor).toFloat()
            right = width
            bottom = top + width
        } else {
            left = 0
            top = 0
            right = width
            bottom = height
        }

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(left, top, right, bottom)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // Clears the new bitmap to fully transparent so the pixels outside the circle stay empty.
        canvas.drawARGB(0, 0, 0, 0)
        paint.setColor(paintColor)
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // SRC_IN keeps the bitmap only where the circle already has alpha. Drawing with the same
        // source and destination rect leaves every kept pixel in its original place.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    private fun downloadBitmap(context: Context, url: String?): Bitmap? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // submit() returns a future, and get() blocks until Glide finishes, which is why both
        // callers run this on Dispatchers.IO.
        val future = Glide.with(context).asBitmap().load(url).submit()
        try {
            val bitmap = future.get()
            return cropCircle(bitmap)
        } catch (error: InterruptedException) {
            LogUtils2.debug(logTag, "getUserPhoto error ${error.message}")
            return null
        } catch (error: ExecutionException) {
            LogUtils2.debug(logTag, "getUserPhoto error ${error.message}")
            return null
        }
    }

}
