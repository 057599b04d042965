// Part of the replacement for the realtime database SDK (see database/Database.kt): a written value
// with its priority.
package nodes

import database.DatabaseException
import dbcore.Path

class Node(val value: Any?, val priority: Any?)

object NodeUtils {
    /** A priority is a string, a number or null. */
    fun parsePriority(path: Path, priority: Any?): Any? = when (priority) {
        null, is String, is Number -> priority
        else -> throw DatabaseException("Invalid Firebase Database priority at $path")
    }

    fun nodeFromValue(value: Any?, priority: Any?) = Node(value, priority)
}
