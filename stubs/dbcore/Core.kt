// Part of the replacement for the realtime database SDK (see database/Database.kt): paths, the
// repo with its run loop and tree, and the check of a write's location.
package dbcore

import database.DatabaseException
import dbutil.TaskCompletionListener
import nodes.Node
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ChildKey(val key: String)

class Path(private val keys: List<ChildKey>) {
    fun isEmpty() = keys.isEmpty()

    fun getBack(): ChildKey? = keys.lastOrNull()

    fun child(pathString: String) = Path(keys + pathString.split('/').filter { it.isNotEmpty() }.map(::ChildKey))

    fun keys() = keys.map { it.key }

    override fun toString() = keys().joinToString("/", prefix = "/")
}

data class RepoInfo(val host: String, val secure: Boolean)

class RunLoop {
    val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "database-run-loop").apply { isDaemon = true } }
}

class RepoContext {
    val runLoop = RunLoop()
}

/** The data of one database: a tree of maps, written on the run loop. */
class Repo(val repoInfo: RepoInfo) {
    val context = RepoContext()
    private val root = HashMap<String, Any?>()

    @Synchronized
    fun setValue(path: Path, node: Node, listener: TaskCompletionListener) {
        var map = root
        val keys = path.keys()
        for (key in keys.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            map = map[key] as? HashMap<String, Any?> ?: HashMap<String, Any?>().also { map[key] = it }
        }
        if (node.value == null) map.remove(keys.last()) else map[keys.last()] = node.value
        listener.onComplete(null)
    }

    @Synchronized
    fun read(path: Path): Any? = path.keys().fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }
}

/** A location can be written when its keys are valid, at most 32 deep and 768 bytes long. */
class ValidationPath(private val path: Path) {
    fun validate(value: Any?) {
        val keys = path.keys()
        for (key in keys) {
            if (key.isEmpty() || key.any { it in ".#$[]" || it < ' ' || it == '\u007f' }) {
                throw DatabaseException("Invalid key: $key. Keys must not contain '/', '.', '#', '$', '[', or ']'")
            }
        }
        if (keys.size + depth(value) > 32) throw DatabaseException("Path specified exceeds the maximum depth of 32: $path")
        if (path.toString().toByteArray().size > 768) throw DatabaseException("Data has a key path longer than 768 bytes: $path")
    }

    private fun depth(value: Any?): Int = if (value is Map<*, *>) 1 + (value.values.maxOfOrNull(::depth) ?: 0) else 0
}
