// The personalization SDK's page view context under its coded name (a plain stand-in): the page's name and address.
package Nh;

public final class d_2 {
    public String name;
    public String b;

    public void a(String name) {
        this.name = name;
    }
}
