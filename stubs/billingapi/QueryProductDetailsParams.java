// Stand-in for Play Billing's QueryProductDetailsParams.
package billingapi;

import query.QueryBuilder;

public final class QueryProductDetailsParams {
    public final QueryBuilder builder;

    /**
     * Unlike Play, no product-list checks.
     */
    public QueryProductDetailsParams(QueryBuilder builder) {
        this.builder = builder;
    }
}
