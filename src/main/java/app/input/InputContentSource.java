/*
 * Accessors for content committed by an input method: its content and link uris, its description,
 * extra info, and a call that requests access.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/** Rich content offered by an input method. */
public interface InputContentSource {
    Object getInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();
}
