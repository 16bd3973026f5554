/*
 * Shows the share card, made of a text with the session minutes and a photo, and lets the user
 * replace the photo. The camera button records mode 1, asks PhotoPicker to launch the capture and
 * passes the returned Uri to the registered callback. The gallery button records mode 2 and
 * launches the picker without a callback. The shown photo is the bitmap given through setBitmap,
 * or else is decoded from imagePath, which starts as the ShareData path. The host reads the card
 * view, hasPhoto and getMode, and disables both buttons through setLocked.
 */
package com.ixlalor.belnolia.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.RoomData;
import com.ixlalor.belnolia.share.ShareData;
import com.ixlalor.belnolia.utils.PhotoPicker;

/**
 * Page 1 of BreathFinishShareActivityNew: the result card over a photo. The photo is taken
 * (request 1003, mode 1) or picked (request 1004, mode 2) for the activity, which crops it and
 * hands the result back through setImagePath and setBitmap.
 */
public class PhotoShareFragment extends Fragment {
    /**
     * Receives the Uri that takePhoto returns when the camera button is pressed. The gallery path
     * never calls it.
     */
    public interface UriCallback {
        void onUriReady(Uri uri);
    }

    private ShareData shareData;
    private View shareView;
    private ImageView photoView;
    private TextView focusText;
    private Button cameraButton;
    private Button galleryButton;
    /**
     * May be null, in which case the camera Uri is dropped.
     */
    private UriCallback uriCallback;
    /**
     * Kept on the fragment instance, so a recreated view shows it again without decoding the file
     * a second time.
     */
    private Bitmap bitmap;
    /**
     * Read only in onCreateView. A path set after the view exists does not change the screen; only
     * setBitmap does.
     */
    private String imagePath;
    private int mode;

    public static PhotoShareFragment newInstance(Bundle bundle) {
        PhotoShareFragment fragment = new PhotoShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments. A bundle without "share_key"
        // leaves shareData null, and the next line fails.
        shareData = (ShareData) requireArguments().getSerializable("share_key");
        imagePath = shareData.getImagePath();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_share_photo, container, false);
        shareView = root.findViewById(R.id.share_card);
        photoView = root.findViewById(R.id.share_photo);
        focusText = root.findViewById(R.id.share_focus_text);
        // The minutes are formatted as plain text, so 15 becomes "15".
        focusText.setText(getString(R.string.room_finish_on_single, String.valueOf(shareData.minutes)));
        cameraButton = root.findViewById(R.id.camera_bt);
        cameraButton.setOnClickListener(v -> {
            mode = 1;
            Uri uri = PhotoPicker.takePhoto(requireActivity(), 1003);
            if (uriCallback != null) {
                uriCallback.onUriReady(uri);
            }
        });
        galleryButton = root.findViewById(R.id.gallery_bt);
        galleryButton.setOnClickListener(v -> {
            mode = 2;
            PhotoPicker.pickFromGallery(requireActivity(), 1004);
        });
        // A null or empty path leaves bitmap null. decodeFile also returns null for a file it
        // cannot read, and setImageBitmap(null) then shows no photo.
        if (bitmap == null && !TextUtils.isEmpty(imagePath)) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        photoView.setImageBitmap(bitmap);
        return root;
    }

    public View getShareView() {
        return shareView;
    }

    public boolean hasPhoto() {
        return bitmap != null;
    }

    /**
     * 1 when the photo came from the camera, 2 from the gallery, 0 before either was used.
     */
    public int getMode() {
        return mode;
    }

    public void setUriCallback(UriCallback uriCallback) {
        this.uriCallback = uriCallback;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Before the view exists the bitmap is only stored. onCreateView then shows it and skips
        // the decode because it is non-null.
        if (photoView != null) {
            photoView.setImageBitmap(bitmap);
        }
    }

    /**
     * While a save or share waits, the photo cannot be changed.
     */
    public void setLocked(boolean locked) {
        // Both buttons are assigned together in onCreateView, so checking one is enough. Before
        // that point the call does nothing.
        if (cameraButton != null) {
            cameraButton.setEnabled(!locked);
            galleryButton.setEnabled(!locked);
        }
    }

    public void setRoomData(RoomData roomData) {
        // Before the view exists this does nothing. The second value is the total minus one: a
        // total of 5 shows "4".
        if (focusText != null) {
            focusText.setText(getString(R.string.room_finish_on_content, String.valueOf(shareData.minutes), String.valueOf(roomData.getTotal() - 1)));
        }
    }
}
