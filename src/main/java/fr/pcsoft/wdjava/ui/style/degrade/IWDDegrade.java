package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * A colour gradient a background may use.
 */
public interface IWDDegrade {
}
