package annotation;

/**
 * The family of script functions a method belongs to.
 */
public @interface ApiCategory {

	Category value();

	enum Category { COM, ZIP }
}
