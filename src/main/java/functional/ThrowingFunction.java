package functional;

/**
 * Represents a Function which may throw an exception.
 *
 * @param <TInput>   Function subject
 * @param <TResult>  Result of the function
 * @param <TFailure> Exception thrown
 */
public interface ThrowingFunction<TInput, TResult, TFailure extends Throwable> {

    /**
     * TFailure may be a checked exception, which callers then must handle.
     */
    TResult apply(TInput tInput) throws TFailure;

}
