package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.dessin.peintre.Painter;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

/**
 * Interface d'une surface de dessin.
 */
public interface Canvas {
	/**
	 * Values 0 to 5 each name one operation; they are not bit masks. FLIP_H|FLIP_V equals 3, which
	 * is FLAG_ROTATE.
	 */
	final static int FLAG_NORMAL = 0;
	final static int FLAG_FLIP_H=1;
	final static int FLAG_FLIP_V = 2;
	final static int FLAG_ROTATE   = 3;
	final static int FLAG_SCALE = 4;
	final static int FLAG_CROP = 5;


	/**
	 * @return the colorDepth
	 */
	int getColorDepth();


	/**
	 * @param text Texte
	 * @return Les dimensions du texte en pixels.
	 */
	WDGraphicObjects.Size measureText(String text, boolean pForDraw);

	int getEtat();

	/**
	 * Active/Désactive le mode dithering.
	 * @param pDithering
	 */
	void setDithering(boolean pDithering);
	/**
	 * Active/Désactive l'anti-aliasing.
	 * @param pSmoothing
	 */
	void setAntialiasing(boolean pSmoothing);
	/**
	 * Active/Désactive le mode Xor.
	 *
	 * @param pXorMode
	 */
	public void setXorMode( boolean pXorMode);

	/**
	 * Remplissage d'un rectangle.
	 */
	void fillRect(int left, int top, int right, int bottom);

	/**
	 * Remplissage d'un cercle.
	 */
	void fillOval(int left, int top, int right, int bottom);

	/**
	 * Remplissage d'une section.
	 */
	void fillPie(int left, int top, int right, int bottom, int startAngle, int sweepAngle);
	/**
	 * Dessiner un rectangle non rempli.
	 */
	void drawRectOutline(int left, int top, int right, int bottom);

	/**
	 * Dessin d'une section.
	 */
	void drawPie(int left, int top, int right, int bottom, int startAngle, int endAngle);

	/**
	 * Dessine un rectangle aux coins arrondis.
	 */
	void drawRoundRect(int left, int top, int right, int bottom, int round, int thickness, int flags);

	/**
	 * Start point, two control points, then end point.
	 */
	void drawBezier(int sx, int sy, int c1x, int c1y, int c2x, int c2y, int ex, int ey, int a1, int a2, int a3, int a4);

	void drawGradientRect(int left, int top, int right, int bottom, WDObjet pColor1, WDObjet pColor2);

	void clearRect(int left, int top, int right, int bottom);

	/**
	 * Dessine un texte.
	 */
	void drawText( int dx, int dy, String texte, int l2, boolean center);

	/**
	 * Outline counterpart of drawPie, taking the same bounds and angle arguments.
	 */
	void drawArc(int left, int top, int right, int bottom, int startAngle, int endAngle);

	void drawImageFile(String filename, int right, int top, int clipWidth);

	void drawLinePoints( int corner, double[] pData, int size, int connectionType, boolean multiColored);
	boolean drawImageScaled( Painter m_buffer, int pX, int pY, int dw, int dh);
	boolean drawImage( Painter m_buffer, int dx, int dy, int dw, int dh);

	/**
	 * Inverse les couleurs de l'image.
	 */
	boolean inverserCouleur();

	/**
	 * Fusionne une image avec le canvas courant.
	 *
	 * @param pImage Image à fusionner.
	 * @param pCoef  Coefficient de fusion.
	 */
	boolean fusionnerImage(Painter pImage, double pCoef);

	/**
	 * Applique un flou sur l'image.
	 */
	void blur( final WDObjet pLength, int pExtendBorder );

	/**
	 * Permet de modifier la teinte, la saturation et la luminosité de l'image.
	 */
	boolean modifierTSL(int modifierH, int modifierS, int modifierL);

	/**
	 * Permet de modifier le contraste de l'image.
	 */
	boolean modifierContraste(int modifierC);

	/**
	 * After release(), isReleased() reports true. getClone gives a separate canvas.
	 */
	public boolean isReleased();
	public void release();

	public Canvas getClone();

	public ContexteDessin getContexteDessin();
}
