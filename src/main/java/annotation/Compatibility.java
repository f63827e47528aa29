package annotation;

/**
 * The family of script functions a method belongs to.
 */
public @interface Compatibility {

	Type value();

	enum Type { COM }
}
