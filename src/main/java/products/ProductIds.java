/*
 * Fixed product id lists: three subscription ids and one one-time in-app id, held in a fixed-size
 * list and an immutable list.
 */
package products;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The store product ids the app sells. */
public final class ProductIds {
    public static final List<String> SUBSCRIPTION_IDS = Arrays.asList("yearly", "monthly", "weekly");
    public static final List<String> INAPP_IDS = Collections.singletonList("lifetime");
}
