package paging

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import paging.a0_2
import paging.z0_2

/**
 * Records indexed [z0_2] values and returns the stored ones as a list of [IndexedValue],
 * numbered so that the last one carries the index of the last recorded value.
 */
internal class FlattenedPageController<T> {
    private val a = a0_2<T>()
    private val b = Mutex()
    /**
     * Stays -1 until the first record.
     */
    private var c = -1

    suspend fun record(event: IndexedValue<z0_2<T>>) {
        b.withLock {
            c = event.index
            a.a(event.value)
        }
    }

    /**
     * Converts the stored values to a list of [IndexedValue]'s numbered relative to
     * the index of the last recorded value.
     */
    suspend fun a() = b.withLock {
        val pagesAsList = a.b()

        // Get the index of the first element
        val offset = c - (pagesAsList.size - 1)

        // With c = 10 and three stored values, the indices are 8, 9 and 10.
        pagesAsList.mapIndexed { index, value ->
            IndexedValue(index + offset, value)
        }
    }
}
