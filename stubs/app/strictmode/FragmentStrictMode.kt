// Stand-in for androidx fragment FragmentStrictMode, its Policy and Violation (dead DispatchRunnable branch).
package app.strictmode

class PolicyViolation : RuntimeException()
class StrictPolicy
object StrictModeConfig { @JvmField var defaultPolicy: StrictPolicy? = null }
