/*
 * Flattens the per-day item lists held by the BreathHelper singleton into one list of sessions.
 * The order of the days and of each day's sessions is kept. Each session is shown in the
 * platform's two-line row, with the date and time above and the minutes below.
 */
package com.ixlalor.belnolia.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.provider.Breath;
import com.ixlalor.belnolia.provider.BreathHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Past sessions of the statistics list, newest first: start date and time, then minutes. Rows are
 * read again from BreathHelper on each notifyDataSetChanged.
 */
public class StatisticsAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts empty and is replaced, never edited, by loadBreaths.
     */
    private List<Breath> breaths = new ArrayList<>();

    public StatisticsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        loadBreaths();
    }

    private void loadBreaths() {
        List<Breath> all = new ArrayList<>();
        for (BreathHelper.ItemData day : BreathHelper.getInstance().mItemLists) {
            all.addAll(day.getBreaths());
        }
        breaths = all;
    }

    @Override
    public void notifyDataSetChanged() {
        // Reloading before calling super means the ListView asks for the count and rows only after
        // the new list is in place.
        loadBreaths();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return breaths.size();
    }

    @Override
    public Breath getItem(int position) {
        return breaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they don't follow a session when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; both texts are set on every call, so nothing stale
        // remains.
        View view = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        Breath breath = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(DateUtils.formatDateTime(context,
                breath.getStartTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        ((TextView) view.findViewById(android.R.id.text2)).setText(context.getResources()
                .getQuantityString(R.plurals.home_zen_space_time, breath.getMinutes(), breath.getMinutes()));
        return view;
    }
}
