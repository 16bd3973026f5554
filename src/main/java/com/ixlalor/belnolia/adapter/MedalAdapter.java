/*
 * Binds each medal from the user info to a grid cell. It finds the medal name's place in
 * MedalProvider.MEDAL_IDS and uses that index into three parallel tables: title, lit image and
 * unlit image. A medal counts as earned when its gain time is above zero, which fills the progress
 * view to 100 and shows the gain date. A tap starts the detail page with the medal name.
 */
package com.ixlalor.belnolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.MedalDetailActivity;
import com.ixlalor.belnolia.databinding.MedalListItemBinding;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.utils.MedalProvider;
import com.ixlalor.belnolia.utils.TimeUtils;

import java.util.List;

/**
 * The profile's medal grid: each medal lit when earned, with its title and gain date; a tap opens
 * the medal's detail page.
 */
public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.MedalHolder> {
    /** Indexed as MedalProvider.MEDAL_IDS. */
    private static final int[] TITLES = {R.string.medals_7days_title, R.string.medals_14days_title,
            R.string.medals_21days_title, R.string.medal_voice_of_tide_title,
            R.string.medal_tide_talent_title, R.string.medal_zen_together_title};
    /**
     * Parallel to TITLES, so all three arrays must keep the same length and order as
     * MedalProvider.MEDAL_IDS.
     */
    private static final int[] ACTIVATED = {R.drawable.medal_7days_activated,
            R.drawable.medal_14days_activated, R.drawable.medal_21days_activated,
            R.drawable.medal_tide_activated, R.drawable.medal_tide_talent_activated,
            R.drawable.medal_zen_together_activated};
    private static final int[] INACTIVATED = {R.drawable.medal_7days_inactivated,
            R.drawable.medal_14days_inactivated, R.drawable.medal_21days_inactivated,
            R.drawable.medal_tide_inactivated, R.drawable.medal_tide_inactivated,
            R.drawable.medal_zen_together_inactivated};

    private final Context context;
    private List<UserInfo.Medal> medals;

    public MedalAdapter(Context context, List<UserInfo.Medal> medals) {
        this.context = context;
        this.medals = medals;
    }

    public void setMedals(List<UserInfo.Medal> medals) {
        this.medals = medals;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MedalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MedalHolder(MedalListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MedalHolder holder, int position) {
        UserInfo.Medal medal = medals.get(position);
        // The name lookup decides every image and title; for example, a name at place 2 uses the
        // 21-days title and images.
        int index = MedalProvider.MEDAL_IDS.indexOf(medal.mName);
        // A gain time of 0 or below means the medal is not yet earned, so the cell shows the unlit
        // state and an empty date.
        boolean earned = medal.mGainTime > 0;
        holder.binding.medalItemProgress.setMedalDrawables(context.getDrawable(ACTIVATED[index]),
                context.getDrawable(INACTIVATED[index]));
        // Progress here is only ever 0 or 100, all or nothing.
        holder.binding.medalItemProgress.setProgress(earned ? 100 : 0);
        holder.binding.medalItemText.setText(TITLES[index]);
        // mGainTime is in seconds.
        holder.binding.medalTime.setText(earned ? context.getString(R.string.medals_acquired_on,
                TimeUtils.formatWithPattern(medal.mGainTime * 1000L, "yyyy/MM/dd")) : "");
        // The tips icon is hidden on every bind, so no cell in this grid shows it.
        holder.binding.medalItemTipsIcon.getRoot().setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MedalDetailActivity.class);
            // The detail page receives the medal by its name under the openMedal key, not by its
            // index.
            intent.putExtra("openMedal", medal.mName);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return medals == null ? 0 : medals.size();
    }

    static class MedalHolder extends RecyclerView.ViewHolder {
        final MedalListItemBinding binding;

        MedalHolder(MedalListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
