package i;

/**
 * The family of script functions a method belongs to.
 */
public @interface c_2 {

	a_2 value();

	enum a_2 { ZIP }
}
