/*
 * A single-method callback for content committed by an input method, delivered with an int tag,
 * flags and an options bundle.
 */
package app.common;

import android.os.Bundle;

import app.support.TaggedWrapper;

/** Receives rich content committed through an input connection; true means it was handled. */
public interface CommitContentListener {
    boolean onCommitContent(TaggedWrapper content, int flags, Bundle opts);
}
