/*
 * Moves one dice view as a ValueAnimator runs. The index picks the view and the axis: dice 1 and 4
 * move horizontally, and the others move vertically.
 */
package app.dice

import android.animation.ValueAnimator
import com.elsalor.langurburja.MainActivity

class TranslationAnimatorListener(private val activity: MainActivity, private val index: Int) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when(index) {
      0 -> {
        activity.binding.dice1Id.setTranslationX(animation.animatedValue as Float)
      }
      1 -> {
        activity.binding.dice2Id.setTranslationY(animation.animatedValue as Float)
      }
      2 -> {
        activity.binding.dice3Id.setTranslationY(animation.animatedValue as Float)
      }
      3 -> {
        activity.binding.dice4Id.setTranslationX(animation.animatedValue as Float)
      }
      4 -> {
        activity.binding.dice5Id.setTranslationY(animation.animatedValue as Float)
      }
      else -> {
        activity.binding.dice6Id.setTranslationY(animation.animatedValue as Float)
      }
    }
  }
}
