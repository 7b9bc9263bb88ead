/*
 * Marks a request field whose getter value is copied into ContentValues under the given column
 * name.
 */
package net.vellarex.club.commonmedia.scopestorage.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DbField {
    public String value();
}
