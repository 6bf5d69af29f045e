// Stand-in for the old support library's Fragment (com.android.support:support-fragment, not served here): Glide 3's
// Glide.with(...) overloads name it, so the compiler needs the type to pick an overload. Nothing makes one.
package android.support.v4.app;

public class Fragment {
}
