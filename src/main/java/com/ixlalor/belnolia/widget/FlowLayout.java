/*
 * Wraps children left to right into rows, starting a new row when the next child's width plus
 * horizontal margins would overflow. onMeasure measures each child and sums row heights, taking
 * the widest row, to report its own size. onLayout repeats the wrapping against the final width
 * and places each child at its row's top, offset by the child's margins. rows and rowHeights are
 * rebuilt on every layout pass. Both passes cast child params to MarginLayoutParams, which
 * generateLayoutParams supplies for children inflated from XML.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * One list of views per row, paired by index with rowHeights; both are filled only in
     * onLayout.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>(); // 每行的行高
    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get margin-aware params, so the MarginLayoutParams casts in both
        // passes succeed for them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 先清空之前的记录
        rows.clear();
        rowHeights.clear();
        // 布局可用宽度
        int width = getWidth();
        int rowWidth = 0;
        // 记录每一行的View，一行一行填充
        List<View> row = new ArrayList<>();
        // 记录最大行高
        int maxHeight = 0;
        // 获取子View数量
        int childCount = getChildCount();
        // 遍历子View
        for (int i = 0; i < childCount; i++) {
            // 获取子View
            View child = getChildAt(i);
            // 获取子View的布局参数
            MarginLayoutParams params = (MarginLayoutParams)child.getLayoutParams();
            // 获取子View的宽度高度
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Example: width 300, the row already holds 200, and the child is 80 wide with margins
            // of 10 each, giving 200 + 100 = 300, which is not > 300, so it stays on this row; one
            // more pixel would wrap it. If the very first child is wider than the layout, an empty
            // row of height 0 is recorded before it.
            if (rowWidth + childWidth + params.leftMargin + params.rightMargin > width) {
                // 换行了， 重置行宽
                rowWidth = 0;
                // 记录该行的高度
                rowHeights.add(maxHeight);
                // 记录该行的View
                rows.add(row);

                // 重置行高
                maxHeight = childHeight + params.topMargin + params.bottomMargin;
                // 重置View
                row = new ArrayList<>();
            }
            rowWidth += childWidth + params.leftMargin + params.rightMargin;
            // Right after a wrap, maxHeight already holds this child's height, so the max has no
            // effect there.
            maxHeight = Math.max(maxHeight, childHeight + params.topMargin + params.bottomMargin);
            // 记录View
            row.add(child);
        }
        // 最后一行记录一下
        rowHeights.add(maxHeight);
        // The open row is always appended, so with no children rows holds a single empty row of
        // height 0.
        rows.add(row);

        // 设置子View的位置
        // 每一行的顶部
        int top = 0;
        int numRows = rows.size();
        for (int i = 0; i < numRows; i++) {
            List<View> cols = rows.get(i);
            int col_height = rowHeights.get(i);

            int left = 0;
            MarginLayoutParams layoutParams;
            for (int j = 0; j < cols.size(); j++) {
                View child = cols.get(j);
                // GONE children were still counted when rows were formed, using their measured
                // size, but they are not placed and do not advance left.
                if (child.getVisibility() == View.GONE)
                    continue;
                layoutParams = (MarginLayoutParams)child.getLayoutParams();
                // 左边留白
                int left_offset = left + layoutParams.leftMargin;
                // 顶部留白
                int top_offset = top + layoutParams.topMargin;
                // Coordinates are relative to this layout and start at its top-left corner,
                // shifted only by the child's own margins.
                child.layout(left_offset, top_offset,
                        left_offset + child.getMeasuredWidth(), top_offset + child.getMeasuredHeight());
                // 下一个的起始x位置
                left += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            // 下一行的起始高度
            top += col_height;
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width_size = MeasureSpec.getSize(widthMeasureSpec);
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);

        int height_size = MeasureSpec.getSize(heightMeasureSpec);
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        // 计算 子布局的宽度，高度累加
        // 每一行的宽度，总宽度取所有行的最大值
        int line_width = 0;
        int flow_width = 0;
        // 每一行的高度，总高度累加
        int line_height = 0;
        int flow_height = 0;

        int child_count = getChildCount();
        for (int i = 0; i < child_count; i++) {
            View child = getChildAt(i);
            // 使用系统的测量方法
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // 子布局的外边距
            MarginLayoutParams params = (MarginLayoutParams)child.getLayoutParams();

            // 子布局的宽度和高度
            int child_width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int child_height = child.getMeasuredHeight()  + params.topMargin + params.bottomMargin;

            // Same wrap rule as onLayout, but measured against the size from the spec. A wrapping
            // child starts the new row with its own width and height.
            if (line_width + child_width > width_size) {
                // 累计总的高度
                flow_height += line_height;
                // 更改总宽度
                flow_width = Math.max(flow_width, line_width);

                // 新的一行从当前子布局开始
                line_width = child_width;
                line_height = child_height;

            }else {
                // 行宽累加
                line_width += child_width;
                // 每一行取最大的高度
                line_height = Math.max(line_height, child_height);
            }

             // The last child closes the open row into the totals; with no children the loop never
             // runs and both sizes stay 0.
             if(i == child_count-1)
             {
                 flow_width = Math.max(flow_width,line_width);
                 flow_height += line_height;
             }


        }

        // Only EXACTLY keeps the parent's size. AT_MOST and UNSPECIFIED use the content size,
        // which is not clamped to the AT_MOST bound.
        width_size = width_mode == MeasureSpec.EXACTLY ? width_size : flow_width;
        height_size = height_mode == MeasureSpec.EXACTLY ? height_size : flow_height;
        setMeasuredDimension(width_size, height_size);

    }
}
