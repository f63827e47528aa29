/*
 * Implements a bottom-sheet field that hosts an internal window in a FrameLayout driven by
 * Material's BottomSheetBehavior. The sheet sits either in the parent window's CoordinatorLayout
 * or, when modal, inside a BottomSheetDialog. Each of the three display heights (collapsed,
 * half-expanded, expanded) is one int that packs a unit into bits 30-31 and a size into bits 0-29.
 * Property setters parse values into that form, and applySheetStatesHeights turns them into peek
 * height, half-expanded ratio and expanded offset once the coordinator is laid out. setSheetState
 * moves only to states whose height is defined, and SheetStateCallback keeps sheetState in step
 * with user drags and runs the invisibility callback on hide.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import debug.ErrorLogger;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDTuple;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.champs.agencement.AgencementItem;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.utils.SizeUtils;
import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WDBottomSheet extends WDChampFenetreInterne {
  /**
   * The field's own state codes, distinct from BottomSheetBehavior's; setSheetState also accepts 1
   * as "show the first available state", which is never stored.
   */
  public static final int STATE_HIDDEN = 0;
  public static final int STATE_COLLAPSED = 2;
  public static final int STATE_HALF_EXPANDED = 3;
  public static final int STATE_EXPANDED = 4;

  /**
   * Unit codes 0..3 given to setHauteurAffichage are shifted by this into the top two bits, e.g. 1
   * << 30 equals UNIT_PERCENT and 2 << 30 equals UNIT_AUTO.
   */
  private static final int SHIFT_UNIT = 30;

  /**
   * Units use only bits 30-31: NONE is 11, PIXELS 00, PERCENT 01, AUTO 10; UNIT_DEFAULT equals
   * UNIT_NONE, so an unknown unit disables the state.
   */
  private static final int UNIT_NONE = -1073741824;
  private static final int UNIT_PIXELS = 0;
  private static final int UNIT_PERCENT = 1073741824;
  private static final int UNIT_AUTO = Integer.MIN_VALUE;
  private static final int UNIT_DEFAULT = -1073741824;

  /**
   * With UNIT_AUTO, size 0 means "height from the internal window's layout" and size 1 means "half
   * the usable height".
   */
  private static final int SIZE_ZERO = 0;
  private static final int SIZE_ONE = 1;

  private static final EWDPropriete[] supportedProperties = {
    EWDPropriete.PROP_HAUTEURREDUITE,
    EWDPropriete.PROP_HAUTEURINTERMEDIAIRE,
    EWDPropriete.PROP_HAUTEURETENDUE,
    EWDPropriete.PROP_MASQUABLE,
    EWDPropriete.PROP_MODALE,
    EWDPropriete.PROP_COINARRONDI,
    EWDPropriete.PROP_FENETREINTERNE
  };

  private BottomSheetLayout contentLayout;
  /**
   * Created once in the constructor and nulled by release, which is why posted runnables check it
   * before use.
   */
  private BottomSheetBehavior<View> behavior;
  /**
   * Built lazily by showModalDialog; reset to null when the field stops being modal so the next
   * modal show builds a fresh dialog.
   */
  private BottomSheetDialog dialog;

  /**
   * Encoded heights; read them through getUnit and getSize, never as plain numbers.
   */
  private int collapsedHeight = 0;
  private int halfExpandedHeight = 0;
  private int expandedHeight = 0;

  /**
   * Holds the single deferred applySheetStatesHeights run; it clears itself after running so a new
   * one can be created.
   */
  private Runnable pendingLayoutTask = null;
  /**
   * Reused when PROP_FENETREINTERNE loads a window, so parameters must be set before the window
   * name to take effect.
   */
  private WDObjet[] openParameters = null;
  private WDCallback invisibilityCallback = null;

  private boolean modal;
  private boolean hideable;
  /**
   * One of the STATE_* constants of this class, updated both by setSheetState and by
   * SheetStateCallback.
   */
  private int sheetState;
  private boolean roundedCorners;

  public WDBottomSheet() {
    super();

    behavior = new BottomSheetBehavior<>();
    behavior.setDraggable(true);
    // Fit-to-contents is disabled because BottomSheetBehavior applies the half-expanded ratio and
    // expanded offset only in that mode.
    behavior.setFitToContents(false);
    // -1 sets every save flag, so all behavior settings are kept across state saving.
    behavior.setSaveFlags(-1);

    // Hauteur de l'état "replié"
    final int collapsedPeekHeight = SizeUtils.convertToPixels(56.0F, SizeUtils.UNITE_DP);
    behavior.setPeekHeight(collapsedPeekHeight);
    // Read back from the behavior so the stored value is the pixel count actually applied, e.g. 56
    // dp at density 2 encodes as plain 112 since PIXELS adds no unit bits.
    collapsedHeight = encodeHeight(behavior.getPeekHeight(), UNIT_PIXELS);

    behavior.setHalfExpandedRatio(0.5F);
    // 50 with PERCENT encodes as 0x40000032; it matches the 0.5 ratio just given to the behavior.
    halfExpandedHeight = encodeHeight(50, UNIT_PERCENT);

    behavior.setExpandedOffset(0);
    expandedHeight = encodeHeight(100, UNIT_PERCENT);

    behavior.setHideable(true);
    hideable = true;

    // The sheet starts hidden; it appears only once setSheetState asks for a visible state.
    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    sheetState = STATE_HIDDEN;

    roundedCorners = false;

    // This callback is how drags and animations update sheetState after construction.
    behavior.addBottomSheetCallback(new SheetStateCallback());

    modal = false;
    dialog = null;
  }

  @Override
  protected void creerComposant() {
    // The same layout acts as both container and component view, so the internal window's view is
    // added straight into it.
    contentLayout = new BottomSheetLayout(ActivityProvider.getCurrentActivity());
    containerView = contentLayout;
    componentView = contentLayout;
  }

  /**
   * Retourne le CoordinatorLayout parent de la vue de la bottom sheet.
   *
   * @return Une instance de CoordinatorLayout, ou null si aucun n'est trouvé.
   */
  private CoordinatorLayout findCoordinatorLayout() {
    // The result depends on where contentLayout is attached at that moment: the parent window's
    // coordinator, or the dialog's own coordinator once modal.
    return WDUIUtilsExt.findParentOfType(contentLayout, CoordinatorLayout.class);
  }

  public final BottomSheetBehavior<View> getBehavior() {
    return behavior;
  }

  @Override
  public View getCompPrincipal() {
    return contentLayout;
  }

  @Override
  protected boolean isAvecAscenseurAuto() {
    return false;
  }

  @Override
  public int getSupportType() {
    return 6;
  }

  @Override
  protected void createConteneur() {
    // Rien à faire
  }

  @Override
  public WDObjet getElement(String p_sMembre, boolean p_bUpperCase) {
    // Properties with a dedicated accessor take precedence over the inherited member lookup.
    WDObjet result = getPropertyAccessor(p_sMembre);
    return (result != null) ? result : super.getElement(p_sMembre, p_bUpperCase);
  }

  @Override
  public String getName() {
    return ((nameSource != null) ? nameSource.getName() : super.getName());
  }

  @Override
  public String getNomType() {
    return fr.pcsoft.wdjava.core.ressources.messages.Messages.getText("FENETRE_COULISSANTE_BAS", new String[0]);
  }

  @Override
  public WDObjet getPropInternal(EWDPropriete p_eProp) {
    final WDObjet result;

    switch (p_eProp) {
      case PROP_HAUTEURREDUITE:
        // Heights are decoded by getHeightValue, so 50% reads back as 0.5 and the automatic modes
        // read back as -1 or -2.
        result = new WDReel(getHeightValue(collapsedHeight));
        break;
      case PROP_HAUTEURINTERMEDIAIRE:
        result = new WDReel(getHeightValue(halfExpandedHeight));
        break;
      case PROP_HAUTEURETENDUE:
        result = new WDReel(getHeightValue(expandedHeight));
        break;
      case PROP_MASQUABLE:
        result = new WDBooleen(hideable);
        break;
      case PROP_MODALE:
        result = new WDBooleen(isModal());
        break;
      case PROP_COINARRONDI:
        result = new WDBooleen(roundedCorners);
        break;
      case PROP_FENETREINTERNE: {
        fr.pcsoft.wdjava.ui.champs.FenetreInterneComponent fenetreInterne = getFenetreInterne();
        result = new WDChaine((fenetreInterne != null) ? fenetreInterne.getName() : "");
        break;
      }
      case PROP_PARAMETRESOUVERTURE:
        result = new WDTuple(openParameters);
        break;
      case PROP_SURINVISIBILITE:
        // A procedure value is returned only when a callback was set; otherwise an empty string.
        result = (invisibilityCallback != null) ? new WDProcedure(invisibilityCallback) : new WDChaine();
        break;
      default:
        result = super.getPropInternal(p_eProp);
    }

    return result;
  }

  @Override
  public void setPropInternal(EWDPropriete p_eProp, WDObjet p_propertyValue) {
    switch (p_eProp) {
      case PROP_HAUTEURREDUITE:
        // Every height assignment is re-encoded in the current display unit and all three heights
        // are re-applied to the behavior at once.
        collapsedHeight = parseHeightSpec(p_propertyValue.getDouble(), getDisplayUnit());
        applySheetStatesHeights();
        break;
      case PROP_HAUTEURINTERMEDIAIRE:
        halfExpandedHeight = parseHeightSpec(p_propertyValue.getDouble(), getDisplayUnit());
        applySheetStatesHeights();
        break;
      case PROP_HAUTEURETENDUE:
        expandedHeight = parseHeightSpec(p_propertyValue.getDouble(), getDisplayUnit());
        applySheetStatesHeights();
        break;
      case PROP_MASQUABLE:
        setHideable(p_propertyValue.getBoolean());
        break;
      case PROP_MODALE:
        setModal(p_propertyValue.getBoolean());
        break;
      case PROP_COINARRONDI:
        setRoundedCorners(p_propertyValue.getBoolean());
        break;
      case PROP_FENETREINTERNE:
        // The window is loaded with whatever openParameters holds at this point.
        setFenetreInterne(p_propertyValue.getString(), openParameters);
        break;
      case PROP_PARAMETRESOUVERTURE:
        setOpenParameters(p_propertyValue);
        break;
      case PROP_SURINVISIBILITE:
        invisibilityCallback = WDCallback.create(p_propertyValue, -1);
        break;
      default:
        super.setPropInternal(p_eProp, p_propertyValue);
    }
  }

  @Override
  public EWDPropriete[] getSupportedProperties() {
    return supportedProperties;
  }

  @Override
  public boolean ancrer(int p_x, int p_y, int p_width, int p_height, int p_flags) {
    // Note: le comportement "ancrage" n'est pas supporté pour ce champ
    return false;
  }

  public final int getSheetState() {
    return sheetState;
  }

  /**
   * Clamps the size per unit, then packs it. AUTO keeps 0, and any other size becomes 1; negative
   * pixels become 0; percent is clamped to 0..100; an unknown unit is logged and replaced by NONE.
   * Example: 150 with UNIT_PERCENT becomes 100 | 0x40000000. Sizes above 0x3FFFFFFF do not fit the
   * 30-bit field.
   */
  private static int encodeHeight(int p_inHeight, int p_inUnit) {
    int height = p_inHeight;

    switch (p_inUnit) {
      case UNIT_AUTO:
        if (height != SIZE_ZERO) {
          height = SIZE_ONE;
        }
        break;
      case UNIT_NONE:
        break;
      case UNIT_PIXELS:
        if (height < 0) {
          height = 0;
        }
        break;
      case UNIT_PERCENT:
        height = Math.max(0, Math.min(height, 100));
        break;
      default:
        ErrorLogger.signalError("Unité non supportée.");
        p_inUnit = UNIT_DEFAULT;
        break;
    }

    // S'assure que l'unité soit alignée sur les bits qui lui sont réservés.
    return (height & 0x3FFFFFFF) | (p_inUnit & 0xC0000000);
  }

  /**
   * Convertit une valeur de propriété en hauteur encodée.
   */
  private static int parseHeightSpec(double p_value, int p_displayUnit) {
    // Maps a property value to an encoded height: -2 gives AUTO/1, -1 gives AUTO/0, other
    // negatives and 0 give NONE, (0, 1] gives a truncated percentage (0.456 gives 45%), and
    // anything above 1 gives pixels. The cast truncates toward zero, so -1.5 acts as -1 while -0.5
    // becomes 0, falls to the default branch and yields NONE.
    if (p_value < 0.0) {
      switch ((int) p_value) {
        case -2:
          return encodeHeight(SIZE_ONE, UNIT_AUTO);
        case -1:
          return encodeHeight(SIZE_ZERO, UNIT_AUTO);
        default:
          ErrorLogger.signalError("Taille prédéfinie non supporté");
          return encodeHeight(0, UNIT_NONE);
      }
    }

    if (p_value == 0.0) {
      return encodeHeight(0, UNIT_NONE);
    }

    // Exactly 1.0 is read as 100%, not as one unit of length.
    if (p_value <= 1.0) {
      return encodeHeight((int) (p_value * 100.0), UNIT_PERCENT);
    }

    // Anything above 1 is a height in the display unit, as whole pixels: 250.7 px gives 251.
    return encodeHeight(SizeUtils.convertToPixels((float) p_value, p_displayUnit), UNIT_PIXELS);
  }

  /**
   * The unit bits are returned still in place, so the result compares directly with the UNIT_*
   * constants; AUTO and NONE come out negative.
   */
  public static int getUnit(int p_encodedHeight) {
    return (p_encodedHeight & 0xC0000000);
  }

  public static int getSize(int p_encodedHeight) {
    return (p_encodedHeight & 0x3FFFFFFF);
  }

  @Override
  protected boolean isGroupable() {
    return false;
  }

  /**
   * Détermine si la fenêtre "coulissante" est modale.
   *
   * @return Vrai si la fenêtre est modale, sinon faux.
   */
  public final boolean isModal() {
    return modal;
  }

  /**
   * Indique s'il est possible de basculer vers un état donné.
   *
   * @param p_inSheetState L'identifiant de l'état.
   * @return Vrai si l'état est valide, sinon faux.
   */
  private boolean isSheetStateAvailable(int p_inSheetState) {
    // False until an internal window is loaded. For the three visible states it is true only when
    // the stored unit is not NONE. Any other value, HIDDEN included, is reported available, and
    // stateValue is set to NONE so the check below cannot change that.
    boolean result = false;

    if (isFenetreInterneChargee()) {
      int stateValue;
      switch (p_inSheetState) {
        case STATE_COLLAPSED:
          stateValue = collapsedHeight;
          break;
        case STATE_HALF_EXPANDED:
          stateValue = halfExpandedHeight;
          break;
        case STATE_EXPANDED:
          stateValue = expandedHeight;
          break;
        default:
          result = true;
          stateValue = UNIT_NONE;
      }

      if (getUnit(stateValue) != UNIT_NONE) {
        result = true;
      }
    }

    return result;
  }

  /**
   * Inverse of parseHeightSpec: NONE gives 0, AUTO gives -1 or -2, pixels are converted to the
   * display unit and percent is divided by 100 (45 gives 0.45).
   */
  private double getHeightValue(int p_heightSpec) {
    double result = 0;
    int size = getSize(p_heightSpec);
    switch (getUnit(p_heightSpec)) {
      case UNIT_AUTO:
        switch (size) {
          case SIZE_ZERO:
            result = -1.0;
            break;
          case SIZE_ONE:
            result = -2.0;
            break;
          default:
            ErrorLogger.signalError("Mesure invalide.");
            break;
        }
        break;
      case UNIT_NONE:
        break;
      case UNIT_PIXELS:
        result = SizeUtils.convertFromPixels(size, 1, getDisplayUnit());
        break;
      case UNIT_PERCENT:
        result = (double) size / 100;
        break;
      default:
        ErrorLogger.signalError("Mesure invalide.");
        break;
    }

    return result;
  }

  /**
   * Unit codes 0..3 are shifted into the unit bits, and unit 0 values are taken as dp and
   * converted to pixels, e.g. (56, 0) gives 56 dp in pixels while (40, 1) gives 40%. The heights
   * are only stored here; they take effect at the next applySheetStatesHeights.
   */
  protected final void setHauteurAffichage(int hauteurReduite,
                                           int uniteReduite,
                                           int hauteurIntermediaire,
                                           int uniteIntermediaire,
                                           int hauteurEtendue,
                                           int uniteEtendue) {

    collapsedHeight = encodeHeight(uniteReduite == 0 ? SizeUtils.convertToPixels(hauteurReduite, SizeUtils.UNITE_DP) : hauteurReduite,
                                   uniteReduite << SHIFT_UNIT);
    halfExpandedHeight = encodeHeight(uniteIntermediaire == 0 ? SizeUtils.convertToPixels(hauteurIntermediaire, SizeUtils.UNITE_DP)
                                                              : hauteurIntermediaire,
                                      uniteIntermediaire << SHIFT_UNIT);
    expandedHeight = encodeHeight(uniteEtendue == 0 ? SizeUtils.convertToPixels(hauteurEtendue, SizeUtils.UNITE_DP) : hauteurEtendue,
                                  uniteEtendue << SHIFT_UNIT);
  }

  /**
   * Modal and hideable are assigned directly, without the dialog or behavior side effects of
   * setModal and setHideable. Enabling rounded corners touches contentLayout, so the component
   * must already be created.
   */
  protected final void setParamBottomSheet(boolean p_modal, boolean p_hideable, boolean p_roundedCorners) {
    modal = p_modal;
    hideable = p_hideable;
    setRoundedCorners(p_roundedCorners);
  }

  /**
   * A visible sheet is hidden before the mode changes. When modal mode is turned off, the parent
   * window installs the sheet again and the old dialog is dropped.
   */
  private void setModal(boolean enabled) {
    if (modal != enabled) {
      if (getSheetState() != STATE_HIDDEN) {
        setSheetState(STATE_HIDDEN);
      }

      modal = enabled;

      if (!enabled) {
        ((WDFenetre) parentWindow).installBottomSheet();
        dialog = null;
      }
    }
  }

  /**
   * Does nothing unless modal. On first use it builds the dialog, moves contentLayout into it and
   * hands this field's behavior to the dialog's sheet container, so state changes keep going
   * through the same behavior and callback.
   */
  private void showModalDialog() {
    if (!isModal()) {
      return;
    }

    if (dialog == null) {
      dialog = new BottomSheetDialog(ActivityProvider.getCurrentActivity());
      // déplace le layout "contenu" dans le dialogue
      ViewGroup parent = (ViewGroup) contentLayout.getParent();
      // A view can have only one parent, so it is detached from the window before the dialog takes
      // it.
      if (parent != null) {
        parent.removeView(contentLayout);
      }

      dialog.setContentView(contentLayout);
      // Mise à jour de la hauteur lorsque la boîte de dialogue est rendue visible à l'écran
      // (heights then follow the dialog's CoordinatorLayout; nothing is done once the control is released)
      final BottomSheetLayout layout = contentLayout;
      dialog.setOnShowListener(di -> layout.post(() -> { if (!isReleased()) { layout.updateHeight(); applySheetStatesHeights(); } }));
      // Attention: le parent change maintenant que la bottomsheet fait partie d'un dialog.
      parent = (ViewGroup) contentLayout.getParent();

      // The dialog container's own background would otherwise show behind the rounded corners
      // drawn by contentLayout.
      if (roundedCorners) {
        parent.setBackground(null);
      }

      // The dialog wraps contentLayout in its own container inside a CoordinatorLayout. That
      // container is stretched to full size and given this behavior so the peek height, ratio and
      // offset computed here apply.
      final ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
      ErrorLogger.assertInstanceOf(layoutParams, CoordinatorLayout.LayoutParams.class, "La hiérarchie des vues n'est pas celle attendue.");
      if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
        // Étend le conteneur du layout afin qu'il occupe tout son parent
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(behavior);
      }
    }

    // Showing is skipped when the dialog is already on screen, so repeated state changes do not
    // re-show it.
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  private void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * With more than one layout item, item heights are sorted ascending. Collapsed uses the
   * smallest, half-expanded the second smallest, and expanded the tallest that fits usableHeight.
   * Example: heights 200, 400 and 900 with 800 usable give 200, 400 and 400. In every other case
   * it falls back to the window's preferred height, or 0 when no window is loaded.
   */
  private int computeSheetHeight(int desiredState, int usableHeight) {
    int result = 0;
    WDFenetreInterne internalWindow = (WDFenetreInterne) getFenetreInterneChargee();
    if (internalWindow != null) {
      AbstractCollection layoutManager = internalWindow.getAgencementManager();
      if (layoutManager != null && layoutManager.size() > 1) {
        List<AgencementItem> items = new ArrayList<>(layoutManager);
        Collections.sort(items, new Comparator<AgencementItem>() {
          @Override
          public int compare(AgencementItem o1,
                             AgencementItem o2) {
            return o1.getHeight() - o2.getHeight();
          }
        });

        if (desiredState == STATE_COLLAPSED) {
          return items.get(0).getHeight();
        } else if (desiredState == STATE_HALF_EXPANDED) {
          return items.get(1).getHeight();
        } else if (desiredState == STATE_EXPANDED) {
          int i = items.size() - 1;
          while (i >= 0) {
            if (items.get(i).getHeight() <= usableHeight) {
              return items.get(i).getHeight();
            }
            --i;
          }
        }
        // Reached when no item fits the expanded state or the state is none of the three; the
        // error is logged and the preferred height is used instead.
        ErrorLogger.signalError("Etat invalide.");
      }
      result = internalWindow.getPreferredHeight();
    }

    return result;
  }

  /**
   * Applique les tailles de la fenêtre associée à la bottom sheet aux différents états de celle-ci.
   */
  public void applySheetStatesHeights() {
    // Nothing is computed until the coordinator has a real height; otherwise a retry is posted.
    final CoordinatorLayout coordinatorLayout = findCoordinatorLayout();
    if ((coordinatorLayout != null) && coordinatorLayout.isLaidOut()) {

      // Hauteur disponible pour la bottom sheet.
      final int usableHeight = coordinatorLayout.getHeight();

      // Hauteur affichée en mode replié
      int viewHeight = 0;

      // Collapsed becomes the peek height in pixels, e.g. 25% of 1000 usable pixels gives
      // round(250.0) = 250.
      switch (getUnit(collapsedHeight)) {
        case UNIT_PIXELS:
          viewHeight = getSize(collapsedHeight);
          break;
        case UNIT_NONE:
          viewHeight = 0;
          break;
        case UNIT_PERCENT:
          viewHeight = (int) Math.round(getSize(collapsedHeight) * (double) usableHeight / 100);
          break;
        case UNIT_AUTO:
          if (getSize(collapsedHeight) == SIZE_ONE) {
            viewHeight = usableHeight / 2;
          } else {
            viewHeight = computeSheetHeight(STATE_COLLAPSED, usableHeight);
          }
          break;
        default:
          ErrorLogger.signalError("Unité non supportée pour l'état replié de la bottom sheet.");
          viewHeight = -1;
      }

      // Pas d'état replié si sa hauteur est nulle
      behavior.setSkipCollapsed(viewHeight == 0);

      behavior.setPeekHeight(viewHeight);

      // Hauteur affichée en mode à moitié déplié
      float halfViewRatio = 0.5F;
      switch (getUnit(halfExpandedHeight)) {
        case UNIT_PIXELS:
          // A pixel height becomes a share of the usable height, e.g. 300 px of 1000 gives 0.3.
          halfViewRatio = (float) getSize(halfExpandedHeight) / usableHeight;
          break;
        case UNIT_NONE:
          halfViewRatio = 0.0F;
          break;
        case UNIT_PERCENT:
          halfViewRatio = (float) getSize(halfExpandedHeight) / 100;
          break;
        case UNIT_AUTO:
          if (getSize(halfExpandedHeight) == SIZE_ONE) {
            halfViewRatio = 0.5F;
          } else {
            final int halfHeight = computeSheetHeight(STATE_HALF_EXPANDED, usableHeight);

            // A zero automatic height keeps the 0.5 default rather than collapsing the state.
            if (halfHeight > 0) {
              halfViewRatio = (float) halfHeight / usableHeight;
            }
          }
          break;
        default:
          ErrorLogger.signalError("Unité non supportée pour l'état à moitié replié de la bottom sheet.");
      }

      // Le ratio doit rester strictement compris entre 0 et 1.
      behavior.setHalfExpandedRatio(Math.max(0.0000001F, Math.min(0.9999999F, halfViewRatio)));

      // Hauteur affichée en mode étendu
      int collapsedTranslationHeight = 0;

      // The expanded offset is the gap left above the sheet, e.g. 70% of 1000 gives a 700 px sheet
      // and a 300 px offset.
      switch (getUnit(expandedHeight)) {
        case UNIT_PIXELS:
          viewHeight = getSize(expandedHeight);
          collapsedTranslationHeight = usableHeight - viewHeight;
          break;
        case UNIT_NONE:
          // With no expanded height, the sheet expands to the half-expanded height when that state
          // exists. Otherwise viewHeight still holds the collapsed height computed above, and
          // expanded uses that.
          if (isSheetStateAvailable(STATE_HALF_EXPANDED)) {
            viewHeight = Math.round(usableHeight * behavior.getHalfExpandedRatio());
          }

          collapsedTranslationHeight = usableHeight - viewHeight;
          break;
        case UNIT_PERCENT:
          viewHeight = (int) Math.round(getSize(expandedHeight) * (double) usableHeight / 100);
          collapsedTranslationHeight = usableHeight - viewHeight;
          break;
        case UNIT_AUTO:
          if (getSize(expandedHeight) == SIZE_ONE) {
            viewHeight = (int) Math.round((double) usableHeight / 2);
            collapsedTranslationHeight = usableHeight - viewHeight;
          } else {
            viewHeight = computeSheetHeight(STATE_EXPANDED, usableHeight);
            if (viewHeight > 0) {
              collapsedTranslationHeight = usableHeight - viewHeight;
            }
          }
          break;
        default:
          ErrorLogger.signalError("Unité non supportée pour l'état étendu de la bottom sheet.");
      }

      // A sheet taller than the coordinator gives a negative offset, clamped to 0 so it fills the
      // whole height.
      behavior.setExpandedOffset(Math.max(0, collapsedTranslationHeight));

      // The coordinator is laid out again so the behavior repositions the sheet with the new
      // values.
      coordinatorLayout.requestLayout();
    } else {
      // si le layout n'a pas encore été disposé alors réessaie le plus tôt possible
      if (coordinatorLayout != null) {
        // Any queued retry is removed before posting again, so at most one is pending. The task
        // re-checks isReleased and behavior because release may run before it does.
        if (pendingLayoutTask != null) {
          coordinatorLayout.removeCallbacks(pendingLayoutTask);
        } else {
          pendingLayoutTask = () -> {
            if ((!isReleased()) && (behavior != null)) {
              applySheetStatesHeights();
            }
            pendingLayoutTask = null;
          };
        }
        // insère à la fin de la queue des messages de l'UI thread.
        coordinatorLayout.post(pendingLayoutTask);
      }
    }

  }

  /**
   * A state whose height is NONE, or any state while no internal window is loaded, is ignored
   * without error. An unknown value other than 1 throws only when a window is loaded, since
   * isSheetStateAvailable reports it available then.
   */
  public final void setSheetState(int inState) throws IllegalArgumentException {

    int oldState = sheetState;
    int state = inState;

    // 1 : affiche le premier état disponible si la fenêtre est masquée
    if (state == 1) {
      if (oldState != STATE_HIDDEN) {
        return;
      }

      // Picks the first defined state from collapsed upward, e.g. collapsed NONE with a
      // half-expanded height set gives 3.
      for (state = STATE_COLLAPSED; state <= STATE_EXPANDED; state++) {
        if (isSheetStateAvailable(state)) {
          break;
        }
      }

      // The loop ends at 5 only when none of the three states is defined.
      if (state == (STATE_EXPANDED + 1)) {
        // cas ou aucun état n'est disponible
        return;
      }
    } else if (!isSheetStateAvailable(state)) {
      return;
    }

    switch (state) {
      case STATE_EXPANDED:
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // sheetState is updated here only when the behavior reports the target at once; otherwise
        // SheetStateCallback sets it when the behavior reaches that state.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
          sheetState = STATE_EXPANDED;
        }
        break;
      case STATE_HALF_EXPANDED:
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        if (behavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
          sheetState = STATE_HALF_EXPANDED;
        }
        break;
      case STATE_COLLAPSED:
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
          sheetState = STATE_COLLAPSED;
        }
        break;
      case STATE_HIDDEN:
        hide();
        break;
      default:
        ErrorLogger.signalError("Etat non supporté.");
        throw new IllegalArgumentException();
    }

    if (state != STATE_HIDDEN) {
      // The overlay notification fires only on the move from hidden to a visible state.
      final boolean fireIntermediateState = oldState == STATE_HIDDEN;

      if (fireIntermediateState) {
        WDUIUtilsExt.notifyOverlayShown();
      }

      // hide() leaves the behavior hideable. For a non-hideable field that flag is cleared on the
      // next UI message, after the state request above.
      if (!hideable && behavior.isHideable()) {
        contentLayout.post(() -> { if (behavior != null) behavior.setHideable(false); });
      }

      // The dialog is shown after the behavior state has been set.
      if (isModal()) {
        showModalDialog();
      }
    }
  }

  /**
   * Permet de masquer la fenêtre de type "coulissante".
   */
  private void hide() {
    // Hiding an already hidden sheet does nothing. The behavior is made hideable because it
    // accepts STATE_HIDDEN only then, and sheetState is set at once without waiting for the
    // callback.
    if (sheetState != STATE_HIDDEN) {
      if (isModal()) {
        dismissDialog();
      }

      if (!behavior.isHideable()) {
        behavior.setHideable(true);
      }

      behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      sheetState = STATE_HIDDEN;
    }
  }

  @Override
  protected WDFenetreInterne chargerFenetreInterne(String nom,
                                                   WDObjet[] args) {
    WDFenetreInterne result = super.chargerFenetreInterne(nom, args);

    // A non-modal sheet that is not yet attached is first installed in the parent window, so
    // applySheetStatesHeights can find its coordinator.
    if ((result != null) && isFenetreCree()) {
      // s'assure d'abord que la bottom sheet ait été ajoutée à la fenêtre concernée.
      if ((!isModal()) && contentLayout.getParent() == null) {
        ((WDFenetre) getFenetreMere()).installBottomSheet();
      }
      applySheetStatesHeights();
    }
    return result;
  }

  @Override
  protected void desinstallerFenetreInterne(WDFenetreInterne p_fenetreInterne) {
    // The sheet is hidden before its window content is removed.
    setSheetState(STATE_HIDDEN);
    super.desinstallerFenetreInterne(p_fenetreInterne);
  }

  @Override
  protected void installerFenetreInterne(WDFenetreInterne p_fenetreInterne) {
    p_fenetreInterne.setAutoAnchoring(true, true);
    // The window's initial height becomes the floor that BottomSheetLayout.updateHeight never goes
    // below.
    contentLayout.setMinimumHeight(p_fenetreInterne._getHauteurInitiale());
    contentLayout.addView(p_fenetreInterne.getCompConteneur(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  protected void onInternalWindowLoadingFail(String nom) {
    WDErreurManager.raiseError(fr.pcsoft.wdjava.core.ressources.messages.Messages.getFormattedText("OBJET_NON_TROUVE", nom));
  }

  @Override
  public void release() {
    // After the fields are nulled, posted runnables see isReleased or a null behavior and stop;
    // the dialog is dismissed if still shown.
    super.release();
    behavior = null;
    contentLayout = null;
    if (dialog != null) {
      dismissDialog();
      dialog = null;
    }
    pendingLayoutTask = null;
  }

  @Override
  public void terminerInitialisation() {
    super.terminerInitialisation();
  }

  /**
   * Réalise l'affichage ou la suppression des effets des coins arrondis.
   */
  private void setRoundedCorners(boolean enabled) {
    // Enabling rounds only the top-left and top-right corners with a 16 dp radius. The fill is
    // transparent, so the shape only acts as the outline that setClipToOutline clips the content
    // to.
    if (roundedCorners != enabled) {
      roundedCorners = enabled;

      if (enabled) {
        final int cornerRound = SizeUtils.convertToPixels(16.0F, SizeUtils.UNITE_DP);

        final ShapeDrawable sheetBackgroundShape = new ShapeDrawable(new RoundRectShape(new float[] {cornerRound,
                                                                                                     cornerRound,
                                                                                                     cornerRound,
                                                                                                     cornerRound,
                                                                                                     0,
                                                                                                     0,
                                                                                                     0,
                                                                                                     0}, null, null));
        sheetBackgroundShape.getPaint().setColor(Color.TRANSPARENT);

        contentLayout.setBackground(sheetBackgroundShape);
        contentLayout.setClipToOutline(true);
      } else {
        contentLayout.setBackground(null);
        contentLayout.setClipToOutline(false);
      }
    }
  }

  private void setHideable(boolean enabled) {
    if (hideable != enabled) {
      hideable = enabled;

      // Disabling while hidden leaves the behavior hideable; setSheetState clears the flag after
      // the next show.
      if (enabled || (sheetState != STATE_HIDDEN)) {
        behavior.setHideable(enabled);
      }

    }
  }

  private void setOpenParameters(WDObjet p_wdParameters) {
    // Only a value that checkType returns as a tuple is used; its elements are copied into a new
    // array before being processed.
    final WDTuple parameters = p_wdParameters.checkType(WDTuple.class);
    if (parameters != null) {
      openParameters = new WDObjet[parameters.getElementCount()];
      for (int i = 0; i < openParameters.length; ++i) {
        openParameters[i] = parameters.getElementAt(i);
      }

      WDParametre.traiterParametreTraitementNonBloquant(openParameters);
    }
  }

  /**
   * Layout contenant la fenêtre interne de la bottom sheet.
   */
  public class BottomSheetLayout
    extends FrameLayout
    implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set on creation and after configuration changes; onGlobalLayout consumes it once the parent
     * is laid out.
     */
    private boolean layoutPending;

    /**
     * Créé une instance de <code>FrameLayout</code>.
     *
     * @param context Le contexte de la fenêtre.
     */
    public BottomSheetLayout(Context context) {
      super(context);

      // s'assure de prendre en compte immédiatement toutes autres modifications de propriétés.
      getViewTreeObserver().addOnGlobalLayoutListener(this);
      layoutPending = true;

      // Being clickable makes the sheet consume touches on its empty areas instead of passing them
      // to views behind it.
      setClickable(true);
    }

    /**
     * Retourne la hauteur visible du layout.
     *
     * @return la hauteur visible du champ bottomsheet.
     */
    public final int getVisibleHeight() {
      // en mode modal, la hauteur est mesurée à partir du conteneur du dialogue.
      View container = isModal() ? ((View) getParent()) : this;
      // Parent height minus the container's top, e.g. a 1000 px coordinator with the sheet top at
      // 300 gives 700; in modal mode the dialog's container is measured.
      return ((((ViewGroup) container.getParent()).getHeight()) - container.getTop());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // A rotation or other configuration change forces heights to be recomputed on the next
      // global layout.
      layoutPending = true;
    }

    @Override
    public void onGlobalLayout() {

      if (layoutPending) {
        View container = (View) getParent();

        // Until the parent is laid out its sizes are unusable, so the check is reposted instead of
        // computing from zero.
        if ((container != null) && !container.isLaidOut()) {
          post(() -> onGlobalLayout());
        } else {
          updateHeight();
          applySheetStatesHeights();
          layoutPending = false;
        }
      }
    }

    /**
     * Réalise l'ajustement de la hauteur
     */
    private void updateHeight() {
      // The height is floored at the minimum height, and a layout pass is requested only when it
      // changed, e.g. 700 visible with a 400 minimum gives 700.
      final int height = Math.max(getVisibleHeight(), getMinimumHeight());

      final ViewGroup.LayoutParams layoutParams = getLayoutParams();
      if (height != layoutParams.height) {
        layoutParams.height = height;
        requestLayout();
      }
    }
  }

  /**
   * Réalise la gestion de la notification du changement d'état du panneau.
   */
  private final class SheetStateCallback
    extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onSlide(View view,
                        float slideOffset) {
      // Keeps the layout exactly as tall as the visible area while the user drags.
      if (contentLayout != null) contentLayout.updateHeight();
    }

    @Override
    public void onStateChanged(View view,
                               int newState) {
      boolean rebound = false;

      switch (newState) {
        case BottomSheetBehavior.STATE_COLLAPSED:
          sheetState = STATE_COLLAPSED;

          // A drag that ends collapsed when no collapsed height is defined and the sheet cannot
          // hide bounces to half-expanded, then expanded, or else hides.
          rebound = !isSheetStateAvailable(STATE_COLLAPSED) && !behavior.isHideable();

          if (rebound) {
            if (isSheetStateAvailable(STATE_HALF_EXPANDED))
              setSheetState(STATE_HALF_EXPANDED);
            else if (isSheetStateAvailable(STATE_EXPANDED))
              setSheetState(STATE_EXPANDED);
            else
              setSheetState(STATE_HIDDEN);
            // The bounce's own state change triggers this callback again, so the layout request is
            // skipped here.
            return;
          }
          break;
        case BottomSheetBehavior.STATE_EXPANDED:
          sheetState = STATE_EXPANDED;
          break;
        case BottomSheetBehavior.STATE_HIDDEN:
          sheetState = STATE_HIDDEN;

          if (isModal()) {
            dismissDialog();
          }

          // The invisibility callback receives the field's name source.
          if (invisibilityCallback != null) {
            invisibilityCallback.execute(16, new WDObjet[] {nameSource});
          }
          break;
        case BottomSheetBehavior.STATE_HALF_EXPANDED:
          sheetState = STATE_HALF_EXPANDED;
          break;
        default:
          break;
      }

      // Every settled state change asks the current coordinator to lay out again.
      if (findCoordinatorLayout() != null) {
        findCoordinatorLayout().requestLayout();
      }
    }
  }

}
