package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.ui.dessin.peintre.Painter;

/**
 * Interface java de fourniture d'un peintre à partir d'un autre objet java.
 */
public interface PainterProvider {
    /**
     * Lets drawing code get a painter without knowing the object's type.
     */
    Painter getPainter();
}
