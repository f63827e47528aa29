package fr.pcsoft.wdjava.core;

/**
 * Marks a class of script functions.
 */
public interface IWDAPI {
}
