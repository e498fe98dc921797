/*
 * Takes a signal string through a chainable setter and hands itself to the SignalRequest
 * constructor; the static getter reads the field back.
 */
package app.ads.signal;

public final class SignalRequestBuilder {
    public String signal;

    public static String getSignal(SignalRequestBuilder signalRequestBuilder){
        return signalRequestBuilder.signal;
    }
    public final SignalRequestBuilder setSignal(String signal){
        this.signal = signal;
        return this;
    }

    public final SignalRequest build(){return new SignalRequest(this, null);}
}
