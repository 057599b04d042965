// Part of the replacement for the particle-effect library (see ../particles/ParticleSystem.kt):
// drives the effect from its animator, whose value is the time in ms.
package animation

import android.animation.ValueAnimator
import particles.ParticleSystem

/** [kind] is the caller's number for the kind of update; here every frame moves the whole effect. */
class ParticleAnimatorListener(private val kind: Int, private val system: ParticleSystem) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        system.update((animation.animatedValue as Int).toLong())
    }
}
