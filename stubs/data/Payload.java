// Stand-in for a Play Feature Delivery internal payload type (dead ToastTask branch).
package data;

public class Payload {
}
