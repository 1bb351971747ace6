/*
 * Wraps an InputConnection so that rich content committed by the keyboard goes to a
 * CommitContentListener first. The listener sees a wrapped InputContentInfo when one is available,
 * and the wrapped connection only gets the commit if the listener declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.Nullable;

import app.common.CommitContentListener;
import app.support.TaggedWrapper;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitContentListener callback;

    public ContentCommitConnection(InputConnection target, CommitContentListener callback) {
        // Passing false makes the wrapper's target fixed at construction.
        super(target, false);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(@Nullable InputContentInfo inputContentInfo, int flags, @Nullable Bundle opts) {
        TaggedWrapper linkUri = null;
        // InputContentInfo exists from API 25 on; on older platforms, or with no info, the
        // listener gets null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            linkUri = new TaggedWrapper(new InputContentInfoWrapper(inputContentInfo), 24);
        }

        // The || short-circuits, so when the listener returns true the target connection never
        // sees the content.
        return callback.onCommitContent(linkUri, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
