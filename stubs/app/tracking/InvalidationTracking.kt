// Stand-in for Room multi-instance invalidation internals (dead DispatchRunnable branch).
package app.tracking

class TrackerClient { @JvmField var tracker: TableTracker? = null }
class TableTracker { @JvmField var observers: Iterable<Any?>? = null }
class TableObserver
class ObserverEntry
