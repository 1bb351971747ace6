/*
 * Receives the init-complete status and ignores it, so nothing runs when initialization finishes.
 */
package app.ui.handlers;

import adinit.InitCompleteListener;
import adinit.InitStatus;

/** Simple no-op callback listener. */
public final class EmptyCallback implements InitCompleteListener {
    @Override
    public final void onInitComplete(InitStatus status) {

    }
}
