// Stand-in for androidx.lifecycle.ViewModelLazy (lifecycle-viewmodel-ktx, not served): the lazy behind `by viewModels()`.
package androidx.lifecycle

import kotlin.reflect.KClass

public class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer())
            .get(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
