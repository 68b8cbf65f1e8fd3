// Stand-in for androidx.paging.LoadState, LoadStates and CombinedLoadStates (not served).
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) = other is NotLoading && other.endOfPaginationReached == endOfPaginationReached
        override fun hashCode() = endOfPaginationReached.hashCode()
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading(endOfPaginationReached=false)"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?) = other is Error && other.error == error
        override fun hashCode() = error.hashCode()
        override fun toString() = "Error(endOfPaginationReached=false, error=$error)"
    }
}

data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

/** The states of the source; with no RemoteMediator they are also the combined ones. */
class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null
) {
    /**
     * The library's equals also compares refresh, prepend and append; this one ignores them, so
     * two states that differ only there are equal.
     */
    override fun equals(other: Any?) = other is CombinedLoadStates && other.source == source && other.mediator == mediator
    override fun hashCode() = source.hashCode()
    override fun toString() = "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
}
