// Replacement for the realtime database SDK (firebase-database is not served): a small working
// database on this device. It checks each write as the SDK does and stores it, on the repo's run
// loop, in an in-memory tree that DatabaseReference.getValue reads back; no server is reached.
package database

import dbcore.Path
import dbcore.Repo
import dbcore.RepoInfo

class DatabaseException(message: String) : RuntimeException(message)

/** One database for each root URL of the app. */
class DatabaseComponent {
    private val instances = HashMap<RepoInfo, FirebaseDatabase>()

    @Synchronized
    fun get(repoInfo: RepoInfo): FirebaseDatabase = instances.getOrPut(repoInfo) { FirebaseDatabase(Repo(repoInfo)) }
}

class FirebaseDatabase(private val repo: Repo) {
    fun getReference() = DatabaseReference(repo, Path(emptyList()))
}

class DatabaseReference(val repo: Repo, val path: Path) {
    fun child(pathString: String) = DatabaseReference(repo, path.child(pathString))

    /** What is stored at this location, or null. */
    fun getValue(): Any? = repo.read(path)
}
