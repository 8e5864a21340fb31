/*
 * Serializable value pairing a theme title, which ThemeAdapter renders as HTML, with a preview id.
 */
package com.st.stunningfakegirls;

import java.io.Serializable;

/**
 * themes
 */

public class ThemeItem implements Serializable {
    private String title;
    private int previewId;

    public ThemeItem(String title, int previewId) {
        this.title = title;
        this.previewId = previewId;

    }

    public String getTitle() {
        return title;
    }

}
