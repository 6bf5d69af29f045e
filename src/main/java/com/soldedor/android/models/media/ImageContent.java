/*
 * Wraps a single Image held in a field named data, returned by getImage.
 */
package com.soldedor.android.models.media;

public class ImageContent {
    private Image data;

    public ImageContent() {
    }

    public Image getImage(){
        return data;
    }
}
