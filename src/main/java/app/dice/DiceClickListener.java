/*
 * Handles clicks on the main screen in one of two modes fixed at construction. Mode 0 fetches the
 * purchase offerings from the shared RevenueCat instance and passes them to a BuyProPackageHandler
 * bound to the activity. Any other mode runs a dice roll: it resets six card images and plays a
 * sound if the stored preference allows. It may burst particles over a random view, then starts
 * fade, spin, slide and frame animations on six dice. Last, it posts the activity's endRoll after
 * 1900 ms. All state lives on the activity, and each click reads it afresh through the binding,
 * flags and fields.
 */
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

public final class DiceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 loads offerings, and any other value rolls the dice.
     */
    public final int mode;
    /**
     * Activity whose binding, preference store, effect flag and dice frame animations are read on
     * every click.
     */
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Load the available offerings
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Errors from the offerings request go to a callback that only returns Unit, so a
                // failed fetch shows nothing; only a successful result reaches
                // BuyProPackageHandler.
                ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), error -> Unit.INSTANCE, new BuyProPackageHandler(this.activity));
                return;
            default:
                // Roll the dice
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // binding is read again before every use. If it is still null, the helper throws
                // UninitializedPropertyAccessException naming it, so the throw null after it is
                // never reached. The same guard repeats below for every binding and diceAnim
                // access.
                ActivityMainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All six card images are set to card0 before any animation starts, so a new roll
                // never keeps the previous cards on screen.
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
                // Any exception from creating the player, reading the preference or starting
                // playback is swallowed by the empty catch, and the roll goes on without sound.
                try {
                    // MediaPlayer.create returns null when the sound cannot be prepared; the next
                    // call then throws inside the try.
                    MediaPlayer player = MediaPlayer.create(mainActivity, R.raw.dice2);
                    // The player is released when its sound ends, or at once when the sound is off.
                    player.setOnCompletionListener(MediaPlayer::release);
                    Prefs preferenceStore = mainActivity.preferenceStore;
                    // A null preference store also throws here inside the try, so it only skips
                    // the sound. Playback follows the stored preference, not the activity's
                    // soundOn field.
                    Intrinsics.checkNotNull(preferenceStore);
                    if (preferenceStore.getSoundPrefs()) {
                        player.start();
                    } else {
                        // start is never called on this path, so the completion listener would
                        // never fire; the player must be released here instead.
                        player.release();
                    }
                } catch (Exception e) {
                }
                // Particles run only while the effect flag equals 1, the value ToggleClickListener
                // sets when the effect is switched on.
                if (mainActivity.blurOn == 1) {
                    int burstViewId;
                    Random random = new Random();
                    // nextInt(9) gives 0 to 8. Values 1 and 3 to 8 each map to one view, while 0
                    // and 2 both fall to the default. So dice2 is picked 2 times in 9 and every
                    // other view 1 time in 9.
                    switch (random.nextInt(9)) {
                        case 1:
                            burstViewId = R.id.dice1_id;
                            break;
                        case 2:
                        default:
                            burstViewId = R.id.dice2_id;
                            break;
                        case 3:
                            burstViewId = R.id.click_me_btn_id;
                            break;
                        case 4:
                            burstViewId = R.id.app_bar_id;
                            break;
                        case 5:
                            burstViewId = R.id.dice6_id;
                            break;
                        case 6:
                            burstViewId = R.id.dice3_id;
                            break;
                        case 7:
                            burstViewId = R.id.dice4_id;
                            break;
                        case 8:
                            burstViewId = R.id.dice5_id;
                            break;
                    }
                    View burstView = mainActivity.findViewById(burstViewId);
                    // findViewById returns null when the id is not in the current layout; this
                    // check then throws a NullPointerException at once instead of failing later.
                    Intrinsics.checkNotNullExpressionValue(burstView, "findViewById(getRandomDiceEffect())");
                    Random random2 = new Random();
                    // dust_explosion is the fallback, kept when nextInt(11) returns 0.
                    int dustDrawable = R.drawable.dust_explosion;
                    // nextInt(11) gives 0 to 10, so each of the eleven drawables, counting the
                    // fallback, has a 1 in 11 chance.
                    switch (random2.nextInt(11)) {
                        case 1:
                            dustDrawable = R.drawable.dust_400;
                            break;
                        case 2:
                            dustDrawable = R.drawable.dust_red;
                            break;
                        case 3:
                            dustDrawable = R.drawable.dust_firework_yellow2;
                            break;
                        case 4:
                            dustDrawable = R.drawable.dust_firework_blue;
                            break;
                        case 5:
                            dustDrawable = R.drawable.dust_firework_yellow;
                            break;
                        case 6:
                            dustDrawable = R.drawable.explosion2;
                            break;
                        case 7:
                            dustDrawable = R.drawable.dust_firework_green;
                            break;
                        case 8:
                            dustDrawable = R.drawable.dust_firework_new3;
                            break;
                        case 9:
                            dustDrawable = R.drawable.dust_firework_new4;
                            break;
                        case 10:
                            dustDrawable = R.drawable.dust_firework_new5;
                            break;
                    }
                    // A new system is built for each click with the chosen drawable. It then gets
                    // two initializers and three updaters appended to its own lists, and all five
                    // are added before any particle is emitted below.
                    ParticleSystem particleSystem = new ParticleSystem(mainActivity, dustDrawable);
                    ArrayList<ParticleInitializer> initializers = particleSystem.initializers;
                    initializers.add(new ParticleInitializer());
                    ArrayList<ParticleUpdater> updaters = particleSystem.updaters;
                    updaters.add(new ParticleUpdater());
                    initializers.add(new ParticleSizeInitializer());
                    updaters.add(new ParticleRotationUpdater());
                    updaters.add(new ParticleAlphaUpdater());
                    LinearInterpolator linearInterpolator = new LinearInterpolator();
                    int[] viewLocation = new int[2];
                    int[] parentLocation = new int[2];
                    // Both the view and the parent are measured in window coordinates, so their
                    // difference gives the view's offset inside the parent however deeply it is
                    // nested.
                    burstView.getLocationInWindow(viewLocation);
                    ViewGroup viewGroup = particleSystem.parent;
                    viewGroup.getLocationInWindow(parentLocation);
                    // Emit from the centre of the chosen view, relative to the parent
                    particleSystem.emitX = (burstView.getWidth() / 2) + viewLocation[0] - parentLocation[0];
                    particleSystem.emitY = (burstView.getHeight() / 2) + viewLocation[1] - parentLocation[1];
                    // Time is set to the start of the run: nothing elapsed and the whole duration
                    // remaining.
                    particleSystem.elapsed = 0;
                    long duration = particleSystem.duration;
                    particleSystem.remainingTime = duration;
                    // Emits an opening burst at time 0 of 14 particles, or fewer when maxParticles
                    // is lower. With maxParticles 10, the loop stops after 10 calls.
                    for (int i = 0; i < 14 && i < particleSystem.maxParticles; i++) {
                        particleSystem.emit(0L);
                    }
                    // A new ParticleView is created from the parent's context, added to that
                    // parent, and given the system's effect to draw.
                    ParticleView particleView = new ParticleView(viewGroup.getContext());
                    particleSystem.view = particleView;
                    viewGroup.addView(particleView);
                    particleView.effect = particleSystem.effect;
                    // The animated value runs linearly from 0 to the duration in milliseconds over
                    // that same duration, so each update value equals the elapsed time. With a
                    // 1000 ms duration it reads 500 halfway. The long duration is cast to int for
                    // ofInt.
                    ValueAnimator animator = ValueAnimator.ofInt(0, (int) duration);
                    animator.setDuration(duration);
                    // ParticleAnimatorListener is built with mode 2 and this system, and it is
                    // called on each frame of the animator; ParticleEndListener below gets the end
                    // event.
                    animator.addUpdateListener(new ParticleAnimatorListener(2, particleSystem));
                    animator.addListener(new ParticleEndListener(particleSystem));
                    animator.setInterpolator(linearInterpolator);
                    animator.start();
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
                // resetDiceImages is called here, before the animations, and again once the frame
                // animations have started.
                mainActivity.resetDiceImages();
                ActivityMainBinding mainBinding13 = mainActivity.binding;
                if (mainBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Fades go from fully transparent to opaque over 1100 to 1900 ms, so the dice
                // appear at staggered moments; dice5 is the slowest at 1900 ms.
                ObjectAnimator fade1 = ObjectAnimator.ofFloat(mainBinding13.dice1Id, View.ALPHA, 0.0f, 1.0f);
                fade1.setDuration(1200L);
                fade1.start();
                ActivityMainBinding mainBinding14 = mainActivity.binding;
                if (mainBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator fade2 = ObjectAnimator.ofFloat(mainBinding14.dice2Id, View.ALPHA, 0.0f, 1.0f);
                fade2.setDuration(1300L);
                fade2.start();
                ActivityMainBinding mainBinding15 = mainActivity.binding;
                if (mainBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator fade3 = ObjectAnimator.ofFloat(mainBinding15.dice3Id, View.ALPHA, 0.0f, 1.0f);
                fade3.setDuration(1800L);
                fade3.start();
                ActivityMainBinding mainBinding16 = mainActivity.binding;
                if (mainBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator fade4 = ObjectAnimator.ofFloat(mainBinding16.dice4Id, View.ALPHA, 0.0f, 1.0f);
                fade4.setDuration(1200L);
                fade4.start();
                ActivityMainBinding mainBinding17 = mainActivity.binding;
                if (mainBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator fade5 = ObjectAnimator.ofFloat(mainBinding17.dice5Id, View.ALPHA, 0.0f, 1.0f);
                fade5.setDuration(1900L);
                fade5.start();
                ActivityMainBinding mainBinding18 = mainActivity.binding;
                if (mainBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator fade6 = ObjectAnimator.ofFloat(mainBinding18.dice6Id, View.ALPHA, 0.0f, 1.0f);
                fade6.setDuration(1100L);
                fade6.start();
                ActivityMainBinding mainBinding19 = mainActivity.binding;
                if (mainBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each die spins three full turns, 1080 degrees, back to 0, so it ends upright.
                // dice1 starts at -1080 and so turns the other way from the rest.
                // AccelerateInterpolator starts each spin slowly and speeds it up toward the end.
                ObjectAnimator spin1 = ObjectAnimator.ofFloat(mainBinding19.dice1Id, View.ROTATION, -1080.0f, 0.0f);
                spin1.setDuration(1400L);
                spin1.setInterpolator(new AccelerateInterpolator());
                spin1.start();
                ActivityMainBinding mainBinding20 = mainActivity.binding;
                if (mainBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator spin2 = ObjectAnimator.ofFloat(mainBinding20.dice2Id, View.ROTATION, 1080.0f, 0.0f);
                spin2.setDuration(1200L);
                spin2.setInterpolator(new AccelerateInterpolator());
                spin2.start();
                ActivityMainBinding mainBinding21 = mainActivity.binding;
                if (mainBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator spin3 = ObjectAnimator.ofFloat(mainBinding21.dice3Id, View.ROTATION, 1080.0f, 0.0f);
                spin3.setDuration(1000L);
                spin3.setInterpolator(new AccelerateInterpolator());
                spin3.start();
                ActivityMainBinding mainBinding22 = mainActivity.binding;
                if (mainBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator spin4 = ObjectAnimator.ofFloat(mainBinding22.dice4Id, View.ROTATION, 1080.0f, 0.0f);
                spin4.setDuration(1600L);
                spin4.setInterpolator(new AccelerateInterpolator());
                spin4.start();
                ActivityMainBinding mainBinding23 = mainActivity.binding;
                if (mainBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator spin5 = ObjectAnimator.ofFloat(mainBinding23.dice5Id, View.ROTATION, 1080.0f, 0.0f);
                spin5.setDuration(1100L);
                spin5.setInterpolator(new AccelerateInterpolator());
                spin5.start();
                ActivityMainBinding mainBinding24 = mainActivity.binding;
                if (mainBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ObjectAnimator spin6 = ObjectAnimator.ofFloat(mainBinding24.dice6Id, View.ROTATION, 1080.0f, 0.0f);
                spin6.setDuration(1900L);
                spin6.setInterpolator(new AccelerateInterpolator());
                spin6.start();
                // These animators have no target of their own. Each one passes its value, which
                // moves from a start offset down to 0, to a TranslationAnimatorListener given an
                // index from 0 to 5. The offsets range from -600 to 600, and the durations from
                // 1000 to 1900 ms.
                ValueAnimator slide1 = ValueAnimator.ofFloat(-200.0f, 0.0f).setDuration(1200L);
                slide1.addUpdateListener(new TranslationAnimatorListener(mainActivity, 0));
                slide1.setInterpolator(new AccelerateInterpolator());
                slide1.start();
                ValueAnimator slide2 = ValueAnimator.ofFloat(-400.0f, 0.0f).setDuration(1400L);
                slide2.addUpdateListener(new TranslationAnimatorListener(mainActivity, 1));
                slide2.setInterpolator(new AccelerateInterpolator());
                slide2.start();
                ValueAnimator slide3 = ValueAnimator.ofFloat(600.0f, 0.0f).setDuration(1600L);
                slide3.addUpdateListener(new TranslationAnimatorListener(mainActivity, 2));
                slide3.setInterpolator(new AccelerateInterpolator());
                slide3.start();
                ValueAnimator slide4 = ValueAnimator.ofFloat(600.0f, 0.0f).setDuration(1000L);
                slide4.addUpdateListener(new TranslationAnimatorListener(mainActivity, 3));
                slide4.setInterpolator(new AccelerateInterpolator());
                slide4.start();
                ValueAnimator slide5 = ValueAnimator.ofFloat(200.0f, 0.0f).setDuration(1000L);
                slide5.addUpdateListener(new TranslationAnimatorListener(mainActivity, 4));
                slide5.setInterpolator(new AccelerateInterpolator());
                slide5.start();
                ValueAnimator slide6 = ValueAnimator.ofFloat(-600.0f, 0.0f).setDuration(1900L);
                slide6.addUpdateListener(new TranslationAnimatorListener(mainActivity, 5));
                slide6.setInterpolator(new AccelerateInterpolator());
                slide6.start();
                // The six frame animations held by the activity start after all property
                // animators; a null one throws before any later one starts.
                AnimationDrawable animationDrawable = mainActivity.diceAnim1;
                if (animationDrawable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceAnim1");
                    throw null;
                }
                animationDrawable.start();
                AnimationDrawable animationDrawable2 = mainActivity.diceAnim2;
                if (animationDrawable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceAnim2");
                    throw null;
                }
                animationDrawable2.start();
                AnimationDrawable animationDrawable3 = mainActivity.diceAnim3;
                if (animationDrawable3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceAnim3");
                    throw null;
                }
                animationDrawable3.start();
                AnimationDrawable animationDrawable4 = mainActivity.diceAnim4;
                if (animationDrawable4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceAnim4");
                    throw null;
                }
                animationDrawable4.start();
                AnimationDrawable animationDrawable5 = mainActivity.diceAnim5;
                if (animationDrawable5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceAnim5");
                    throw null;
                }
                animationDrawable5.start();
                AnimationDrawable animationDrawable6 = mainActivity.diceAnim6;
                if (animationDrawable6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceAnim6");
                    throw null;
                }
                animationDrawable6.start();
                // Called a second time, now that every animation is running.
                mainActivity.resetDiceImages();
                // endRoll is posted to the main thread after 1900 ms, the length of the longest
                // fade, spin and slide (dice5 fade, dice6 spin, slide6), so it runs as the last of
                // them ends. The particle duration plays no part in this delay.
                new Handler(Looper.getMainLooper()).postDelayed(mainActivity::endRoll, 1900L);
                return;
        }
    }

    public DiceClickListener(MainActivity mainActivity, int i) {
        // Only stores the mode and activity; nothing is started until a click.
        this.mode = i;
        this.activity = mainActivity;
    }
}
