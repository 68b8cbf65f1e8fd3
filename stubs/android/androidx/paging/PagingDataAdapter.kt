// Stand-in for androidx.paging.PagingDataAdapter and ItemSnapshotList (not served): a RecyclerView adapter over paged data.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * setHasStableIds is not overridden, so stable ids are accepted here, while the library throws
 * UnsupportedOperationException; retry is also absent.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<T>()
    private var job: Job? = null
    private var watched: Pair<Lifecycle, LifecycleEventObserver>? = null
    private var loader: PageLoader? = null
    private var states: CombinedLoadStates? = null
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()

    /** Loads pagingData into this adapter until the lifecycle is destroyed or other data is submitted. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        job?.cancel()
        watched?.let { (l, o) -> l.removeObserver(o) }
        val job = SupervisorJob()
        this.job = job
        loader = pagingData.generation.start(CoroutineScope(Dispatchers.Main + job), Sink(job))
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    job.cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        }
        watched = lifecycle to observer
        lifecycle.addObserver(observer)
    }

    private inner class Sink(private val job: Job) : PageSink<T> {
        private val current get() = job == this@PagingDataAdapter.job && job.isActive

        override fun replace(items: List<T>) {
            if (!current) return
            this@PagingDataAdapter.items.clear()
            this@PagingDataAdapter.items.addAll(items)
            // The library diffs the old and new lists with diffCallback off the main thread; this
            // stub ignores the callback and reports the whole list as changed.
            notifyDataSetChanged()
        }

        override fun prepend(items: List<T>) {
            if (!current || items.isEmpty()) return
            this@PagingDataAdapter.items.addAll(0, items)
            notifyItemRangeInserted(0, items.size)
        }

        override fun append(items: List<T>) {
            if (!current || items.isEmpty()) return
            val start = this@PagingDataAdapter.items.size
            this@PagingDataAdapter.items.addAll(items)
            notifyItemRangeInserted(start, items.size)
        }

        override fun states(states: CombinedLoadStates) {
            if (!current || states == this@PagingDataAdapter.states) return
            this@PagingDataAdapter.states = states
            for (l in ArrayList(listeners)) l(states)
        }
    }

    /** The item at position; reading near the end of the loaded items loads the next page. */
    protected fun getItem(position: Int): T? {
        loader?.access(position)
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(0, 0, ArrayList(items))

    /** Reloads from a new PagingSource, starting at its refresh key. */
    fun refresh() {
        loader?.refresh()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        states?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}

class ItemSnapshotList<T>(
    val placeholdersBefore: Int,
    val placeholdersAfter: Int,
    val items: List<T>
) : AbstractList<T?>() {
    override val size: Int get() = placeholdersBefore + items.size + placeholdersAfter

    override fun get(index: Int): T? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index $index of $size")
        return items.getOrNull(index - placeholdersBefore)
    }
}
