/*
 * Immutable value holding an installation auth token with its expiration and creation timestamps,
 * with value equality, a matching hash and a readable string form.
 */
package app.installations;

import strings.ToStringHelper;

/**
 * The installation auth token result class, which contains auth token value, expiration and
 * creation timestamp.
 */
public final class InstallationTokenResult {

  public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof InstallationTokenResult) {
      InstallationTokenResult that = (InstallationTokenResult) obj;
      // Two results are equal only when the token strings match and both timestamps are identical.
      return this.token.equals(that.token) && this.tokenExpirationTimestamp == that.tokenExpirationTimestamp && this.tokenCreationTimestamp == that.tokenCreationTimestamp;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Mixes in each field in turn by multiplying by 1000003 and then xoring in that field's hash,
    // so results equal under equals() always hash the same.
    h *= 1000003;
    h ^= this.token.hashCode();
    h *= 1000003;
    long expiration = this.tokenExpirationTimestamp;
    // Folds the 64-bit timestamp into 32 bits by xoring its high and low halves, as Long.hashCode
    // does. A timestamp of 0 contributes 0.
    h ^= (int) (expiration ^ (expiration >>> 32));
    h *= 1000003;
    long creation = this.tokenCreationTimestamp;
    h ^= (int) (creation ^ (creation >>> 32));
    return h;
  }

  @Override
  public final String toString() {
    // The creation timestamp and the closing brace are passed to ToStringHelper.build along with
    // the partly built text.
    return ToStringHelper.build(new StringBuilder("InstallationTokenResult{token=").append(this.token).append(", tokenExpirationTimestamp=").append(this.tokenExpirationTimestamp).append(", tokenCreationTimestamp="),
        this.tokenCreationTimestamp, "}");
  }

  public final String token;

  public final long tokenExpirationTimestamp;

  public final long tokenCreationTimestamp;
}
