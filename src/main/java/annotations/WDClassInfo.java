/*
 * Runtime-retained annotation on a type that gives the name under which the framework's script
 * language knows that class.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Nom WLangage d'une classe du framework.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WDClassInfo {
	String name();
}
