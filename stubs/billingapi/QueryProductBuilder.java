// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder.
package billingapi;

public final class QueryProductBuilder {
    public String productId;
    public String productType;
}
