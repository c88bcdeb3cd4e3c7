// Stand-in for Firebase Analytics measurement internals (dead ToastTask / HandlerComponent branches).
package app.tasks

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException

open class RuntimeComponent(runtime: MeasurementRuntime?) {
    open fun performInitialization(): Boolean = false
    /**
     * Does no thread check here; Firebase Analytics throws when such a check runs off its worker
     * thread.
     */
    fun checkOnWorkerThread() {}
}

class MeasurementRuntime {
    @JvmField var logger: Logger? = null
    @JvmField var context: Context? = null
    @JvmField var frontend: Frontend? = null
    companion object {
        @JvmStatic fun checkReady(logger: Logger?) {}
        @JvmStatic fun checkActive(frontend: Frontend?) {}
    }
}

class Logger {
    @JvmField val error = Channel()
    class Channel {
        // All three log calls drop their message, where the Analytics logger would record it.
        fun log(message: String?) {}
        fun logWithValue(value: Any?, message: String?) {}
        fun logWithValues(value: Any?, message: String?, other: Any?) {}
    }
}

class CallbackReceiver(component: HandlerComponent?)

object FlagDefinitions { @JvmField val all: List<Any?> = emptyList() }

interface EventInterceptor

class Frontend {
    @JvmField var eventInterceptor: EventInterceptor? = null
    fun applyEnabledState(enabled: Boolean?, fromUser: Boolean) {}
    fun checkOnWorkerThread() {}
    fun checkInitialized() {}
}

interface MeasurementService {
    @Throws(RemoteException::class)
    fun setCurrentScreen(id: Long, name: String?, screenClass: String?, packageName: String?)
}

class ScreenInfo {
    @JvmField var screenInstanceId = 0L
    @JvmField var screenName: String? = null
    @JvmField var screenClass: String? = null
}

class ServiceClient {
    @JvmField var service: MeasurementService? = null
    @JvmField var runtime: Any? = null
    fun onServiceCallDone() {}
    companion object { @JvmStatic fun onServiceDisconnected(client: ServiceClient?, name: ComponentName?) {} }
}

class ServiceConnectionHandler { @JvmField var client: ServiceClient? = null }

class MeasurementEngine {
    @JvmField var pendingTasks: MutableList<Runnable>? = null
    @JvmField var networkReceiver: NetworkReceiver? = null
    @JvmField var database: Database? = null
    @JvmField var metadataProvider: MetadataProvider? = null
    @JvmField var serviceState: ServiceState? = null
    @JvmField var eventFilter: EventFilter? = null
    @JvmField var propertyValidator: PropertyValidator? = null
    @JvmField var sessionTracker: SessionTracker? = null
    @JvmField var deviceStatus: DeviceStatus? = null
    @JvmField var initializedComponents = 0
    @JvmField var expectedComponents = 0
    @JvmField var initialized = false
    fun checkInitialized() {}
    fun getScheduler(): RuntimeComponent? = null
    fun processPendingTasks() {}
    fun getConfig(): Config? = null
    fun getLogger(): Logger? = null
    fun getClock(): Any? = null
    fun onInitialized() {}
    companion object { @JvmStatic fun checkComponent(database: Database?) {} }
}

class Config { @JvmField var metadataProvider: MetadataProvider? = null }
class MetadataProvider
class NetworkReceiver(engine: MeasurementEngine?)
class DeviceStatus(engine: MeasurementEngine?)
class Database(engine: MeasurementEngine?) { fun initialize() {}; fun onStartup() {} }
/**
 * Always 0, and set is ignored; the Analytics preference keeps its value in shared preferences.
 */
class LongPreference { fun get(): Long = 0L; fun set(value: Long) {} }
class ServiceState(engine: MeasurementEngine?) { @JvmField val initTime = LongPreference(); fun initialize() {} }
class EventFilter(engine: MeasurementEngine?) { fun initialize() {} }
class PropertyValidator(engine: MeasurementEngine?) { fun initialize() {} }
class SessionTracker(engine: MeasurementEngine?) { fun initialize() {} }
