package functional;

/**
 * Provides method scope for repeating a function.
 */
public final class Repeater {

    /**
     * Utility method to chain application through {@link ThrowingFunction}.
     * @param internalNumber of repeat applications
     * @param input to repeat application, eg the original input, or if that does not
     *              translate to repeat applications, then the reconstruction of it.
     * @param throwingFunction to be applied
     * @param combiner means to combine output and input in case original input must be
     *                 preserved
     * @param <TInput> Input parameter to {@link ThrowingFunction}
     * @param <TResult> The result of Throwing Function
     * @param <TException> a checked exception, if any.
     * @return TResult of application
     * @throws TException based on type throw by ThrowingFunction.
     */
    public static <TInput, TResult, TException extends Throwable> //
            TResult applyRepeatedly(int internalNumber, TInput input, //
                    ThrowingFunction<TInput, TResult, TException> throwingFunction, //
                    Combiner<TInput, TResult> combiner)
            throws TException {

        // A count below 1 still applies the function once, and the combiner is never called.
        if (internalNumber < 1) {
            return throwingFunction.apply(input);
        }

        TResult throwingResult;
        // Runs internalNumber times: for 3 there are three applications, with combine called after
        // each one, the last included.
        do {
            throwingResult = throwingFunction.apply(input);
            if(null == (input= combiner.combine(input, throwingResult))){
                // allow interruption at externally defined conditions based on
                // combination elements.
                // Returning null from combine will be immediate end.
                break;
            }
        } while(--internalNumber >= 1);

        // This is the result of the last application; the input combined after it is dropped.
        return throwingResult;
    }

}
