package fr.pcsoft.wdjava.ui.dessin;

/**
 * Type Image (la valeur image, sous le nom que le code construit).
 */
public class WDImage extends WDImageValue {
}
