// Part of the replacement for the particle-effect library (see ../particles/ParticleSystem.kt):
// how a particle changes with the time it has moved.
package updaters

import particles.Particle

/** Moves a particle along its speed. */
open class ParticleUpdater {
    open fun update(particle: Particle, millis: Long, duration: Long) {
        particle.x = particle.startX + particle.speedX * millis
        particle.y = particle.startY + particle.speedY * millis
    }
}

/** Turns a particle a full circle a second. */
class ParticleRotationUpdater : ParticleUpdater() {
    override fun update(particle: Particle, millis: Long, duration: Long) {
        particle.rotation = 0.36f * millis
    }
}

/** Fades a particle out over the effect's duration. */
class ParticleAlphaUpdater : ParticleUpdater() {
    override fun update(particle: Particle, millis: Long, duration: Long) {
        particle.alpha = (255 * (1 - millis.toFloat() / duration)).toInt().coerceIn(0, 255)
    }
}
