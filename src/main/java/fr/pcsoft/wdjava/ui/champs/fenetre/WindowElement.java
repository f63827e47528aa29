package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * An element of a window (a control), as the bottom sheet's listeners receive it.
 */
public interface WindowElement {
}
