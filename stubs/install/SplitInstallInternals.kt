// Stand-in for Play Feature Delivery split-install internals (dead ToastTask branches).
package install

import android.os.Bundle

class SessionState {
    companion object { @JvmStatic fun fromBundle(bundle: Bundle?): SessionState = SessionState() }
}

class ListenerRegistry { fun notifyListeners(state: SessionState?) {} }

class InstallRequest {
    @JvmField var moduleNames = ArrayList<String>()
    @JvmField var languages: List<Any?> = ArrayList()
}

class InstallManager {
    @JvmField var listenerRegistry: ListenerRegistry? = null
    companion object { @JvmStatic fun toLanguageList(languages: List<Any?>?): ArrayList<String> = ArrayList() }
}
