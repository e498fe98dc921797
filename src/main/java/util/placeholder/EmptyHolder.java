package util.placeholder;

/**
 * 空的占位符辅助类.
 */
public final class EmptyHolder {
}
