/*
 * Each get() builds a new ConsentFormBuilder from the stored component's self component, passing
 * null as its second argument.
 */
package app.consent.internal;

public final class ConsentComponentProvider implements Factory2 {
    public final ConsentComponent3 appComponent;
    @Override
    public Object get() {
        return new ConsentFormBuilder(ConsentComponent3.getSelfComponent(this.appComponent), null);
    }
    public ConsentComponentProvider(ConsentComponent3 consentComponent3) {
        super();
        appComponent = consentComponent3;
    }
}
