// Stand-in for Play Feature Delivery internals: session-state listener hub and a task continuation (dead ToastTask branches).
package support

import app.tasks.ToastTask
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import install.InstallState

class StateListeners { fun dispatchState(state: InstallState?) {} }

class SessionStateHub {
    @JvmField val primaryListeners = StateListeners()
    @JvmField val secondaryListeners = StateListeners()
}

class TaskContinuation(task: ToastTask?, kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = null
}
