package adverts;

/** Marks a screen that shows ads. */
public interface AdsListener {
}
