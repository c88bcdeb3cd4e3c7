// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package query;

import java.util.List;

public final class QueryBuilder {
    public List<?> productList;

    public QueryBuilder(Object unused) {
    }
}
