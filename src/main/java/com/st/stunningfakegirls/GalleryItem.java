/*
 * Serializable holder for one gallery entry: an image resource id, an image string and a display
 * name. Each has a getter and a setter, with no checks.
 */
package com.st.stunningfakegirls;

import java.io.Serializable;

public class GalleryItem implements Serializable {

    private int imageId;

    private String image;

    private String name;


    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
