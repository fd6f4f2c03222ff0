// The personalization SDK's failure under its coded name (a plain stand-in).
package Lh;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
