// Stand-in for Luban (top.zibin.luban), the image compression library: only the members this app calls.
package top.zibin.luban;

/** Decides whether a source path is compressed at all. */
public interface CompressionPredicate {
    boolean apply(String path);
}
