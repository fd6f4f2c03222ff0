/*
 * Builds three Module instances, each created with false, once at class initialisation, hands each
 * one to a different definition object's invoke, and publishes the array as items in that order.
 */
package app.di;

import app.clearalldata.ModalActionLambdas;

import app.dispatch4.SwitchFunction;

import Ho.Module;

import l1.BonusLineItem;

public abstract class ItemRegistry {
    public static final Module[] items;

    static {
        ModalActionLambdas modalActions = new ModalActionLambdas(24);
        Module[] resolvers = new Module[3];
        // Each module is filled in by its definition lambda.
        modalActions.invoke(resolvers[0] = new Module(false));
        new BonusLineItem(20).invoke(resolvers[1] = new Module(false));
        new SwitchFunction(17).invoke(resolvers[2] = new Module(false));
        items = resolvers;
    }
}
