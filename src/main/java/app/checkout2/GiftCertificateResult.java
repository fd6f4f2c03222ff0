/*
 * Successful checkout result for a gift certificate, identified only by its value string.
 */
package app.checkout2;

public final class GiftCertificateResult extends CheckoutResult {
    public final String value;

    public GiftCertificateResult(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftCertificateResult)) {
            return false;
        }
        String otherValue = ((GiftCertificateResult) obj).value;
        // Only value is compared, because the other reported fields are constants; two results
        // match exactly when their strings do.
        if (!this.value.equals(otherValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Depends only on value, which keeps it consistent with equals; Boolean.hashCode(true) is
        // 1231 and is folded in with the same multiply-by-31 steps.
        int hashCode = value.hashCode() * 31;
        return (Boolean.hashCode(true) + hashCode) * 31 + 71847144;
    }

    // A success: no throwable, the certificate's value, and a result that went through (as toString reports it).
    @Override
    public final Throwable getThrowable() {
        return null;
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final boolean getResult() {
        return true;
    }

    @Override
    public final String toString() {
        return com.squareup.picasso.r_2.m(new StringBuilder("Success(value="), value,
                ", result=true, fundingSource=GIFT_CERTIFICATE)");
    }
}
