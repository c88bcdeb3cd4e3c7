// Stand-in for Play Billing's QueryProductDetailsParams.Product.
package billingapi;

public final class QueryProduct {
    public final String productId;
    public final String productType;

    /**
     * No null checks, unlike Play's build().
     */
    public QueryProduct(QueryProductBuilder builder) {
        productId = builder.productId;
        productType = builder.productType;
    }
}
