/*
 * Lays out avatar urls in a RecyclerView with at most one header view first and one footer view
 * last; both views are used as given rather than inflated. Positions map to data indexes by
 * subtracting the header count. The selected index is drawn in the selected state, and a tap moves
 * the selection, redraws all rows, then calls the listener with the adapter position. On a
 * GridLayoutManager the header and footer span the full row.
 */
package com.ixlalor.belnolia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlalor.belnolia.R;

import java.util.List;

/**
 * A grid of avatar urls between an optional header and footer (each a full row); the chosen one
 * is shown selected. Positions given to the listener and to getItem count the header.
 */
public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_AVATAR = 0;

    private final Context context;
    private List<String> avatars;
    private View headerView;
    private View footerView;
    /**
     * Data index of the chosen avatar, not an adapter position; -1 means nothing is selected.
     */
    private int selection = -1;
    private OnItemClickListener listener;
    private final RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_avatar_default)
            .error(R.drawable.ic_avatar_default).transform(new CircleCrop());

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AvatarAdapter(Context context, List<String> avatars) {
        this.context = context;
        this.avatars = avatars;
    }

    public void setData(List<String> avatars) {
        this.avatars = avatars;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** index is the place of the avatar in the data. */
    public void setSelection(int index) {
        selection = index;
        notifyDataSetChanged();
    }

    private int headerCount() {
        // This is the header offset: with a header, adapter position 1 is avatar 0.
        return headerView == null ? 0 : 1;
    }

    public String getItem(int position) {
        return avatars.get(position - headerCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // The footer takes the last position. For example, a header, 5 avatars and a footer make 7
        // items, and position 6 is the footer.
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_AVATAR;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Spans are set only when the list uses a grid; with other layout managers the view types
        // still differ but no span lookup is installed.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 4 columns an avatar takes 1 span, while the header and footer take all
                    // 4.
                    return getItemViewType(position) == TYPE_AVATAR ? 1 : manager.getSpanCount();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // Header and footer rows get the single views passed in, so each of those types is
            // backed by that one view.
            view = headerView;
        } else if (viewType == TYPE_FOOTER) {
            view = footerView;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_AVATAR) {
            return;
        }
        int index = position - headerCount();
        ImageView avatar = holder.itemView.findViewById(R.id.avatar_img);
        Glide.with(context).load(avatars.get(index)).apply(options).into(avatar);
        holder.itemView.setSelected(index == selection);
        holder.itemView.setOnClickListener(v -> {
            // The holder's position is read at click time rather than the bound position, then the
            // header is subtracted. For example, position 3 with a header selects avatar 2.
            int adapterPosition = holder.getAdapterPosition();
            selection = adapterPosition - headerCount();
            // A full refresh redraws both the previously selected row and the newly selected one.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(v, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return avatars.size() + headerCount() + (footerView == null ? 0 : 1);
    }
}
