// Stand-in for androidx.annotation.RecentlyNonNull, which no Maven artifact serves: marks a value that is not null.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
