package app.dice;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.fw;
import com.elsalor.langurburja.MainActivity;
import com.elsalor.langurburja.R;

import q7.a_2;

/**
 * Mode 0 toggles the particle effect; any other mode toggles sound, using effectButton to show the
 * new state.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageView effectButton;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int none = MainActivity.NONE;
        switch (this.mode) {
            case 0:
                // Toggle the particle effect and persist the choice
                MainActivity mainActivity = this.activity;
                a_2.l(mainActivity, "this$0");
                ImageView imageView = this.effectButton;
                a_2.l(imageView, "$effectBtnId");
                // Any blurOn value other than 1 counts as off, so the click turns the effect on.
                // The in-memory flag, the icon and the stored value are all changed together.
                if (mainActivity.blurOn == 1) {
                    imageView.setImageResource(R.drawable.ic_blur_off);
                    mainActivity.blurOn = 0;
                    fw preferenceStore = mainActivity.preferenceStore;
                    a_2.i(preferenceStore);
                    SharedPreferences.Editor edit = ((SharedPreferences) preferenceStore.m).edit();
                    String key = (String) preferenceStore.o;
                    // apply() updates the preferences in memory at once and writes them to disk in
                    // the background.
                    edit.putBoolean(key, false).apply();
                } else {
                    imageView.setImageResource(R.drawable.ic_blur_on);
                    mainActivity.blurOn = 1;
                    fw preferenceStore2 = mainActivity.preferenceStore;
                    a_2.i(preferenceStore2);
                    SharedPreferences.Editor edit2 = ((SharedPreferences) preferenceStore2.m).edit();
                    String key2 = (String) preferenceStore2.o;
                    edit2.putBoolean(key2, true).apply();
                }
                return;
            default:
                // Toggle the sound and persist the choice
                MainActivity mainActivity2 = this.activity;
                a_2.l(mainActivity2, "this$0");
                ImageView imageView2 = this.effectButton;
                // Any soundOn value other than 1 counts as off, so the click turns sound on. The
                // key written here is the one the dice roll reads before playing its sound.
                if (mainActivity2.soundOn == 1) {
                    imageView2.setImageResource(R.drawable.ic_action_offsound);
                    mainActivity2.soundOn = 0;
                    fw preferenceStore3 = mainActivity2.preferenceStore;
                    a_2.i(preferenceStore3);
                    SharedPreferences.Editor edit3 = ((SharedPreferences) preferenceStore3.m).edit();
                    String key3 = (String) preferenceStore3.b;
                    edit3.putBoolean(key3, false).apply();
                } else {
                    imageView2.setImageResource(R.drawable.ic_action_onsound);
                    mainActivity2.soundOn = 1;
                    fw preferenceStore4 = mainActivity2.preferenceStore;
                    a_2.i(preferenceStore4);
                    SharedPreferences.Editor edit4 = ((SharedPreferences) preferenceStore4.m).edit();
                    String key4 = (String) preferenceStore4.b;
                    edit4.putBoolean(key4, true).apply();
                }
                return;
        }
    }

    public ToggleClickListener(MainActivity mainActivity, ImageView imageView, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.effectButton = imageView;
    }
}
