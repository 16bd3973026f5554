package com.ixlalor.belnolia.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.RoomData;
import com.ixlalor.belnolia.share.ShareData;

/**
 * Page 0 of BreathFinishShareActivityNew: the default result card (the session's minutes, and in a
 * room the number of people who took part).
 */
public class DefaultShareFragment extends Fragment {
    private ShareData shareData;
    private View shareView;
    private TextView focusText;
    private TextView numbersText;

    public static DefaultShareFragment newInstance(Bundle bundle) {
        DefaultShareFragment fragment = new DefaultShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareData = (ShareData) requireArguments().getSerializable("share_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_share_default, container, false);
        shareView = root.findViewById(R.id.share_card);
        focusText = root.findViewById(R.id.share_focus_text);
        numbersText = root.findViewById(R.id.share_zen_numbers);
        focusText.setText(getString(R.string.room_finish_on_single, String.valueOf(shareData.minutes)));
        numbersText.setVisibility(View.GONE);
        return root;
    }

    public View getShareView() {
        return shareView;
    }

    /**
     * While a save or share waits, the card takes no touches.
     */
    public void setLocked(boolean locked) {
        if (shareView != null) {
            shareView.setEnabled(!locked);
        }
    }

    /**
     * The room's head count; the text counts the others as total minus one.
     */
    public void setRoomData(RoomData roomData) {
        if (numbersText == null) {
            return;
        }
        int total = roomData.getTotal();
        numbersText.setText(getString(R.string.room_finish_zen_numbers, String.valueOf(total)));
        numbersText.setVisibility(View.VISIBLE);
        focusText.setText(getString(R.string.room_finish_on_content, String.valueOf(shareData.minutes), String.valueOf(total - 1)));
    }
}
