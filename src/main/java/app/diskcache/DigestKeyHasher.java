/*
 * Holds a caller-supplied MessageDigest and one ReleasableResource created with the instance.
 * getClient returns that same resource on every call rather than a new one.
 */
package app.diskcache;

import app.util.factory.ClientProvider;
import app.util.factory.ReleasableResource;

import java.security.MessageDigest;

public final class DigestKeyHasher implements ClientProvider {
    public final ReleasableResource buffer = new ReleasableResource();
    public final MessageDigest digest;

    public DigestKeyHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // app.util.factory.ClientProvider
    public final ReleasableResource getClient() {
        return this.buffer;
    }
}
