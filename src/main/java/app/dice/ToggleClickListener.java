/*
 * Flips one of two on/off settings held on the main activity when its button is clicked. It swaps
 * the button's icon and writes the new value to the preference store. DiceClickListener checks the
 * activity's blurOn flag before drawing particles, while its sound playback reads the stored sound
 * preference rather than soundOn.
 */
package app.dice;

import android.view.View;
import android.widget.ImageView;

import com.elsalor.langurburja.MainActivity;
import com.elsalor.langurburja.Prefs;
import com.elsalor.langurburja.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 toggles the particle effect; any other mode toggles sound, using toggleButton to show the
 * new state.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageView toggleButton;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Toggle the particle effect and persist the choice
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ImageView imageView = this.toggleButton;
                Intrinsics.checkNotNullParameter(imageView, "$effectBtnId");
                // Only 1 counts as on; any other value, including 0, is treated as off and flips
                // to 1.
                if (mainActivity.blurOn == 1) {
                    imageView.setImageResource(R.drawable.ic_blur_off);
                    mainActivity.blurOn = 0;
                    // The icon and flag change before the store is checked, so a null store throws
                    // with both already updated.
                    Prefs preferenceStore = mainActivity.preferenceStore;
                    Intrinsics.checkNotNull(preferenceStore);
                    preferenceStore.setEffect(false);
                } else {
                    imageView.setImageResource(R.drawable.ic_blur_on);
                    mainActivity.blurOn = 1;
                    Prefs preferenceStore2 = mainActivity.preferenceStore;
                    Intrinsics.checkNotNull(preferenceStore2);
                    preferenceStore2.setEffect(true);
                }
                return;
            default:
                // Toggle the sound and persist the choice
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                ImageView imageView2 = this.toggleButton;
                // Same rule as the effect flag: only 1 counts as on, and anything else flips to 1.
                if (mainActivity2.soundOn == 1) {
                    imageView2.setImageResource(R.drawable.ic_action_offsound);
                    mainActivity2.soundOn = 0;
                    Prefs preferenceStore3 = mainActivity2.preferenceStore;
                    Intrinsics.checkNotNull(preferenceStore3);
                    preferenceStore3.setSoundPrefs(false);
                } else {
                    imageView2.setImageResource(R.drawable.ic_action_onsound);
                    mainActivity2.soundOn = 1;
                    Prefs preferenceStore4 = mainActivity2.preferenceStore;
                    Intrinsics.checkNotNull(preferenceStore4);
                    preferenceStore4.setSoundPrefs(true);
                }
                return;
        }
    }

    /**
     * Only stores its arguments; the image view passed in is the one whose icon each click
     * replaces.
     */
    public ToggleClickListener(MainActivity mainActivity, ImageView imageView, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.toggleButton = imageView;
    }
}
