/*
 * Shows a list of NotificationData as RecyclerView rows inflated from list_notification_item. Each
 * row's from_where text shows the item's title, its title text shows the item's detail, and its
 * icon is picked by the item's type. The list passed to the constructor is kept by reference, and
 * a null list shows as zero rows.
 */
package com.ixlalor.belnolia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.NotificationData;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private final Context context;

    private final LayoutInflater inflater;

    /**
     * Held by reference, so the adapter reads whatever the caller's list holds at bind time.
     */
    private List<NotificationData> notifications;

    public NotificationAdapter(Context context, List<NotificationData> spotList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.notifications = spotList;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // getItemCount is 0 for a null list, so for a bound position this only fails on a list
        // that changed after the count was read.
        if (notifications != null && notifications.size() > 0) {
            // An empty or null title clears the text so a reused holder does not keep the previous
            // row's text.
            if (!TextUtils.isEmpty(notifications.get(position).getTitle())) {
                holder.fromWhere.setText(notifications.get(position).getTitle());
            } else {
                holder.fromWhere.setText("");
            }
            if (!TextUtils.isEmpty(notifications.get(position).getDetail())) {
                holder.title.setText(notifications.get(position).getDetail());
            } else {
                holder.title.setText("");
            }
            // Types 0, 1 and 2 each set an icon, and any other value leaves whatever drawable the
            // view already holds.
            switch (notifications.get(position).getType()) {
                case 0:
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_alarm_notification));
                    break;
                case 1:
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_calendar_notification));
                    break;
                case 2:
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_note_notification));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView fromWhere;

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        NotificationViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            fromWhere = itemView.findViewById(R.id.from_where);
        }
    }

}
