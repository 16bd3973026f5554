/*
 * Binds each room member response to a row showing the avatar, the name and an owner tag. setUsers
 * swaps the whole list and redraws every row. Avatars load through Glide, cropped to a circle,
 * with the default avatar shown while loading and when loading fails.
 */
package com.ixlalor.belnolia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.JoinRoomResponse;

import java.util.List;

/**
 * The members of a room: avatar, name, and a tag on the owner.
 */
public class JoinedUserAdapter extends RecyclerView.Adapter<JoinedUserAdapter.ViewHolder> {
    private final Context context;
    private List<JoinRoomResponse> users;
    /**
     * One set of options shared by every row, so each bind applies the same placeholder, error
     * image and circle crop.
     */
    private final RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_avatar_default)
            .error(R.drawable.ic_avatar_default).transform(new CircleCrop());

    public JoinedUserAdapter(Context context, List<JoinRoomResponse> users) {
        this.context = context;
        this.users = users;
    }

    public void setUsers(List<JoinRoomResponse> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_joined_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JoinRoomResponse user = users.get(position);
        holder.name.setText(user.getUserName());
        // GONE rather than INVISIBLE, so members who don't own the room leave no gap for the tag.
        // It is set on every bind because holders are reused.
        holder.owner.setVisibility(user.isRoomOwner() ? View.VISIBLE : View.GONE);
        Glide.with(context).load(user.getPhotoUrl()).apply(options).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView owner;

        /**
         * The three views are looked up once per holder here instead of on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.user_avatar);
            name = itemView.findViewById(R.id.user_name);
            owner = itemView.findViewById(R.id.user_owner);
        }
    }
}
