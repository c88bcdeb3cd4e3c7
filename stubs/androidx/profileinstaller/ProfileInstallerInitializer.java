// Stand-in for androidx.profileinstaller ProfileInstallerInitializer (AAR; dead DispatchRunnable branch).
package androidx.profileinstaller;

/**
 * The body is empty here, while the AndroidX class is a Startup Initializer.
 */
public class ProfileInstallerInitializer {
}
