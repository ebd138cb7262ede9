// Stand-in for the IM SDK (io.rong.imlib.MessageTag): names a message type and says whether it is stored and counted.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Stored in its conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}
