package com.ixlalor.belnolia.utils

import android.view.TextureView
import android.widget.FrameLayout

object VideoHelper {

    /**
     * Scale video surface.
     */
    fun fitTextureToVideo(textureView: TextureView, mWidth: Int, mHeight: Int, mVideoWidth: Int, mVideoHeight: Int) {
        LogUtils2.debug("VideoHelper", "($mWidth, $mHeight); ($mVideoWidth, $mVideoHeight)");
        // When the video already matches the view, the margins are reset so that an offset left by
        // an earlier call does not linger.
        if (mVideoHeight == mHeight && mVideoWidth == mWidth) {
            val lp = textureView.layoutParams as FrameLayout.LayoutParams
            lp.width = mVideoWidth
            lp.height = mVideoHeight
            lp.topMargin = 0
            lp.leftMargin = 0
            lp.rightMargin = 0
            lp.bottomMargin = 0
            textureView.layoutParams = lp
            return
        }
        // The view is filled by height. For example, a 1080x1920 view with 1920x1080 video gives
        // scale 1.777, width 3413 and leftMargin -(3413-1080)/2 = -1166, with the division
        // truncating toward zero.
        val scale = mVideoWidth.toFloat() / mVideoHeight
        val lp = textureView.layoutParams as FrameLayout.LayoutParams
        lp.width = (scale * mHeight).toInt()
        lp.height = mHeight
        lp.leftMargin = -(lp.width - mWidth) / 2
        lp.topMargin = 0
        lp.rightMargin = 0
        lp.bottomMargin = 0
        textureView.layoutParams = lp
    }

    /**
     * Centers the TextureView vertically when the video is taller than the view.
     */
    fun centerSmallSurface(textureView: TextureView, mHeight: Int, mVideoHeight: Int) {
        // For example, a 1920 view with 2400 video gives -240. If the video is not taller, the
        // margin is zero or positive and the layout is left unchanged.
        val topMargin = -(mVideoHeight - mHeight) / 2
        if (topMargin < 0) {
            // Video is taller than the view: use its height and shift it up.
            val lp = textureView.layoutParams as FrameLayout.LayoutParams
            lp.height = mVideoHeight
            lp.topMargin = topMargin
            LogUtils2.debug("VideoHelper", "scaleSmallSurface $topMargin")
            textureView.layoutParams = lp
        }
    }

    /**
     * Scales the TextureView to the video's aspect ratio so that it fills the view,
     * centering the part that overflows.
     */
    fun fitSurfaceAspect(textureView: TextureView, mWidth: Int, mHeight: Int, mVideoWidth: Int, mVideoHeight: Int) {
        if (mWidth == mVideoWidth && mHeight == mVideoHeight) {
            LogUtils2.debug("VideoHelper", "scaleSurface not needed")
            return
        }
        // Comparing the two width/height ratios decides which side overflows. The other side
        // matches the view exactly.
        val targetAspect = mWidth.toFloat() / mHeight
        val surfaceAspect = mVideoWidth.toFloat() / mVideoHeight
        LogUtils2.debug("VideoHelper", "scaleSurface $targetAspect - $surfaceAspect")
        if (targetAspect < surfaceAspect) {
            val lp = textureView.layoutParams as FrameLayout.LayoutParams
            // Video is wider than the view: keep the height, widen and center horizontally.
            lp.width = (surfaceAspect * mHeight).toInt()
            lp.height = mHeight
            lp.topMargin = 0
            lp.bottomMargin = 0
            lp.rightMargin = 0
            lp.leftMargin = -(lp.width - mWidth) / 2
            textureView.layoutParams = lp
        } else {
            // Video is taller than the view: keep the width, heighten and center vertically.
            val lp = textureView.layoutParams as FrameLayout.LayoutParams
            lp.width = mWidth
            // For example, a 1920x1080 view with 1080x1920 video (aspect 0.5625) gives height 3413
            // and topMargin -1166.
            lp.height = (mWidth / surfaceAspect).toInt()
            lp.leftMargin = 0
            lp.bottomMargin = 0
            lp.rightMargin = 0
            lp.topMargin = -(lp.height - mHeight) / 2
            textureView.layoutParams = lp
        }
    }
}
