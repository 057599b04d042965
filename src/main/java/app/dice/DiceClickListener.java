package app.dice;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.elsalor.langurburja.MainActivity;
import com.elsalor.langurburja.Prefs;
import com.elsalor.langurburja.R;

import animation.ParticleAnimatorListener;
import com.elsalor.langurburja.databinding.ActivityMainBinding;
import initializers.ParticleInitializer;
import initializers.ParticleSizeInitializer;
import particles.ParticleEndListener;
import particles.ParticleSystem;
import particles.ParticleView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import updaters.ParticleAlphaUpdater;
import updaters.ParticleRotationUpdater;
import updaters.ParticleUpdater;

import java.util.ArrayList;
import java.util.Random;

/**
 * Handles two click actions chosen by mode: mode 0 requests the available offerings, and any other
 * value runs the full dice roll with its sound, particles and animation.
 */
public final class DiceClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Load the available offerings
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), error -> Unit.INSTANCE, new BuyProPackageHandler(this.activity));
                return;
            default:
                // Roll the dice
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding mainBinding = mainActivity.binding;
                // A null binding stops the roll at this point. If the call returns, throw null
                // raises a NullPointerException.
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All six cards are reset to card0 at the start of every roll.
                mainBinding.ivCard1.setImageResource(R.drawable.card0);
                ActivityMainBinding mainBinding2 = mainActivity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding2.ivCard2.setImageResource(R.drawable.card0);
                ActivityMainBinding mainBinding3 = mainActivity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding3.ivCard3.setImageResource(R.drawable.card0);
                ActivityMainBinding mainBinding4 = mainActivity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding4.ivCard4.setImageResource(R.drawable.card0);
                ActivityMainBinding mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding5.ivCard5.setImageResource(R.drawable.card0);
                ActivityMainBinding mainBinding6 = mainActivity.binding;
                if (mainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding6.ivCard6.setImageResource(R.drawable.card0);
                // Any exception while creating or starting the sound is swallowed, so a sound
                // failure never stops the roll animation.
                try {
                    MediaPlayer create = MediaPlayer.create(mainActivity, R.raw.dice2);
                    // The player is released when its sound ends, or at once when the sound is off.
                    create.setOnCompletionListener(MediaPlayer::release);
                    Prefs preferenceStore = mainActivity.preferenceStore;
                    Intrinsics.checkNotNull(preferenceStore);
                    // The sound preference defaults to true, so the roll sound plays unless the
                    // sound toggle has stored false. This uses the same store and key that
                    // ToggleClickListener writes in its sound branch.
                    if (preferenceStore.getSoundPrefs()) {
                        create.start();
                    } else {
                        create.release();
                    }
                } catch (Exception e) {
                }
                // The particle burst runs only when blurOn is exactly 1. Any other value skips
                // straight to the dice animation.
                if (mainActivity.blurOn == 1) {
                    int i;
                    Random random = new Random();
                    // nextInt(9) yields 0 to 8. Both 0 and 2 fall to the default branch, so
                    // dice2_id is picked with probability 2/9 and each other view with 1/9. The
                    // resulting view only supplies the point the particles burst from.
                    switch (random.nextInt(9)) {
                        case 1:
                            i = R.id.dice1_id;
                            break;
                        case 2:
                        default:
                            i = R.id.dice2_id;
                            break;
                        case 3:
                            i = R.id.click_me_btn_id;
                            break;
                        case 4:
                            i = R.id.app_bar_id;
                            break;
                        case 5:
                            i = R.id.dice6_id;
                            break;
                        case 6:
                            i = R.id.dice3_id;
                            break;
                        case 7:
                            i = R.id.dice4_id;
                            break;
                        case 8:
                            i = R.id.dice5_id;
                            break;
                    }
                    View findViewById = mainActivity.findViewById(i);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(getRandomDiceEffect())");
                    Random random2 = new Random();
                    // nextInt(11) yields 0 to 10. A result of 0 matches no case, so dust_explosion
                    // is kept, and each of the 11 drawables has a 1/11 chance.
                    int nextInt = random2.nextInt(11);
                    int i2 = R.drawable.dust_explosion;
                    switch (nextInt) {
                        case 1:
                            i2 = R.drawable.dust_400;
                            break;
                        case 2:
                            i2 = R.drawable.dust_red;
                            break;
                        case 3:
                            i2 = R.drawable.dust_firework_yellow2;
                            break;
                        case 4:
                            i2 = R.drawable.dust_firework_blue;
                            break;
                        case 5:
                            i2 = R.drawable.dust_firework_yellow;
                            break;
                        case 6:
                            i2 = R.drawable.explosion2;
                            break;
                        case 7:
                            i2 = R.drawable.dust_firework_green;
                            break;
                        case 8:
                            i2 = R.drawable.dust_firework_new3;
                            break;
                        case 9:
                            i2 = R.drawable.dust_firework_new4;
                            break;
                        case 10:
                            i2 = R.drawable.dust_firework_new5;
                            break;
                    }
                    ParticleSystem particleSystem = new ParticleSystem(mainActivity, i2);
                    ArrayList arrayList = particleSystem.initializers;
                    arrayList.add(new ParticleInitializer());
                    ArrayList arrayList2 = particleSystem.updaters;
                    arrayList2.add(new ParticleUpdater());
                    arrayList.add(new ParticleSizeInitializer());
                    arrayList2.add(new ParticleRotationUpdater());
                    arrayList2.add(new ParticleAlphaUpdater());
                    LinearInterpolator linearInterpolator = new LinearInterpolator();
                    int[] iArr = new int[2];
                    int[] iArr2 = new int[2];
                    findViewById.getLocationInWindow(iArr);
                    ViewGroup viewGroup = particleSystem.parent;
                    viewGroup.getLocationInWindow(iArr2);
                    // Emit from the centre of the chosen view, relative to the parent
                    particleSystem.emitX = (findViewById.getWidth() / 2) + iArr[0] - iArr2[0];
                    particleSystem.emitY = (findViewById.getHeight() / 2) + iArr[1] - iArr2[1];
                    // Elapsed time and remaining time are reset to the full duration before
                    // emitting, so the burst starts fresh on every roll.
                    particleSystem.elapsed = 0;
                    long j = particleSystem.duration;
                    particleSystem.remainingTime = j;
                    // The initial burst holds at most 14 particles, and fewer if maxParticles is
                    // smaller. When maxParticles is 0, no particle is emitted up front.
                    for (int i3 = 0; i3 < 14 && i3 < particleSystem.maxParticles; i3++) {
                        particleSystem.emit(0L);
                    }
                    // A new ParticleView is created and attached to the parent on every roll with
                    // the effect on. The effect is handed to it only after it has been added.
                    ParticleView particleView = new ParticleView(viewGroup.getContext());
                    particleSystem.view = particleView;
                    viewGroup.addView(particleView);
                    particleView.effect = particleSystem.effect;
                    // The animated value runs linearly from 0 to the duration in milliseconds over
                    // exactly that duration, so each frame's value tracks the elapsed time of the
                    // effect.
                    ValueAnimator ofInt = ValueAnimator.ofInt(0, (int) j);
                    ofInt.setDuration(j);
                    ofInt.addUpdateListener(new ParticleAnimatorListener(2, particleSystem));
                    ofInt.addListener(new ParticleEndListener(particleSystem));
                    ofInt.setInterpolator(linearInterpolator);
                    ofInt.start();
                }
                ActivityMainBinding mainBinding7 = mainActivity.binding;
                if (mainBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The dice must be visible before their fade-in starts, or the alpha animation
                // would show nothing.
                mainBinding7.dice1Id.setVisibility(View.VISIBLE);
                ActivityMainBinding mainBinding8 = mainActivity.binding;
                if (mainBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding8.dice2Id.setVisibility(View.VISIBLE);
                ActivityMainBinding mainBinding9 = mainActivity.binding;
                if (mainBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding9.dice3Id.setVisibility(View.VISIBLE);
                ActivityMainBinding mainBinding10 = mainActivity.binding;
                if (mainBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding10.dice4Id.setVisibility(View.VISIBLE);
                ActivityMainBinding mainBinding11 = mainActivity.binding;
                if (mainBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding11.dice5Id.setVisibility(View.VISIBLE);
                ActivityMainBinding mainBinding12 = mainActivity.binding;
                if (mainBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding12.dice6Id.setVisibility(View.VISIBLE);
                mainActivity.resetDiceImages();
                ActivityMainBinding mainBinding13 = mainActivity.binding;
                if (mainBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The dice fade in from fully transparent, each with its own duration between 1100
                // and 1900 ms, so they settle at staggered times.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(mainBinding13.dice1Id, View.ALPHA, 0.0f, 1.0f);
                ofFloat.setDuration(1200L);
                ofFloat.start();
                ActivityMainBinding mainBinding14 = mainActivity.binding;
                if (mainBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(mainBinding14.dice2Id, View.ALPHA, 0.0f, 1.0f);
                ofFloat2.setDuration(1300L);
                ofFloat2.start();
                ActivityMainBinding mainBinding15 = mainActivity.binding;
                if (mainBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(mainBinding15.dice3Id, View.ALPHA, 0.0f, 1.0f);
                ofFloat3.setDuration(1800L);
                ofFloat3.start();
                ActivityMainBinding mainBinding16 = mainActivity.binding;
                if (mainBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(mainBinding16.dice4Id, View.ALPHA, 0.0f, 1.0f);
                ofFloat4.setDuration(1200L);
                ofFloat4.start();
                ActivityMainBinding mainBinding17 = mainActivity.binding;
                if (mainBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(mainBinding17.dice5Id, View.ALPHA, 0.0f, 1.0f);
                ofFloat5.setDuration(1900L);
                ofFloat5.start();
                ActivityMainBinding mainBinding18 = mainActivity.binding;
                if (mainBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(mainBinding18.dice6Id, View.ALPHA, 0.0f, 1.0f);
                ofFloat6.setDuration(1100L);
                ofFloat6.start();
                ActivityMainBinding mainBinding19 = mainActivity.binding;
                if (mainBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each die turns three full circles (1080 = 3 × 360 degrees) and ends upright at
                // 0. dice1 starts from -1080 and so spins the other way from the rest. The
                // accelerate interpolator makes each spin speed up toward its end.
                ObjectAnimator ofFloat7 = ObjectAnimator.ofFloat(mainBinding19.dice1Id, View.ROTATION, -1080.0f, 0.0f);
                ofFloat7.setDuration(1400L);
                ofFloat7.setInterpolator(new AccelerateInterpolator());
                ofFloat7.start();
                ActivityMainBinding mainBinding20 = mainActivity.binding;
                if (mainBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat8 = ObjectAnimator.ofFloat(mainBinding20.dice2Id, View.ROTATION, 1080.0f, 0.0f);
                ofFloat8.setDuration(1200L);
                ofFloat8.setInterpolator(new AccelerateInterpolator());
                ofFloat8.start();
                ActivityMainBinding mainBinding21 = mainActivity.binding;
                if (mainBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat9 = ObjectAnimator.ofFloat(mainBinding21.dice3Id, View.ROTATION, 1080.0f, 0.0f);
                ofFloat9.setDuration(1000L);
                ofFloat9.setInterpolator(new AccelerateInterpolator());
                ofFloat9.start();
                ActivityMainBinding mainBinding22 = mainActivity.binding;
                if (mainBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat10 = ObjectAnimator.ofFloat(mainBinding22.dice4Id, View.ROTATION, 1080.0f, 0.0f);
                ofFloat10.setDuration(1600L);
                ofFloat10.setInterpolator(new AccelerateInterpolator());
                ofFloat10.start();
                ActivityMainBinding mainBinding23 = mainActivity.binding;
                if (mainBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat11 = ObjectAnimator.ofFloat(mainBinding23.dice5Id, View.ROTATION, 1080.0f, 0.0f);
                ofFloat11.setDuration(1100L);
                ofFloat11.setInterpolator(new AccelerateInterpolator());
                ofFloat11.start();
                ActivityMainBinding mainBinding24 = mainActivity.binding;
                if (mainBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator ofFloat12 = ObjectAnimator.ofFloat(mainBinding24.dice6Id, View.ROTATION, 1080.0f, 0.0f);
                ofFloat12.setDuration(1900L);
                ofFloat12.setInterpolator(new AccelerateInterpolator());
                ofFloat12.start();
                // Each slide animates an offset toward 0, so every die ends at its resting
                // position. The start offsets are -200, -400, 600, 600, 200 and -600, with
                // durations from 1000 to 1900 ms.
                ValueAnimator duration = ValueAnimator.ofFloat(-200.0f, 0.0f).setDuration(1200L);
                duration.addUpdateListener(new TranslationAnimatorListener(mainActivity, 0));
                duration.setInterpolator(new AccelerateInterpolator());
                duration.start();
                ValueAnimator duration2 = ValueAnimator.ofFloat(-400.0f, 0.0f).setDuration(1400L);
                duration2.addUpdateListener(new TranslationAnimatorListener(mainActivity, 1));
                duration2.setInterpolator(new AccelerateInterpolator());
                duration2.start();
                ValueAnimator duration3 = ValueAnimator.ofFloat(600.0f, 0.0f).setDuration(1600L);
                duration3.addUpdateListener(new TranslationAnimatorListener(mainActivity, 2));
                duration3.setInterpolator(new AccelerateInterpolator());
                duration3.start();
                ValueAnimator duration4 = ValueAnimator.ofFloat(600.0f, 0.0f).setDuration(1000L);
                duration4.addUpdateListener(new TranslationAnimatorListener(mainActivity, 3));
                duration4.setInterpolator(new AccelerateInterpolator());
                duration4.start();
                ValueAnimator duration5 = ValueAnimator.ofFloat(200.0f, 0.0f).setDuration(1000L);
                duration5.addUpdateListener(new TranslationAnimatorListener(mainActivity, 4));
                duration5.setInterpolator(new AccelerateInterpolator());
                duration5.start();
                ValueAnimator duration6 = ValueAnimator.ofFloat(-600.0f, 0.0f).setDuration(1900L);
                duration6.addUpdateListener(new TranslationAnimatorListener(mainActivity, 5));
                duration6.setInterpolator(new AccelerateInterpolator());
                duration6.start();
                // Each frame animation must already be set on the activity. A null field stops the
                // click, and if the call before it returns, throw null raises a
                // NullPointerException.
                AnimationDrawable animationDrawable = mainActivity.diceAnim1;
                if (animationDrawable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation1");
                    throw null;
                }
                animationDrawable.start();
                AnimationDrawable animationDrawable2 = mainActivity.diceAnim2;
                if (animationDrawable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation2");
                    throw null;
                }
                animationDrawable2.start();
                AnimationDrawable animationDrawable3 = mainActivity.diceAnim3;
                if (animationDrawable3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation3");
                    throw null;
                }
                animationDrawable3.start();
                AnimationDrawable animationDrawable4 = mainActivity.diceAnim4;
                if (animationDrawable4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation4");
                    throw null;
                }
                animationDrawable4.start();
                AnimationDrawable animationDrawable5 = mainActivity.diceAnim5;
                if (animationDrawable5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation5");
                    throw null;
                }
                animationDrawable5.start();
                AnimationDrawable animationDrawable6 = mainActivity.diceAnim6;
                if (animationDrawable6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation6");
                    throw null;
                }
                animationDrawable6.start();
                mainActivity.resetDiceImages();
                // The 1900 ms delay equals the longest dice animation: the dice5 fade, the dice6
                // spin and the sixth slide. The posted task therefore runs no earlier than the
                // last of these finishes.
                new Handler(Looper.getMainLooper()).postDelayed(mainActivity::endRoll, 1900L);
                return;
        }
    }

    /**
     * Only mode 0 selects the offerings request; every other value selects the dice roll.
     */
    public DiceClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }
}
