// Part of the replacement for the particle-effect library (see ../particles/ParticleSystem.kt):
// what a particle starts with.
package initializers

import particles.Particle
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

/** Sends a particle off in a random direction at 0.05 to 0.25 px per ms. */
open class ParticleInitializer {
    open fun initialize(particle: Particle, random: Random) {
        val angle = random.nextDouble() * 2 * Math.PI
        val speed = 0.05 + random.nextDouble() * 0.2
        particle.speedX = (cos(angle) * speed).toFloat()
        particle.speedY = (sin(angle) * speed).toFloat()
    }
}

/** Gives a particle a size of 0.5 to 1.5 times its drawable. */
class ParticleSizeInitializer : ParticleInitializer() {
    override fun initialize(particle: Particle, random: Random) {
        particle.scale = 0.5f + random.nextFloat()
    }
}
