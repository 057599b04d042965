// Part of the replacement for the realtime database SDK (see database/Database.kt): turns a value
// into the plain types the database stores.
package mapper

import database.DatabaseException

object ValueMapper {
    fun toPlainValue(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Char -> value.toString()
        is Map<*, *> -> value.entries.associate { (key, child) ->
            (key as? String ?: throw DatabaseException("Only Maps with String keys are supported")) to toPlainValue(child)
        }
        is Collection<*> -> value.map(::toPlainValue)
        else -> throw DatabaseException("Can't convert object of type ${value.javaClass.name}")
    }
}
