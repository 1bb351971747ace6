/*
 * A plain mutable holder whose fields stay null or zero until set; imageResId holds an Android
 * resource id.
 */
package app.model;

/** One intro slide: an image with a title and a description. */
public class SlideItem {
    public String title;
    public String description;
    public int imageResId;

    public SlideItem() {
    }
}
