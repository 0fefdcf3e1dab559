package de.lormetia.swing.ui.layout.card;

/**
 * Markiert das Ergebnis einer Karte, das an die nächste Karte weitergegeben wird.
 */
public interface CardResult {
}
