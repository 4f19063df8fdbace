package top.zibin.luban;

/**
 * Stand-in for Luban 1.1.8's CompressionPredicate (not served): false leaves the file at path as
 * it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
