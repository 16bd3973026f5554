/*
 * Drives a collapsing title header inside a CoordinatorLayout by turning how far a content list
 * has scrolled into layout and alpha changes on views reached through inherited getters. When a
 * nested scroll starts from the view with id rvContent, the app bar, the direct child and that
 * container are passed to initScrollViews. Later, onListScroll measures an anchor view's window
 * position against the stored initial list top, turns the difference into clamped ratios and
 * passes them to applyScrollProgress. That method rewrites the views' colours, margins, sizes and
 * alphas from the ratios alone, so no state builds up between calls. setDividerVisible, collapse
 * and refresh reuse the same path.
 */
package com.ixlalor.belnolia.common.behaivor

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.belnolia.fold.ScreenStatus
import com.garberex.appcompat.toolbar.COUIToolbar
import com.google.android.material.appbar.AppBarLayout
import com.ixlalor.belnolia.R
import kotlin.math.roundToInt

class PrimaryTitleBehavior(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTitleBehavior(context, attrs) {
    
    companion object {
        const val TAG = "PrimaryTitleBehavior"
    }

    init {
        // Sets the title's final bottom margin once, from a dimension resource, before any scroll
        // progress is applied.
        setTitleFinalMarginBottom(context.resources.getDimensionPixelOffset(R.dimen.toolbar_title_final_margin_bottom))
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only a scroll whose target has id rvContent registers views. The cast assumes that
        // target is a ViewGroup and throws ClassCastException otherwise.
        if (target.getId() == R.id.rvContent) {
            val vpContainer = target as ViewGroup
            initScrollViews(child, directTargetChild, vpContainer)
        }
        // Returning false means the behavior never accepts the nested scroll, so CoordinatorLayout
        // sends it no further nested-scroll callbacks for that gesture.
        return false
    }

    /**
     * Maps the offset into 0..1 against the title scroll range: with a range of 100, an offset of
     * 40 gives 0.4, 150 gives 1 and -10 gives 0.
     */
    private fun clampOffsetRatio(currentOffset: Float): Float {
        var ratio = currentOffset / getTitleScrollRange()
        return when {
            ratio > 1f -> 1f
            ratio < 0f -> 0f
            else -> ratio
        }
    }

    /**
     * Same clamp, but against the divider scroll range: with a range of 50, an offset of 20 gives
     * 0.4 and 80 gives 1.
     */
    private fun clampWidthRatio(currentOffset: Float): Float {
        var ratio = currentOffset / getDividerScrollRange()
        return when {
            ratio > 1f -> 1f
            ratio < 0f -> 0f
            else -> ratio
        }
    }

    private fun clampSubtitleRatio(currentOffset: Float): Float {
        var numerator: Float
        var denominator: Float
        // Progress starts only after a lead-in distance: with a divider width range of 40 and
        // title scrolling on, an offset of 60 gives (60-40)/40 = 0.5.
        if (isTitleScrollEnabled()) {
            numerator = currentOffset - getDividerWidthScrollRange()
            denominator = getDividerWidthScrollRange().toFloat()
        } else {
            numerator = currentOffset - getDividerScrollRange()
            denominator = getDividerWidthScrollRange().toFloat()
        }
        val ratio = numerator / denominator
        return when {
            ratio > 1f -> 1f
            ratio < 0f -> 0f
            else -> ratio
        }
    }

    private fun computeDividerAlpha(currentOffset: Float): Float {
        // Fades from 1 to 0 across both ranges combined: 60 + 40 = 100, so an offset of 25 gives
        // 0.75. Without a subtitle the result is always 0.
        val alpha = if (hasSubtitle()) {
            val ratio = currentOffset / (getDividerScrollRange() + getDividerWidthScrollRange())
            when {
                ratio > 1f -> 0f
                ratio < 0f -> 1f
                else -> 1 - ratio
            }
        } else {
            0f
        }
        return alpha
    }

    private fun applyScrollProgress(
        currentRatio: Float,
        dividerAlphaRatio: Float,
        dividerWidthRatio: Float,
        subtitleAlphaRatio: Float
    ) {
        val isPrimaryMode = isTitleScrollEnabled()
        if (isPrimaryMode) {
            // In title-scroll mode the toolbar title shows in the opaque title colour only when
            // progress is exactly 1; any other value makes it fully transparent.
            getToolbar()?.setTitleTextColor(
                if (currentRatio == 1f) Color.argb(255, Color.red(getTitleColor()), Color.green(getTitleColor()), Color.blue(getTitleColor()))
                else Color.argb(0, 0, 0, 0)
            )
        } else {
            getToolbar()?.setTitleTextColor(Color.argb(255, Color.red(getTitleColor()), Color.green(getTitleColor()), Color.blue(getTitleColor())))
        }
        
        getDividerView()?.let { subtitleView ->
            val params = subtitleView.getLayoutParams() as? LinearLayout.LayoutParams
            params?.let {
                // The horizontal margins shrink as the ratio grows: a 24px margin at ratio 0.25
                // becomes 18px on both sides.
                it.marginStart = (getDividerMarginHorizontal() * (1 - dividerWidthRatio)).toInt()
                it.marginEnd = it.marginStart
            }
            subtitleView.alpha = dividerAlphaRatio
            subtitleView.setLayoutParams(params)
        }
        
        getHeaderView()?.let { toolbar ->
            val params = toolbar.layoutParams as? AppBarLayout.LayoutParams
            params?.let {
                // Pulls the header up by a negative top margin: an offset of 80 at ratio 0.5 gives
                // -40. Outside title-scroll mode the full offset is used.
                it.topMargin = (-(if (isTitleScrollEnabled()) getHeaderOffset() * currentRatio else getHeaderOffset().toFloat())).toInt()
            }
            toolbar.layoutParams = params
        }
        
        getTitleView()?.let { titleView ->
            if (isTitleScrollEnabled()) {
                // Interpolates from expanded to collapsed size: 20 collapsed, 32 expanded and
                // ratio 0.5 give 26.
                val textSize = (getCollapsedTitleTextSize() + (1 - currentRatio) * (getExpandedTitleTextSize() - getCollapsedTitleTextSize())).roundToInt()
                // The paint is only written when the rounded size changes, which avoids resetting
                // it on every scroll frame.
                if (titleView.getPaint().getTextSize().toInt() != textSize) {
                    titleView.getPaint().setTextSize(textSize.toFloat())
                }
                titleView.alpha = if (currentRatio == 1f) 0f else 1f
                titleView.setPadding(
                    titleView.getPaddingStart(),
                    titleView.getPaddingTop(),
                    if (ScreenStatus.getOrientation(getHostContext()) == 1) getTitleEndPadding() else 0,
                    titleView.getPaddingBottom()
                )
                val params = titleView.getLayoutParams() as LinearLayout.LayoutParams
                // Height moves linearly from expanded to collapsed: 120 and 56 at ratio 0.5 give
                // 88.
                params.height = (getExpandedTitleHeight() - (getExpandedTitleHeight() - getCollapsedTitleHeight()) * currentRatio).toInt()
                params.bottomMargin = if (!hasSubtitle()) (getExpandedTitleMarginBottom() - (getExpandedTitleMarginBottom() - getCollapsedTitleMarginBottom()) * currentRatio).toInt() else 0
                // The start margin and the width shrink in step with progress, so the title slides
                // and narrows together.
                params.marginStart = if (shouldShiftTitleStart()) (getTitleMarginStartOffset() * currentRatio).toInt() else 0
                params.width = (getTitleMaxWidth() - getTitleWidthShrink() * currentRatio).toInt()
                titleView.setLayoutParams(params)
            } else {
                // Outside title-scroll mode the title view is hidden and pinned to its collapsed
                // height, whatever the ratio.
                titleView.alpha = 0f
                val params = titleView.getLayoutParams() as LinearLayout.LayoutParams
                params.height = getCollapsedTitleHeight()
                params.bottomMargin = if (!hasSubtitle()) getCollapsedTitleMarginBottom() else 0
                titleView.setLayoutParams(params)
            }
        }
        
        getSubtitleView()?.let { divider ->
            if (hasSubtitle()) {
                // In title-scroll mode this view's bottom margin uses the same interpolation as
                // the title, its top margin rises by the subtitle offset times the ratio, and its
                // alpha comes from the fourth argument.
                if (isTitleScrollEnabled()) {
                    val params = divider.getLayoutParams() as LinearLayout.LayoutParams
                    params.bottomMargin = (getExpandedTitleMarginBottom() - (getExpandedTitleMarginBottom() - getCollapsedTitleMarginBottom()) * currentRatio).toInt()
                    params.topMargin = (getSubtitleOffset() * -currentRatio).toInt() - 2
                    divider.setLayoutParams(params)
                    divider.alpha = subtitleAlphaRatio
                } else {
                    val params = divider.getLayoutParams() as LinearLayout.LayoutParams
                    params.bottomMargin = getCollapsedTitleMarginBottom()
                    params.topMargin = -getSubtitleOffset()
                    divider.setLayoutParams(params)
                    divider.alpha = 0f
                }
            }
            // Visibility follows hasSubtitle alone, so this view is GONE whenever there is no
            // subtitle, even after its margins were skipped.
            divider.setVisibility(if (!hasSubtitle()) View.GONE else View.VISIBLE)
        }
    }

    override fun setDividerVisible(hasDivider: Boolean) {
        if (hasDivider) {
            // Both branches use progress 1 (the collapsed layout); only the second and third
            // ratios differ to show or hide the divider view.
            applyScrollProgress(1f, 1f, 1f, 0f)
        } else {
            applyScrollProgress(1f, 0f, 0f, 0f)
        }
    }

    override fun collapse() {
        // Applies zero progress with the fourth ratio at 1, giving the layout of an unscrolled
        // list.
        applyScrollProgress(0f, 0f, 0f, 1f)
    }

    override fun onListScroll() {
        // Anchor on the first visible child of the content container, else on the container itself
        setScrollAnchorView(null)
        val contentContainer = getContentContainer()
        if (contentContainer != null && contentContainer.getChildCount() > 0) {
            // The first visible child wins; invisible or GONE children are skipped, and the loop
            // stops at the first match.
            val container = getContentContainer()
            val childCount = container?.getChildCount() ?: 0
            for (i in 0 until childCount) {
                val container2 = getContentContainer()
                val child = container2?.getChildAt(i)
                if (child != null && child.visibility == View.VISIBLE) {
                    val container3 = getContentContainer()
                    setScrollAnchorView(container3?.getChildAt(i))
                    break
                }
            }
        }
        if (getScrollAnchorView() == null) {
            setScrollAnchorView(getContentContainer())
        }
        getScrollAnchorView()?.getLocationInWindow(getAnchorLocation())
        // Offset is how far the anchor has moved up from the initial list top: 400 initially and
        // 300 now gives 100.
        val offset = getInitialListTop().toFloat() - getAnchorLocation()[1]
        // The four ratios are passed by position, so they map onto applyScrollProgress's
        // parameters in this exact order.
        applyScrollProgress(
            clampOffsetRatio(offset),
            clampWidthRatio(offset),
            clampSubtitleRatio(offset),
            computeDividerAlpha(offset)
        )
    }

    override fun refresh() {
        // Recomputes every view from current positions, for example after the content or layout
        // changes without a scroll.
        onListScroll()
    }
}
