/*
 * Applies a new set of peer settings to a connection. Under the writer lock, then the connection
 * lock, it builds the settings to use, stores them, notes how far the initial window size moved
 * and queues a notify task, then sends the settings to the writer. An IOException there fails the
 * connection. After both locks are released, it adds the window change to every stream that
 * existed at that moment.
 */
package net.lorralin

import tasks.NamedTask
import java.io.IOException
import kotlin.jvm.internal.Ref

class ApplySettingsTask(
        name: String,
        val reader: ConnectionReader,
        val settings: Settings)
    : NamedTask(name, true) {

    val header = false

    override fun runOnce(): Long {
        val reader = reader
        val replace = header
        val peerSettings2 = settings
        val connection = reader.connection
        // The notify task gets this holder rather than a value, so it sees the settings set just
        // below.
        var peerSettings = Ref.ObjectRef<Settings>()
        var delta = 0L
        var streamsToNotify: Array<out Http2Stream>? = null
        // The writer lock is always taken before the connection lock, so applySettings runs while
        // no other write is in progress.
        synchronized(connection.writer) {
            synchronized(connection) {
                val priorWriteBytes = connection.peerSettings
                // Unless replacing, the new settings are layered over the current ones.
                if (!replace) {
                    peerSettings.element = Settings().also {
                        it.merge(priorWriteBytes)
                        it.merge(peerSettings2)
                    }
                } else {
                    peerSettings.element = peerSettings2
                }
                // If the window goes from 65535 to 131072, delta is 65537, and each open stream
                // may then send 65537 more bytes.
                delta = peerSettings.element!!.initialWindowSize.toLong() - priorWriteBytes.initialWindowSize.toLong()
                if (delta != 0L && connection.streams.isNotEmpty()) {
                    // The streams are copied here so the loop at the end can run without holding
                    // the connection lock.
                    streamsToNotify = connection.streams.values.toTypedArray()
                }
                connection.peerSettings = peerSettings.element!!
                connection.taskQueue.schedule(SettingsNotifyTask(
                        connection.connectionName + " onSettings", connection, peerSettings), 0L)
            }
            try {
                connection.writer.applySettings(peerSettings.element!!)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }
        if (streamsToNotify != null) {
            for (stream in streamsToNotify!!) {
                synchronized(stream) {
                    // A negative delta shrinks the window, and only growth wakes threads that are
                    // waiting for room to write.
                    stream.writeBytesMaximum += delta
                    if (delta > 0) (stream as Object).notifyAll()
                }
            }
        }
        return -1L
    }
}
