/*
 * Performs deferred installation work for an InstallationsClient. Action 0 reads the persisted
 * entry under an in-process lock and a cross-process lock. It then decides whether to register the
 * entry anew, refresh it, or leave it alone, and it saves and persists any new entry before
 * notifying listeners of success or failure. Every other action passes the forceRefresh flag to
 * registerInstallation.
 */
package app.installations;

import java.io.IOException;

import core.FirebaseApp;
import locks.CrossProcessLock;
import persistence.PersistedInstallationEntry;
import persistence.RegistrationStatus;

/**
 * Runs one of two installation actions, chosen by the action index: action 0 registers or
 * refreshes the stored installation, any other action delegates to registerInstallation.
 */
public final class RegistrationRunnable implements Runnable {

  public final int action;

  public final InstallationsClient installations;

  /**
   * When true, action 0 refreshes a registered entry even if the refresh policy says it has not
   * expired.
   */
  public final boolean forceRefresh;

  public RegistrationRunnable(InstallationsClient installations, boolean forceRefresh, int action) {
    this.action = action;
    this.installations = installations;
    this.forceRefresh = forceRefresh;
  }

  @Override
  public void run() {
    switch (action) {
      case 0: {
        final boolean force = forceRefresh;
        final InstallationsClient client = installations;
        PersistedInstallationEntry prefsEntry;
        // The class-wide lock serializes threads in this process, and the cross-process lock
        // guards the same storage against other processes. The read happens while both are held.
        synchronized (InstallationsClient.LOCK) { // for multiple threads within an App.
          FirebaseApp app = client.firebaseApp;
          // Throws if the app has been deleted, before any storage is touched.
          app.checkNotDeleted();
          CrossProcessLock crossProcessLock = CrossProcessLock.acquire(app.applicationContext);
          try {
            prefsEntry = client.persistence.readEntry();
          } finally {
            // acquire may return null, in which case the entry is read under the in-process lock
            // alone. The finally block releases the cross-process lock even if the read throws.
            if (crossProcessLock != null) {
              crossProcessLock.release();
            }
          }
        }
        PersistedInstallationEntry newEntry;
        try {
          // Errored or unregistered entries are registered from scratch. Other entries are
          // refreshed only when forced or expired; otherwise the method returns without saving or
          // notifying.
          if (prefsEntry.registrationStatus == RegistrationStatus.REGISTER_ERROR || prefsEntry.registrationStatus == RegistrationStatus.UNREGISTERED) {
            newEntry = client.registerNewInstallation(prefsEntry);
          } else if (force || client.refreshPolicy.isExpired(prefsEntry)) {
            newEntry = client.registerExistingInstallation(prefsEntry);
          } else {
            return;
          }
        } catch (FirebaseInstallationsException fex) {
          // A failed request is reported to listeners, and nothing is saved.
          client.notifyFailure(fex);
          return;
        }
        // Saves the new entry first, then persists it using both the old entry and the new one.
        client.saveResult(newEntry);
        client.persistResult(prefsEntry, newEntry);
        // Listeners get the new installation ID before the final success or failure notice below.
        if (newEntry.registrationStatus == RegistrationStatus.REGISTERED) {
          client.notifyTokenReceived(newEntry.installationId);
        }
        if (newEntry.registrationStatus == RegistrationStatus.REGISTER_ERROR) {
          client.notifyFailure(new FirebaseInstallationsException());
        } else if (newEntry.registrationStatus == RegistrationStatus.NOT_GENERATED || newEntry.registrationStatus == RegistrationStatus.ATTEMPT_MIGRATION) {
          client.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        } else {
          client.notifySuccess(newEntry);
        }
        break;
      }

      default:
        installations.registerInstallation(forceRefresh);
        break;
    }
  }
}
