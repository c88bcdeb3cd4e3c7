// Stand-in for Firebase Installations' PersistedInstallationEntry (not served).
package persistence;

public class PersistedInstallationEntry {
    public RegistrationStatus registrationStatus;
    public String installationId;
}
