// Stand-in for Play Feature Delivery split-install internals: the install request (module names) and the
// dead ToastTask branches.
package install

class ListenerRegistry { fun notifyListeners(state: InstallState?) {} }

class InstallRequest {
    @JvmField var moduleNames = ArrayList<String>()
    @JvmField var languages: List<Any?> = ArrayList()
}

class InstallManager {
    @JvmField var listenerRegistry: ListenerRegistry? = null
    /**
     * Always an empty list, whatever languages are given.
     */
    companion object { @JvmStatic fun toLanguageList(languages: List<Any?>?): ArrayList<String> = ArrayList() }
}
