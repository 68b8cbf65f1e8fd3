// Stand-in for androidx.fragment.app viewModels() and activityViewModels() (fragment-ktx, not served).
package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * When factoryProducer is null, this stub always uses NewInstanceFactory, unlike the library,
 * which takes the owner's default factory.
 */
public inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer ?: { ViewModelProvider.NewInstanceFactory() })

public inline fun <reified VM : ViewModel> Fragment.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(VM::class, { requireActivity().viewModelStore }, factoryProducer ?: { ViewModelProvider.NewInstanceFactory() })
