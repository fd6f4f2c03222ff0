/*
 * Sets up a rules engine bound to the given extension API. The constructor builds a DeferredQueue
 * and a DataTypeMap of named DataType codes and combines them in an ImageAssetProvider stored as
 * rulesProcessor. It wraps the API in an Environment stored as loader, and starts with an empty
 * rule list and enabled set to false. The engine name is fixed to Configuration.
 */
package app.rules;

import app.bridge.Environment;

import app.deferred.DeferredQueue;

import app.offer.OfferComposables;

import app.ui.colors.DataTypeMap;

import com.adobe.marketing.mobile.r_2;

import gh.ImageAssetProvider;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Processes launch rules.
 */
public final class LaunchRulesEngine {

    public final Environment loader;
    public final ArrayList rules;
    public boolean enabled;
    public final String name;
    public final r_2 extensionApi;
    public final ImageAssetProvider rulesProcessor;

    public LaunchRulesEngine(final r_2 extensionApi) {

        final DeferredQueue queue = new DeferredQueue(4);
        final DataTypeMap dataTypes = new DataTypeMap();

        dataTypes.map = new HashMap<>();
        // Registers the codes urlenc 4, int 0, string 1, double 2 and bool 3, giving each name its
        // own DataType instance.
        dataTypes.register("urlenc", new DataType(4));
        dataTypes.register("int", new DataType(0));
        dataTypes.register("string", new DataType(1));
        dataTypes.register("double", new DataType(2));
        dataTypes.register("bool", new DataType(3));

        ImageAssetProvider tokenReplacer;

        tokenReplacer = new ImageAssetProvider(queue, dataTypes);

        final Environment environment = new Environment(extensionApi);
        this.rules = new ArrayList();
        this.enabled = false;

        // All final fields are assigned in the else branch, so the constructor either throws
        // IllegalArgumentException or leaves every field set.
        if (OfferComposables.isBlank("Configuration")) {
            throw new IllegalArgumentException("LaunchRulesEngine cannot have a null/empty name");
        } else {
            this.name = "Configuration";
            this.loader = environment;
            this.extensionApi = extensionApi;
            this.rulesProcessor = tokenReplacer;
        }
    }
}
