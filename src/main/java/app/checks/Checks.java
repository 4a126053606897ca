/*
 * Null and initialization checks that throw on failure and do nothing otherwise. Several methods
 * are aliases that forward to one implementation, so each message format is built in one place.
 */
package app.checks;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null and state checks that the compiled Kotlin code calls, with the Kotlin intrinsics' behaviour:
 * a failed check throws, a passed one does nothing.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws a NullPointerException with no message.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * For example, the expression "getText()" gives the message "getText() must not be null".
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * For example, the name "view" gives "Parameter specified as non-null is null: parameter
     * view".
     */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkParameter(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    /**
     * Always throws, so no code after a call to it runs.
     */
    public static void throwUninitializedPropertyAccessException(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }

    /**
     * Uses Objects.equals: two nulls are equal, and a null is never equal to a non-null value.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
