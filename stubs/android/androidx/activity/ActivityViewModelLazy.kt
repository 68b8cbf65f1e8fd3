// Stand-in for androidx.activity viewModels() (activity-ktx, not served): a ViewModel kept in the activity's store.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * With no factory this stub uses NewInstanceFactory, whereas activity-ktx uses the activity's
 * defaultViewModelProviderFactory.
 */
public inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(VM::class, { viewModelStore }, factoryProducer ?: { ViewModelProvider.NewInstanceFactory() })
