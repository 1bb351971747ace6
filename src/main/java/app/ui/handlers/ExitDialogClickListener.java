/*
 * Dialog button handler that dismisses the dialog and then finishes the MainMenu activity it was
 * built with, closing that screen.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import com.brilelor.TeluguDictionary.activities.MainMenu;

/** OnClickListener for "Exit" dialog. */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    /** Target instance of the menu. */
    public final MainMenu menu;

    public ExitDialogClickListener(MainMenu mainMenu) {
        this.menu = mainMenu;
    }

    /**
     * The button pressed is ignored, so any button bound to this handler closes the menu.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        Activity context = this.menu;
        dialogInterface.dismiss();
        context.finish();
    }
}
