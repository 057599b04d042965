// Part of the replacement for the realtime database SDK (firebase-database is not served; see
// database/Database.kt): the database's view of the Firebase app. It hands on to the real
// com.google.firebase.FirebaseApp for its options and keeps that app's database component.
package firebase

import com.google.firebase.FirebaseOptions
import database.DatabaseComponent

class FirebaseApp private constructor(private val app: com.google.firebase.FirebaseApp) {
    val options: FirebaseOptions get() = app.options
    val components = Components()

    /** Throws once the app is deleted. */
    fun checkState() {
        app.applicationContext
    }

    class Components {
        private val registered = mapOf<Class<*>, Any>(DatabaseComponent::class.java to DatabaseComponent())

        fun <T> get(type: Class<T>): T = type.cast(registered[type])
    }

    companion object {
        private var instance: FirebaseApp? = null

        /** The default app's; a new default app gets its own. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp {
            val app = com.google.firebase.FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseApp(app).also { instance = it }
        }
    }
}
