/*
 * Opens the store page through the main activity and then closes the dialog the listener was built
 * with, whenever its view is clicked. The constructor only stores its three arguments, and both
 * branches of the switch run the same steps, so the mode value does not change the outcome.
 */
package app.dice;

import android.view.View;

import com.elsalor.langurburja.MainActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final MaterialDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MaterialDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The store page is opened before the dialog is dismissed, so the activity call
                // runs while the dialog is still showing.
                mainActivity.openStorePage();
                dialog.dismiss();
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                MaterialDialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                mainActivity2.openStorePage();
                dialog2.dismiss();
                return;
        }
    }

    public DialogDismissListener(MainActivity mainActivity, MaterialDialog dialog, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
