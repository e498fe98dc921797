package functional;

import annotation.Nullable2;

/**
 * Provide a means to merge Result with Input, if necessary, to achieve repetition.
 *
 * @param <TInput>  Original input
 * @param <TResult> Return object.
 * @see Repeater
 */
public interface Combiner<TInput, TResult> {
    /**
     * Merge result and inputs to allow for repetition.
     *
     * @param input  original input
     * @param result result from throwing function
     * @return input for the next application, or null to stop the repetition early.
     */
    @Nullable2
    TInput combine(TInput input, TResult result);
}
