/*
 * Lazily builds a ViewModel on the first read of value, using a ViewModelProvider made from the
 * supplied store, factory and extras producers, then caches it so later reads skip the producers.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class LazyViewModel(
    viewModelClass: KClass<out ViewModel>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> ViewModelProvider.Factory,
    extrasProducer: () -> CreationExtras,
) : Lazy<ViewModel> {
    private val factoryProducer: () -> ViewModelProvider.Factory
    private val storeProducer: () -> ViewModelStore
    private val extrasProducer: () -> CreationExtras

    /**
     * Stays null until a read of value succeeds, so isInitialized is false until then, and a
     * throwing get leaves it null so the next read retries.
     */
    private var cached: ViewModel? = null
    private val viewModelClass: KClass<out ViewModel>

    override val value: ViewModel
        get() {
            val value = cached
            if (value == null) {
                // The factory is produced before the store
                val factory = factoryProducer()
                val factoryPromise = ViewModelProvider(
                    storeProducer(),
                    factory,
                    extrasProducer()
                )

                // The provider returns the instance already held in the store for this class, or
                // creates one through the factory.
                val lazyViewModel = factoryPromise.get(viewModelClass.java)

                cached = lazyViewModel

                return lazyViewModel
            } else {
                return value
            }
        }

    override fun isInitialized(): Boolean = cached != null

    init {
        this.viewModelClass = viewModelClass
        this.factoryProducer = factoryProducer
        this.storeProducer = storeProducer
        this.extrasProducer = extrasProducer
    }
}
