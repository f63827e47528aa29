package creators;

/**
 * Fabrique d'objets : create() fait un objet neuf, create(long) l'objet autour d'un handle natif existant.
 */
public interface Creator<T> {
	T create();

	T create(long pHandle);
}
