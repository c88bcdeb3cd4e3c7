// Stand-in for Play services DefaultClock (dead ToastTask branch).
package time;

public interface WallClock {
}
