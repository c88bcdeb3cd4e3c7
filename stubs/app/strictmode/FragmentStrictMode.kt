// Stand-in for androidx fragment FragmentStrictMode's Violation (dead DispatchRunnable branch).
package app.strictmode

class PolicyViolation : RuntimeException()
