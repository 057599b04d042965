// Part of the replacement for the realtime database SDK (see database/Database.kt): a write queued
// on the repo's run loop.
package runnables

import database.DatabaseReference
import dbutil.TaskListenerPair
import nodes.Node

/** [kind] is the caller's number for the kind of write; every write here sets the value. */
class WriteRunnable(private val ref: DatabaseReference, private val node: Node,
                    private val pair: TaskListenerPair, private val kind: Int) : Runnable {
    override fun run() {
        ref.repo.setValue(ref.path, node, pair.listener)
    }
}
