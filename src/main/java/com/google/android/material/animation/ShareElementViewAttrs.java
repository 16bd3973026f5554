/*
 * Holds a view's id, start position, size and alpha in public mutable fields, and carries them
 * through a Parcel as a Parcelable. writeToParcel writes the int id followed by five floats, and
 * the Parcel constructor reads them back in that same order, which both sides must keep.
 */
package com.google.android.material.animation;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareElementViewAttrs implements Parcelable {
    /**
     * Required by the Parcelable contract; it rebuilds instances through the protected Parcel
     * constructor and sizes arrays on request.
     */
    public static final Creator<ShareElementViewAttrs> CREATOR = new Creator<ShareElementViewAttrs>() {
        @Override
        public ShareElementViewAttrs createFromParcel(Parcel in) {
            return new ShareElementViewAttrs(in);
        }

        @Override
        public ShareElementViewAttrs[] newArray(int size) {
            return new ShareElementViewAttrs[size];
        }
    };
    public float alpha;
    public float height;
    public int id;
    public float startX;
    public float startY;
    public float width;

    public ShareElementViewAttrs(int id, float startX, float startY, float width, float height) {
        // Defaults alpha to 1.0, which is fully opaque.
        this(id, startX, startY, width, height, 1.0f);
    }

    public ShareElementViewAttrs(int id, float startX, float startY, float width, float height, float alpha) {
        this.id = id;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
    }

    protected ShareElementViewAttrs(Parcel in) {
        // Reads must follow exactly the order writeToParcel writes; any mismatch shifts every
        // later value into the wrong field.
        this.id = in.readInt();
        this.startX = in.readFloat();
        this.startY = in.readFloat();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.alpha = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeFloat(this.startX);
        dest.writeFloat(this.startY);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeFloat(this.alpha);
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are flattened into the parcel.
        return 0;
    }
}
