/*
 * Declares the four callbacks for a window element's sheet being shown, hidden, expanded or
 * collapsed.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

public interface BottomSheetListener {
  void onSheetShown(WindowElement element);

  void onSheetHidden(WindowElement element);

  void onSheetExpanded(WindowElement element);

  void onSheetCollapsed(WindowElement element);
}
