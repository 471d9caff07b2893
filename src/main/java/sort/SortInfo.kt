package sort

/** A list's sort: the key it sorts by and whether the order is descending. */
data class SortInfo<T>(@JvmField val type: T, @JvmField val isDescending: Boolean)
