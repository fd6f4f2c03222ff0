/*
 * Static cache of five ComposableLambda wrappers for text-field decorators and OK button content,
 * each created once at class load and reused afterwards.
 */
package app.ui4;

import app.gesture.ComposableLambda;

public abstract class FieldButtonLambdas {
    public static final ComposableLambda textFieldDecorator;
    public static final ComposableLambda lightOkButton;
    public static final ComposableLambda altTextFieldDecorator;
    public static final ComposableLambda darkOkButton;
    public static final ComposableLambda buttonContent;

    static {
        ComposableSlot composableSlot = ComposableSlot.textFieldDecorator;
        textFieldDecorator = new ComposableLambda(composableSlot, false, -1398004239);
        OkButtonContent okButtonContent = OkButtonContent.okContentLight;
        lightOkButton = new ComposableLambda(okButtonContent, false, -1381805695);
        ComposableSlot composableSlot2 = ComposableSlot.textFieldDecoratorAlt;
        altTextFieldDecorator = new ComposableLambda(composableSlot2, false, -1712836704);
        OkButtonContent okButtonContent2 = OkButtonContent.okContentDark;
        darkOkButton = new ComposableLambda(okButtonContent2, false, -178349552);
        ComposableSlot composableSlot3 = ComposableSlot.buttonContent;
        buttonContent = new ComposableLambda(composableSlot3, false, -887478532);
    }
}
