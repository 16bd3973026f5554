package com.ixlalor.belnolia.share;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;

/**
 * What the two share cards of BreathFinishShareActivityNew show: the session's minutes and rounds,
 * where it came from, its theme, the room avatar and the photo picked for the photo card.
 */
public class ShareData implements Serializable {
    public String avatar;
    public int minutes;
    public int totalTimes;
    public int fromWhere;
    public String theme;
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Deletes the cropped photo file, if any, and forgets its path.
     */
    public void clearImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            new File(imagePath).delete();
        }
        imagePath = null;
    }

    public void reset() {
        avatar = null;
        minutes = 0;
        totalTimes = 0;
        fromWhere = 0;
        theme = null;
        imagePath = null;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
