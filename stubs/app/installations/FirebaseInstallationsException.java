// Stand-in for Firebase Installations' FirebaseInstallationsException (not served).
package app.installations;

public class FirebaseInstallationsException extends Exception {
}
