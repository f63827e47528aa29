package fr.pcsoft.wdjava.ui.dessin;

/**
 * Contexte de dessin d'une surface (Canvas.getContexteDessin).
 */
public interface ContexteDessin {
}
