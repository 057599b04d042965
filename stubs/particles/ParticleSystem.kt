// Replacement for the particle-effect library (none is served): a small working burst of one
// drawable. Particles start at (emitX, emitY), the initializers set them off, the updaters move,
// turn and fade them frame by frame, and a ParticleView draws them over the activity's content.
package particles

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import initializers.ParticleInitializer
import updaters.ParticleUpdater
import java.util.Random

class Particle(val drawable: Drawable, val startX: Float, val startY: Float, val start: Long) {
    var x = startX
    var y = startY
    var speedX = 0f
    var speedY = 0f
    var scale = 1f
    var rotation = 0f
    var alpha = 255
}

class ParticleSystem(activity: Activity, drawableRes: Int) {
    @JvmField val initializers = ArrayList<ParticleInitializer>()
    @JvmField val updaters = ArrayList<ParticleUpdater>()
    @JvmField val parent: ViewGroup = activity.findViewById(android.R.id.content)
    @JvmField var emitX = 0
    @JvmField var emitY = 0
    @JvmField var elapsed = 0L
    @JvmField var duration = 800L
    @JvmField var remainingTime = duration
    @JvmField var maxParticles = 14
    @JvmField var view: ParticleView? = null
    @JvmField val effect = ArrayList<Particle>()
    private val drawable = activity.getDrawable(drawableRes)!!
    private val random = Random()

    /** Adds a particle at the emit point that starts moving [delay] ms into the effect. */
    fun emit(delay: Long) {
        if (effect.size >= maxParticles) return
        val particle = Particle(drawable.constantState!!.newDrawable().mutate(), emitX.toFloat(), emitY.toFloat(), delay)
        initializers.forEach { it.initialize(particle, random) }
        effect.add(particle)
    }

    /** Moves the effect to [millis] ms after its start and redraws it. */
    fun update(millis: Long) {
        elapsed = millis
        remainingTime = duration - millis
        for (particle in effect) {
            updaters.forEach { it.update(particle, maxOf(0L, millis - particle.start), duration) }
        }
        view?.invalidate()
    }
}

class ParticleView(context: Context) : View(context) {
    @JvmField var effect: List<Particle> = emptyList()

    override fun onDraw(canvas: Canvas) {
        for (particle in effect) {
            val half = (particle.drawable.intrinsicWidth * particle.scale / 2).toInt()
            val x = particle.x.toInt()
            val y = particle.y.toInt()
            particle.drawable.setBounds(x - half, y - half, x + half, y + half)
            particle.drawable.alpha = particle.alpha
            canvas.save()
            canvas.rotate(particle.rotation, particle.x, particle.y)
            particle.drawable.draw(canvas)
            canvas.restore()
        }
    }
}

/** At the animator's end the burst's view is taken away. */
class ParticleEndListener(private val system: ParticleSystem) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        system.parent.removeView(system.view)
        system.view = null
        system.effect.clear()
    }
}
