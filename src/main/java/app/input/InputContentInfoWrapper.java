/*
 * Adapts the platform InputContentInfo to the InputContentSource interface, with each method
 * passing straight through to the wrapped object. The platform class exists from API 25 on, so
 * both constructors must only run there.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo info;

    public InputContentInfoWrapper(@NonNull Uri imageSrc, @NonNull ClipDescription desc, @Nullable Uri docUri) {
        info = new InputContentInfo(imageSrc, desc, docUri);
    }

    /**
     * Takes an untyped object so callers need not name the platform class; anything but an
     * InputContentInfo throws ClassCastException.
     */
    public InputContentInfoWrapper(@NonNull Object info) {
        this.info = (InputContentInfo) info;
    }

    @NonNull
    @Override
    public Object getInfo() {
        return info;
    }

    @NonNull
    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public void requestPermission() {
        // The content URI is only readable after this succeeds; the grant is made by the platform
        // object.
        info.requestPermission();
    }

    @Nullable
    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @NonNull
    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }
}
