// Part of the replacement for the realtime database SDK (see database/Database.kt): the URL parser,
// the check of a written value and the task that tells when a write is done.
package dbutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import database.DatabaseException
import dbcore.Path
import dbcore.RepoInfo
import java.net.URI

class ParsedUrl(val repoInfo: RepoInfo, val path: Path)

object UrlParser {
    fun parseUrl(url: String): ParsedUrl {
        val uri = runCatching { URI(url) }.getOrNull()
        val host = uri?.host ?: throw DatabaseException("Invalid Firebase Database url specified: $url")
        return ParsedUrl(RepoInfo(host.lowercase(), uri.scheme == "https"), Path(emptyList()).child(uri.path ?: ""))
    }
}

object Validation {
    /** Keys of a written object must be strings that do not start with ".". */
    fun validateWritable(value: Any?) {
        when (value) {
            is Map<*, *> -> value.forEach { (key, child) ->
                if (key !is String || key.startsWith(".")) throw DatabaseException("Invalid key in object: $key")
                validateWritable(child)
            }
            is List<*> -> value.forEach(::validateWritable)
        }
    }
}

class TaskCompletionListener(private val source: TaskCompletionSource<Void>) {
    fun onComplete(error: DatabaseException?) {
        if (error == null) source.setResult(null) else source.setException(error)
    }
}

class TaskListenerPair(val task: Task<Void>, val listener: TaskCompletionListener)
