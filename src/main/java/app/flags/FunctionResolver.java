package app.flags;

/** Evaluates a statement of a rule in a scope (the evaluator itself is not in the tree). */
public interface FunctionResolver {
    Value apply(Scope2 scope, Value statement);
}
