package app.ui.handlers;

import android.content.DialogInterface;

/** Dialog click listener that only dismisses the dialog. */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Every button only closes the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        dialogInterface.dismiss();
    }
}
