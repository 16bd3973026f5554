package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One recommended article of the home screen: its title, cover image and page.
 */
public class RecommendArticle {

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
