// Stand-in for androidx ProfileInstaller's delayed write task and the arch SerialExecutor (dead DispatchRunnable branches).
package app.tasks

import android.content.Context

class ContextTask(context: Context?, kind: Int) : Runnable { override fun run() {} }

class SerialExecutor { fun scheduleNext() {} }
