// The personalization SDK's page view context (a plain stand-in): the page's name and address. Coded name Nh.d_2.
package net.context;

public final class PageContext {
    public String name;
    public String url;

    public void setName(String name) {
        this.name = name;
    }

    /** [setName] under the SDK's coded name. */
    public void a(String name) {
        setName(name);
    }

    /** The address under the SDK's coded name. */
    public String getB() {
        return url;
    }

    public void setB(String url) {
        this.url = url;
    }
}
