// Stand-in for Firebase Installations' FirebaseInstallations (not served); only dead residue calls it.
package app.installations;

import core.FirebaseApp;
import persistence.PersistedInstallationEntry;

/**
 * Each method does nothing or returns null or false, whereas Firebase Installations reads,
 * registers and persists installation entries.
 */
public class InstallationsClient {
    public static final Object LOCK = new Object();
    public FirebaseApp firebaseApp;
    public Persistence persistence;
    public RefreshPolicy refreshPolicy;

    public static class Persistence {
        public PersistedInstallationEntry readEntry() {
            return null;
        }
    }

    public static class RefreshPolicy {
        public boolean isExpired(PersistedInstallationEntry entry) {
            return false;
        }
    }

    public void registerInstallation(boolean forceRefresh) {
    }

    public PersistedInstallationEntry registerNewInstallation(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        return null;
    }

    public PersistedInstallationEntry registerExistingInstallation(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        return null;
    }

    public void saveResult(PersistedInstallationEntry entry) {
    }

    public void persistResult(PersistedInstallationEntry old, PersistedInstallationEntry entry) {
    }

    public void notifyTokenReceived(String id) {
    }

    public void notifySuccess(PersistedInstallationEntry entry) {
    }

    public void notifyFailure(Exception e) {
    }
}
