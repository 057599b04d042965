package app.dice;

import android.view.View;

import com.elsalor.langurburja.MainActivity;

import dialogs.AppDialog;
import q7.a_2;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final AppDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int none = MainActivity.NONE;
        // Both modes behave the same: they open the store page first and then dismiss the dialog.
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                a_2.l(mainActivity, "this$0");
                AppDialog appDialog = this.dialog;
                a_2.l(appDialog, "$dialog");
                mainActivity.openStorePage();
                // The dialog is dismissed only after openStorePage returns, so an exception thrown
                // there leaves the dialog open.
                appDialog.dismiss();
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                a_2.l(mainActivity2, "this$0");
                AppDialog appDialog2 = this.dialog;
                a_2.l(appDialog2, "$dialog");
                mainActivity2.openStorePage();
                appDialog2.dismiss();
                return;
        }
    }

    public DialogDismissListener(MainActivity mainActivity, AppDialog appDialog, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.dialog = appDialog;
    }
}
