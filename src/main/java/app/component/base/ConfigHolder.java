/*
 * Wraps one MemberLoyaltyStore, set once at construction and never reassigned.
 */
package app.component.base;

import app.store2.MemberLoyaltyStore;

public final class ConfigHolder {
    public final MemberLoyaltyStore store;

    public ConfigHolder(MemberLoyaltyStore store) {
        this.store = store;
    }
}
