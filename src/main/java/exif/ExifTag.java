package exif;

/**
 * Étiquettes EXIF, avec leur numéro.
 */
public enum ExifTag {
	ORIENTATION(0x0112);

	private final int id;

	ExifTag(int pId) {
		id = pId;
	}

	public int getId() {
		return id;
	}
}
